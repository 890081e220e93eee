package com.dravera.dailypower.presentation.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.dravera.next.R

/**
 * When the text needs more than collapsedLines lines, the view collapses to that many. It fades
 * the end of the last visible line and draws the ellipsis string over it.
 */
class ExpandableTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
        defStyleAttr: Int = android.R.attr.textViewStyle): AppCompatTextView(context, attrs,
        defStyleAttr) {

    private val lineBounds: Rect = Rect()
    private var contentBounds: RectF = RectF()
    private val gradientPaint: Paint
    private val fadePaint: Paint
    private val shaderMatrix: Matrix = Matrix()
    private val ellipsisBounds: Rect
    private val ellipsisPaint: Paint
    private val strokePaint: Paint = Paint()

    private var ellipsis: String = ""
    private var ellipsisWidth: Int = 0
    private var collapsedLines: Int = 0
    private var ellipsisColor: Int = 0

    /**
     * Every setText sets this flag, and the next measure or size change decides the collapsed
     * state from lineCount.
     */
    private var pendingCollapse = true
    private var collapsed = false

    init {
        gradientPaint = Paint()
        // The gradient spans x 0..1. onDraw scales it to ellipsisWidth and moves it onto the faded
        // strip. With DST_IN, text stays opaque at the strip's left edge and disappears at its
        // right edge.
        gradientPaint.shader = LinearGradient(
                0f, 0f, 1f, 0f,
                Color.BLACK, Color.TRANSPARENT, Shader.TileMode.CLAMP)
        gradientPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)

        fadePaint = Paint()
        // DST_OUT clears the text under the rectangle, leaving blank space for the ellipsis.
        fadePaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)

        context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView).apply {
            try {
                ellipsis = getString(3) ?: ""
                ellipsisWidth = getDimensionPixelSize(1, 0)
                collapsedLines = getInt(0, 0)
                ellipsisColor = getColor(2, Color.WHITE)
            } finally {
                recycle()
            }
        }

        // Copying the text paint keeps the font and size, so only the colour differs.
        ellipsisPaint = Paint(paint).apply {
            color = ellipsisColor
        }

        ellipsisBounds = Rect()
        // Measured once, so a later change to the text size does not update these bounds.
        ellipsisPaint.getTextBounds(ellipsis, 0, ellipsis.length, ellipsisBounds)

        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = 1f
        strokePaint.color = Color.RED
    }

    override fun setText(text: CharSequence, type: TextView.BufferType) {
        super.setText(text, type)

        pendingCollapse = true
        setMaxLines()
    }

    fun setCollapsed(isCollapsed: Boolean) {
        setMaxLines(isCollapsed)
        collapsed = isCollapsed
    }

    // Sets maxLines depending on current state
    private fun setMaxLines(isCollapsed: Boolean = collapsed) {
        maxLines = if (isCollapsed) {
            collapsedLines
        } else {
            Integer.MAX_VALUE
        }
    }

    override fun onDraw(canvas: Canvas) {
        if (collapsed) {
            // Index collapsedLines - 1 is the last visible line.
            getLineBounds(collapsedLines - 1, lineBounds)
            // For a width of 500, an ellipsis 40 wide and right padding 16, left = 500 - 40 - 16 -
            // 2 = 442.
            val left = contentBounds.right - ellipsisBounds.width() - paddingRight - 2
            val baseline = lineBounds.top.toFloat() + ellipsisBounds.height()

            // The fade ends where the ellipsis starts and reaches ellipsisWidth to the left. With
            // the numbers above and ellipsisWidth 60, it runs from 384 to 444.
            lineBounds.right = contentBounds.right.toInt() - ellipsisBounds.width() - paddingRight
            lineBounds.left = lineBounds.right - ellipsisWidth
            // The separate layer limits DST_IN and DST_OUT to this view's text, so whatever lies
            // behind the view is untouched.
            val checkpoint = canvas.saveLayer(contentBounds, null)

            super.onDraw(canvas)

            shaderMatrix.reset()
            shaderMatrix.setScale(ellipsisWidth.toFloat(), 1f)
            shaderMatrix.postTranslate(lineBounds.left.toFloat(), 0f)
            gradientPaint.shader.setLocalMatrix(shaderMatrix)
            canvas.drawRect(lineBounds, gradientPaint)

            canvas.drawRect(
                    left,
                    lineBounds.top.toFloat(),
                    left + ellipsisBounds.width(),
                    lineBounds.bottom.toFloat(),
                    fadePaint)
            canvas.restoreToCount(checkpoint)

            // Drawn after the restore, so the ellipsis itself is neither faded nor cleared.
            canvas.drawText(ellipsis, left, baseline, ellipsisPaint)
        } else {
            super.onDraw(canvas)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // super has just built the layout, so lineCount is current. The flag is cleared before
        // measuring again so the nested call does not repeat this.
        if (pendingCollapse) {
            val lines = lineCount
            val collapsed = lines > collapsedLines

            setCollapsed(collapsed)

            pendingCollapse = false
            // The collapse may have changed maxLines, so measure again to get the matching height.
            measure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Bounds are set before anything else so the next draw uses the new size.
        contentBounds.set(0f, 0f, w.toFloat(), h.toFloat())

        super.onSizeChanged(w, h, oldw, oldh)

        if (pendingCollapse) {
            val lines = lineCount
            val collapsed = lines > collapsedLines

            setCollapsed(collapsed)

            pendingCollapse = false
        }
    }
}

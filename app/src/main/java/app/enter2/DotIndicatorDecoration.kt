/*
 * Draws a horizontal row of dots under a RecyclerView's content, one dot per adapter item, then
 * redraws the dot at the first visible item position in a second color. getItemOffsets reserves
 * bottomPadding below the item views, and onDraw places the dots halfway into that strip, centered
 * on the parent's width. drawDots and drawSelectedDot use the same center step of dotSize plus
 * dotSpacing, so the selected dot lands exactly on top of a plain one.
 */
package app.enter2

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class DotIndicatorDecoration(
    // Radius of the dots
    private val dotRadius: Int,
    // Spacing between borders of two consecutive dots
    private val dotSpacing: Int,
    // Additional height below dots container
    private val bottomPadding: Int,
    dotColor: Int,
    selectedDotColor: Int
) : RecyclerView.ItemDecoration() {

    private val dotPaint = Paint()
    private val selectedDotPaint = Paint()

    private val dotSize: Int
        get() = dotRadius * 2

    /**
     * Density comes from the system resources rather than a context, so strokeWidth is 1dp in
     * pixels for the default display.
     */
    init {
        val displayMetrics = Resources.getSystem().displayMetrics
        val oneDpInPx = 1 * displayMetrics.density
        dotPaint.apply {
            strokeCap = Paint.Cap.ROUND
            strokeWidth = oneDpInPx
            style = Paint.Style.FILL
            isAntiAlias = true
            color = dotColor
        }
        selectedDotPaint.apply {
            strokeCap = Paint.Cap.ROUND
            strokeWidth = oneDpInPx
            style = Paint.Style.FILL
            isAntiAlias = true
            color = selectedDotColor
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Applied to every child, not only the last, so each item view gets bottomPadding of empty
        // space below it.
        outRect.bottom = bottomPadding
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)

        val adapter = parent.adapter ?: return
        val itemCount = adapter.itemCount

        // Dots plus the gaps between them: dotRadius 4, dotSpacing 8 and 3 items give 8*3 + 2*8 =
        // 40. maxOf keeps zero items at length 0 instead of a negative gap.
        val totalLength = dotSize * itemCount + (maxOf(0, itemCount - 1) * dotSpacing)
        // With a 200px parent that 40px row starts at 80, giving dot centers at 84, 100 and 116.
        val firstDotPosition = (parent.width - totalLength) / 2f
        val dotsVerticalPosition = parent.height - bottomPadding / 2f

        drawDots(canvas, firstDotPosition, dotsVerticalPosition, itemCount)

        val layoutManager = parent.layoutManager
        // GridLayoutManager extends LinearLayoutManager, so both branches give the same type; any
        // other layout manager leaves only the plain dots drawn.
        val linearLayoutManager = when(layoutManager) {
            is GridLayoutManager -> layoutManager
            is LinearLayoutManager -> layoutManager
            else -> return
        }

        val selectedPosition = linearLayoutManager.findFirstVisibleItemPosition()
        // With no position to highlight, the selected dot is not drawn
        if (selectedPosition == RecyclerView.NO_POSITION) return

        drawSelectedDot(canvas, firstDotPosition, dotsVerticalPosition, selectedPosition)
    }

    /**
     * @param firstDotPosition calculated position of first dot
     * @param dotsVerticalPos position of dots relative to vertical axis
     * @param selectedPosition currently selected position
     */
    private fun drawSelectedDot(canvas: Canvas, firstDotPosition: Float, dotsVerticalPos: Float, selectedPosition: Int) {
        // The center x is the row start plus one radius plus selectedPosition steps, which matches
        // the n-th center in drawDots.
        val itemWidth = this@DotIndicatorDecoration.dotSize + dotSpacing
        canvas.drawCircle(
            firstDotPosition + dotRadius + (selectedPosition * itemWidth),
            dotsVerticalPos,
            dotRadius.toFloat(),
            selectedDotPaint
        )
    }

    private fun drawDots(canvas: Canvas, firstDotPosition: Float, dotsVerticalPos: Float, count: Int) {
        val itemWidth = this@DotIndicatorDecoration.dotSize + dotSpacing
        var xPos = firstDotPosition + dotRadius

        for (i in 0 until count) {
            canvas.drawCircle(xPos, dotsVerticalPos, dotRadius.toFloat(), dotPaint)
            xPos += itemWidth
        }
    }
}

/*
 * Extends NumberPicker with settings for separator colour, text colour, size, style and font,
 * applied through internals that are fetched lazily by reflection. Each text-related setter calls
 * applyTextStyle, which restyles both the wheel paint and the first child EditText. When a
 * provider returns null, that part of the styling is skipped. The init block reads XML attributes,
 * with defaults of a range from 1 to 10, a value of 1 and 40 px text.
 */
package com.dravera.dailypower.presentation.view

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.InputType
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.EditText
import android.widget.NumberPicker
import com.dravera.next.R.styleable as Styleable

class MaterialNumberPicker(context: Context, attrs: AttributeSet?) : NumberPicker(context, attrs) {

    /**
     * Each provider runs once, on first access; the setters called during init trigger these
     * lookups.
     */
    private val inputEditText: EditText? by lazy(InputTextProvider(this))
    private val wheelPaint: Paint? by lazy(WheelPaintProvider(this))
    private val divider: Drawable? by lazy(SelectionDividerProvider(this))

    var separatorColor: Int = 0
        set(value) {
            field = value
            // SRC_IN replaces the divider's colour with this one while keeping its shape.
            divider?.colorFilter = PorterDuffColorFilter(field, PorterDuff.Mode.SRC_IN)
        }
    var materialTextColor: Int = Color.BLACK
        set(value) {
            field = value
            applyTextStyle()
        }
    var textSize: Int = 40
        set(value) {
            field = value
            applyTextStyle()
        }
    var textStyle: Int = 0
        set(value) {
            field = value
            applyTextStyle()
        }
    var editable: Boolean = false
        set(value) {
            field = value
            descendantFocusability = if (editable) 0x00040000 else 0x00060000
        }
    var fontName: String? = null
        set(value) {
            field = value
            applyTextStyle()
        }

    companion object TextStylePrefs

    init {
        val a = context.theme.obtainStyledAttributes(
                attrs,
                Styleable.MaterialNumberPicker,
                0,
                0)
        minValue = a.getInteger(3, 1)
        maxValue = a.getInteger(2, 10)
        value = a.getInteger(8, 1)
        separatorColor = a.getColor(4, 0)
        materialTextColor = a.getColor(5, Color.BLACK)
        textSize = a.getDimensionPixelSize(6, 40)
        textStyle = a.getInt(7, Typeface.NORMAL)
        editable = a.getBoolean(0, false)
        wrapSelectorWheel = a.getBoolean(9, false)
        fontName = a.getString(1)

        a.recycle()

        // Empties the filter list of the inner EditText, if reflection found it.
        clearInputFilters()
    }

    private fun clearInputFilters() {
        inputEditText?.filters = arrayOf()
    }

    /**
     * Example: 40 px at a scaledDensity of 2 gives 20 sp, which setTextSize in sp turns back into
     * 40 px.
     */
    private fun pxToSp(context: Context, px: Float): Float {
        return px / context.resources.displayMetrics.scaledDensity
    }

    private fun applyTextStyle() {
        // A set fontName loads fonts/<name> from assets and ignores textStyle; otherwise the
        // default typeface gets textStyle.
        val typeFace = fontName?.let { font ->
            Typeface.createFromAsset(context.assets, "fonts/$font")
        } ?: Typeface.create(Typeface.DEFAULT, textStyle)

        wheelPaint?.run {
            color = materialTextColor
            textSize = this@MaterialNumberPicker.textSize.toFloat()
            typeface = typeFace

            // The EditText is restyled and the picker invalidated only when the first child is an
            // EditText.
            getChildAt(0)?.let { child -> (child as? EditText) }?.run {
                setTextColor(materialTextColor)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, pxToSp(context, this@MaterialNumberPicker.textSize.toFloat()))
                inputType = InputType.TYPE_CLASS_NUMBER
                typeface = typeFace
                this@MaterialNumberPicker.invalidate()
            }
        }
    }
}

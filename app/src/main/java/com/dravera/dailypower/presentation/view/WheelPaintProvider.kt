/*
 * Lazy initializer that reads NumberPicker's private selector wheel Paint by reflection, returning
 * null on any exception, such as a missing field or a failed cast.
 */
package com.dravera.dailypower.presentation.view

import android.graphics.Paint
import android.widget.NumberPicker

internal class WheelPaintProvider(
    private val picker: MaterialNumberPicker
) : () -> Paint? {
    override fun invoke(): Paint? {
        return try {
            with(NumberPicker::class.java.getDeclaredField("mSelectorWheelPaint")) {
                isAccessible = true
                get(picker) as Paint
            }
        } catch (e: Exception) {
            return null
        }
    }

}

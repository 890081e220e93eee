/*
 * Lazy initializer that finds NumberPicker's private selection divider drawable by reflection. It
 * returns null when the field is absent, since find then yields null, or when access or the cast
 * throws.
 */
package com.dravera.dailypower.presentation.view

import android.graphics.drawable.Drawable
import android.widget.NumberPicker

internal class SelectionDividerProvider(
    private val picker: MaterialNumberPicker
) : () -> Drawable? {
    override fun invoke(): Drawable? {
        return try {
            NumberPicker::class.java.declaredFields.find { field ->
                field.name == "mSelectionDivider"
            }?.run {
                isAccessible = true
                get(picker) as Drawable
            }
        } catch (e: Exception) {
            return null
        }
    }

}

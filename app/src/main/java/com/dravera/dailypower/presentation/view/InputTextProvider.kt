/*
 * Serves as a lazy initializer that reads NumberPicker's private input EditText by reflection. It
 * returns null if the field is missing, inaccessible or not an EditText.
 */
package com.dravera.dailypower.presentation.view

import android.widget.EditText
import android.widget.NumberPicker

internal class InputTextProvider(
    private val picker: MaterialNumberPicker
) : () -> EditText? {
    override fun invoke(): EditText? {
        return try {
            with(NumberPicker::class.java.getDeclaredField("mInputText")) {
                isAccessible = true
                get(picker) as EditText
            }
        } catch (e: Exception) {
            return null
        }
    }

}

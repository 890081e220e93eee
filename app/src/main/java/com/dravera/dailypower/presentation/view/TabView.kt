/*
 * A centred text tab that fills its parent, with its colour resource chosen by the inactive flag
 * and its selected state set at construction.
 */
package com.dravera.dailypower.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat.getColor
import com.dravera.next.R

class TabView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
                                        text: String = "",
                                        inactive: Boolean = false,
                                        selected: Boolean = false):
        AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        gravity = Gravity.CENTER
        setTextColor(getColor(context, if (inactive) R.color.tab_inactive_stateable
        else R.color.tab_stateable))
        this.text = text
        isSelected = selected
    }
}

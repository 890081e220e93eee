package com.dravera.dailypower.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import com.dravera.next.R
import com.dravera.next.R.id as ViewIds

/**
 * Both buttons start INVISIBLE, which keeps their layout space, and appear only when given a
 * listener.
 */
class DPToolbar @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0): RelativeLayout(
    context,
    attributeSet,
    defStyleAttr
) {

    init {
        inflate(context, R.layout.l_toolbar, this)

        backButton.visibility = View.INVISIBLE

        context.obtainStyledAttributes(attributeSet, R.styleable.DPToolbar).apply {
            try {
                // A missing title attribute gives an empty title rather than null.
                title = getString(1) ?: ""
                menuButton.setImageDrawable(getDrawable(0))
            } finally {
                recycle()
            }
        }

        // menu button is hidden by default, use `setMenuButton` to show it
        menuButton.visibility = View.INVISIBLE
    }

    /**
     * Looked up on every access, so these work inside init above.
     */
    private val backButton: ImageButton
        get() = findViewById(ViewIds.backButton)

    private val menuButton: ImageButton
        get() = findViewById(ViewIds.menuButton)

    var title: String
        get() = findViewById<TextView>(ViewIds.title).text.toString()
        set(value) {
            findViewById<TextView>(ViewIds.title).text = value
        }

    /**
     * Each call replaces the previous listener.
     */
    fun setBackButton(listener: () -> Unit) {
        backButton.visibility = View.VISIBLE
        backButton.setOnClickListener {
            listener()
        }
    }

    fun setMenuButton(listener: () -> Unit) {
        menuButton.visibility = View.VISIBLE
        menuButton.setOnClickListener {
            listener()
        }
    }
}

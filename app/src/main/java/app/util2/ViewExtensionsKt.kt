/*
 * Kotlin extension helpers that wrap Android listener interfaces in lambdas and toggle the enabled
 * state and visibility of views. Each listener helper adds a new anonymous listener on every call,
 * so calling one twice registers two listeners, and callbacks the caller does not need are left
 * empty. setOnOneClickListener runs the lambda, disables the clicked view and posts a task that
 * enables it again one second later.
 */
package app.util2

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout

fun TabLayout.setOnTabSelectedListener(listener: (TabLayout.Tab) -> Unit) {
    addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            // Null tabs are skipped here. The unchecked variant below passes null through to the
            // lambda.
            tab?.let(listener)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {}

        override fun onTabReselected(tab: TabLayout.Tab?) {}
    })
}


/**
 * Only page selection and scroll-state changes reach the lambdas; scroll offsets are ignored.
 */
fun ViewPager.addOnPageChangeCallbacks(onPageSelected: (Int) -> Unit, onPageScrollStateChanged: (Int) -> Unit) {
    addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        override fun onPageSelected(position: Int) {
            onPageSelected(position)
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        override fun onPageScrollStateChanged(state: Int) {
            onPageScrollStateChanged(state)
        }

    })
}
fun ViewPager.addOnPageSelectedListener(listener: (Int) -> Unit) {
    addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        override fun onPageSelected(position: Int) {
            listener(position)
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        override fun onPageScrollStateChanged(state: Int) {

        }

    })
}

fun TabLayout.setOnTabSelectedListenerUnchecked(listener: (TabLayout.Tab?) -> Unit) {
    addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabUnselected(tab: TabLayout.Tab?) {

        }

        override fun onTabReselected(tab: TabLayout.Tab?) {

        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            listener(tab)
        }

    })
}
/**
 * 给编辑框添加文字变化监听器
 */
fun TextView.addOnTextChangedListener(listener: (CharSequence) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        // The lambda receives the full current text on every change; the before and after
        // callbacks are ignored.
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            listener(s)
        }
        override fun afterTextChanged(s: Editable?) {}
    })
}

/**
 * attachToRoot is false, so the view gets layout params from this group but is not added to it.
 * The caller must add it.
 */
fun ViewGroup.inflate2(resource: Int): View = LayoutInflater.from(context).inflate(resource, this, false)
/**
 * 禁用和启用视图
 */
fun View.disableView() {
    isEnabled = false
}

fun View.enableView() {
    isEnabled = true
}
/**
 * 点击后执行监听器并禁用被点击的视图，1秒后自动重新启用
 */
fun View.setOnOneClickListener(listener: () -> Unit) {
    setOnClickListener {
        // The clicked view passed by setOnClickListener is this same view, so the same view is
        // both disabled and used to post the re-enable task.
        performOneClick(listener, it,this@setOnOneClickListener)
    }
}

private fun performOneClick(listener: () -> Unit, clickedView: View, view: View) {
    listener()
    performOneClick2(clickedView,view)
}
private fun performOneClick2(clickedView: View, view: View) {
    clickedView.disableView()
    // postDelayed runs the task on the view's UI thread after 1000 milliseconds, and the view
    // stays disabled until then.
    view.postDelayed({
        clickedView.reenableView()
    }, 1000) // 1秒后重新启用视图
}
private fun View.reenableView() {
    this@reenableView.enableView()
}
/**
 * 设置视图的可见性
 */
fun View.setVisible(visible: Boolean) {
    // GONE rather than INVISIBLE, so a hidden view also gives up its space in the layout.
    this.visibility = if (visible) View.VISIBLE else View.GONE
}

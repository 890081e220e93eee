// Stands in for ViewPagerIndicator's com.github.vivchar.viewpagerindicator.ViewPagerIndicator (the library is not
// served): a row of dots, one per page of a ViewPager, the current page's dot drawn dark.
package com.github.vivchar.viewpagerindicator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class ViewPagerIndicator extends LinearLayout {

    private static final int SELECTED_COLOR = Color.DKGRAY;
    private static final int UNSELECTED_COLOR = Color.LTGRAY;

    private ViewPager viewPager;
    private PagerAdapter observedAdapter;
    private final DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuildDots();
        }
    };

    public ViewPagerIndicator(Context context) {
        this(context, null);
    }

    /**
     * The attributes go only to LinearLayout; none of the library's own XML attributes is read, so
     * the dots always have the fixed size and greys set below.
     */
    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setupWithViewPager(ViewPager pager) {
        viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
        pager.addOnAdapterChangeListener((viewPager, oldAdapter, newAdapter) -> observe(newAdapter));
        observe(pager.getAdapter());
    }

    private void observe(PagerAdapter adapter) {
        if (observedAdapter != null) {
            observedAdapter.unregisterDataSetObserver(adapterObserver);
        }
        observedAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(adapterObserver);
        }
        rebuildDots();
    }

    private void rebuildDots() {
        removeAllViews();
        int count = observedAdapter == null ? 0 : observedAdapter.getCount();
        int size = Math.round(8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            dot.setBackground(circle);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, params);
        }
        selectDot(viewPager == null ? 0 : viewPager.getCurrentItem());
    }

    private void selectDot(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable circle = (GradientDrawable) getChildAt(i).getBackground();
            circle.setColor(i == position ? SELECTED_COLOR : UNSELECTED_COLOR);
        }
    }
}

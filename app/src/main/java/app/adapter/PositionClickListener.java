/*
 * Captures a MealVideoPagerAdapter and an int at creation; each click hands both, plus the clicked
 * view, to the static MealVideoPagerAdapter.onFullscreenClick, using the int as it was at
 * creation.
 */
package app.adapter;

import android.view.View;

public final /* synthetic */ class PositionClickListener implements View.OnClickListener {
    public final /* synthetic */ MealVideoPagerAdapter arg$1;
    public final /* synthetic */ int arg$2;

    public /* synthetic */ PositionClickListener(MealVideoPagerAdapter mealVideoPagerAdapter, int i) {
        this.arg$1 = mealVideoPagerAdapter;
        this.arg$2 = i;
    }

    @Override
    public final void onClick(View view) {
        MealVideoPagerAdapter.onFullscreenClick(this.arg$1, this.arg$2, view);
    }
}

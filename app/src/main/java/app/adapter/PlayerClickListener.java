/*
 * Holds a PlayerView, a view, a MealVideoPagerAdapter and an int, all fixed at creation. On each
 * click it passes all four, plus the clicked view, to the static
 * MealVideoPagerAdapter.onPlayClick, so the int keeps the value it had when the listener was made.
 */
package app.adapter;

import android.view.View;

import com.google.android.exoplayer2.ui.PlayerView;

public final /* synthetic */ class PlayerClickListener implements View.OnClickListener {
    public final /* synthetic */ PlayerView arg$1;
    public final /* synthetic */ View arg$2;
    public final /* synthetic */ MealVideoPagerAdapter arg$3;
    public final /* synthetic */ int arg$4;

    public /* synthetic */ PlayerClickListener(PlayerView playerView, View view, MealVideoPagerAdapter mealVideoPagerAdapter, int i) {
        this.arg$1 = playerView;
        this.arg$2 = view;
        this.arg$3 = mealVideoPagerAdapter;
        this.arg$4 = i;
    }

    @Override
    public final void onClick(View view) {
        MealVideoPagerAdapter.onPlayClick(this.arg$1, this.arg$2, this.arg$3, this.arg$4, view);
    }
}

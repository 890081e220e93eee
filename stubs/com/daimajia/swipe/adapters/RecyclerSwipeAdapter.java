// Stands in for AndroidSwipeLayout's com.daimajia.swipe.adapters.RecyclerSwipeAdapter (the library is not served):
// a RecyclerView adapter whose rows are SwipeLayouts, with the item manager mItemManger (the library's spelling).
package com.daimajia.swipe.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl;

public abstract class RecyclerSwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Unlike the library's adapter, this one has no openItem or closeItem; call mItemManger.
     */
    public SwipeItemRecyclerMangerImpl mItemManger = new SwipeItemRecyclerMangerImpl(this);

    /** The id of the SwipeLayout in the row at [position]. */
    public abstract int getSwipeLayoutResourceId(int position);
}

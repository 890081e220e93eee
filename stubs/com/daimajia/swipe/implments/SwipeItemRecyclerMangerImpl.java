// Stands in for AndroidSwipeLayout's com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl (the library is not
// served): keeps which adapter positions have their SwipeLayout open and closes them on request.
package com.daimajia.swipe.implments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class SwipeItemRecyclerMangerImpl {

    private final RecyclerSwipeAdapter<? extends RecyclerView.ViewHolder> adapter;
    /**
     * Any number of positions may be open at once, unlike the library's default Single mode, which
     * closes the other rows when one opens.
     */
    private final Set<Integer> openPositions = new HashSet<>();
    private final Map<SwipeLayout, Integer> boundPositions = new HashMap<>();

    public SwipeItemRecyclerMangerImpl(RecyclerSwipeAdapter<? extends RecyclerView.ViewHolder> adapter) {
        this.adapter = adapter;
    }

    /** Ties the row's SwipeLayout to [position] and shows it open or closed as recorded. */
    public void bind(View view, int position) {
        SwipeLayout swipeLayout = view.findViewById(adapter.getSwipeLayoutResourceId(position));
        if (swipeLayout == null) {
            return;
        }
        if (!boundPositions.containsKey(swipeLayout)) {
            swipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
                @Override
                public void onOpen(SwipeLayout layout) {
                    Integer bound = boundPositions.get(layout);
                    if (bound != null) {
                        openPositions.add(bound);
                    }
                }

                @Override
                public void onClose(SwipeLayout layout) {
                    Integer bound = boundPositions.get(layout);
                    if (bound != null) {
                        openPositions.remove(bound);
                    }
                }
            });
        }
        boundPositions.put(swipeLayout, position);
        if (openPositions.contains(position)) {
            swipeLayout.open();
        } else {
            swipeLayout.close();
        }
    }

    public boolean isOpen(int position) {
        return openPositions.contains(position);
    }

    public void closeItem(int position) {
        openPositions.remove(position);
        for (Map.Entry<SwipeLayout, Integer> entry : boundPositions.entrySet()) {
            if (entry.getValue() == position) {
                entry.getKey().close();
            }
        }
    }
}

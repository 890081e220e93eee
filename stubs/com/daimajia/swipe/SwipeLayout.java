// Stands in for AndroidSwipeLayout's com.daimajia.swipe.SwipeLayout (the library is not served): a row whose
// top (last) child slides left to reveal the first child, laid out at the right edge.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SwipeLayout extends FrameLayout {

    /**
     * The library's Status also has Middle, for a row caught part way; here a row is only ever
     * Open or Close, and it keeps its old status during a drag.
     */
    public enum Status { Open, Close }

    /**
     * The library's listener also has onStartOpen, onStartClose, onUpdate and onHandRelease; this
     * one has only onOpen and onClose.
     */
    public interface SwipeListener {
        void onOpen(SwipeLayout layout);

        void onClose(SwipeLayout layout);
    }

    private final List<SwipeListener> listeners = new ArrayList<>();
    private final int touchSlop;
    private float downX;
    private float startTranslation;
    private boolean dragging;
    private Status status = Status.Close;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
    }

    public void removeSwipeListener(SwipeListener listener) {
        listeners.remove(listener);
    }

    public Status getOpenStatus() {
        return status;
    }

    /**
     * The library's open() and close() animate the slide and report when it ends; these set the
     * end position at once and call the listeners straight away.
     */
    public void open() {
        setStatus(Status.Open);
    }

    public void close() {
        setStatus(Status.Close);
    }

    private View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private int getDragDistance() {
        return getChildCount() < 2 ? 0 : getChildAt(0).getWidth();
    }

    private void setStatus(Status newStatus) {
        View surface = getSurfaceView();
        if (surface != null) {
            surface.setTranslationX(newStatus == Status.Open ? -getDragDistance() : 0f);
        }
        if (status == newStatus) {
            return;
        }
        status = newStatus;
        for (SwipeListener listener : new ArrayList<>(listeners)) {
            if (newStatus == Status.Open) {
                listener.onOpen(this);
            } else {
                listener.onClose(this);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getChildCount() >= 2) {
            View bottomView = getChildAt(0);
            int width = right - left;
            bottomView.layout(width - bottomView.getMeasuredWidth(), 0, width, bottom - top);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                View surface = getSurfaceView();
                startTranslation = surface == null ? 0f : surface.getTranslationX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View surface = getSurfaceView();
        if (surface == null || getDragDistance() == 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                startTranslation = surface.getTranslationX();
                return true;
            case MotionEvent.ACTION_MOVE:
                float translation = startTranslation + event.getX() - downX;
                surface.setTranslationX(Math.max(-getDragDistance(), Math.min(0f, translation)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                setStatus(surface.getTranslationX() < -getDragDistance() / 2f ? Status.Open : Status.Close);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}

/*
 * onTouch feeds every event to a GestureDetector, whose DetectorListener turns scrolls into
 * onScrollStart and onScroll calls and passes taps on. onTouch itself closes a swipe with
 * onScrollEnd on up or cancel. downX and downY, set on each down, and the scrolling and horizontal
 * flags carry one gesture's state across events. Subclasses supply the five callbacks.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan.imageslider.player;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns the touches on a view into swipes and taps. A swipe keeps the axis it first moves along,
 * and its distance is measured from where the finger went down. A single tap is reported only
 * once the double-tap timeout passes without a second tap.
 */
abstract class GestureHandler implements View.OnTouchListener {

    /**
     * When false, onTouch returns false and the view handles its touches itself.
     */
    private final boolean enabled;
    /**
     * Where the current touch went down, in the view's coordinates.
     */
    protected float downX;
    private float downY;
    private GestureDetector detector;
    /**
     * scrolling is set by the first scroll of a swipe and cleared on up or cancel; horizontal is
     * chosen at that first scroll and kept to the end.
     */
    private boolean scrolling, horizontal;

    GestureHandler(boolean enabled) {
        this.enabled = enabled;
    }

    public abstract void onScrollStart(SwipeDirection direction);

    public abstract void onScroll(SwipeDirection direction, float distance);

    public abstract void onScrollEnd();

    public abstract void onSingleTap();

    public abstract void onDoubleTap(MotionEvent motionEvent);

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (!enabled) return false;
        // Made on the first touch, which brings the context the detector needs.
        if (detector == null) {
            detector = new GestureDetector(view.getContext(), new DetectorListener());
            // Otherwise a finger held still for a moment would stop the swipe as a long press.
            detector.setIsLongpressEnabled(false);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        }
        detector.onTouchEvent(event);
        // Only a swipe that began gets onScrollEnd, so a plain tap ends nothing.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scrolling) {
            scrolling = false;
            onScrollEnd();
        }
        // Claiming every event keeps the later moves and the up coming to this listener, so the
        // detector sees whole gestures.
        return true;
    }

    /**
     * Passes the detector's scrolls, confirmed single taps and double taps on.
     */
    private class DetectorListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onScroll(MotionEvent first, MotionEvent current, float distanceX, float distanceY) {
            float deltaX = current.getX() - downX;
            float deltaY = current.getY() - downY;
            boolean starting = !scrolling;
            if (starting) {
                scrolling = true;
                // Equal deltas pick the vertical axis.
                horizontal = Math.abs(deltaX) > Math.abs(deltaY);
            }
            // The direction follows the sign on the kept axis, so a finger dragged back past its
            // start flips LEFT to RIGHT without a new onScrollStart. Example: down at (100, 50),
            // now at (40, 70) gives deltaX -60 and deltaY 20, so LEFT with distance 60.
            SwipeDirection direction = horizontal
                    ? (deltaX < 0 ? SwipeDirection.LEFT : SwipeDirection.RIGHT)
                    : (deltaY < 0 ? SwipeDirection.UP : SwipeDirection.DOWN);
            if (starting) GestureHandler.this.onScrollStart(direction);
            GestureHandler.this.onScroll(direction, Math.abs(horizontal ? deltaX : deltaY));
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            GestureHandler.this.onSingleTap();
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            GestureHandler.this.onDoubleTap(e);
            return true;
        }
    }
}

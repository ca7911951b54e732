package cn.ralrotra.client3088934.component;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import unnamed.ScrollHandler;

/**
 * A scroll view whose content follows the finger past its top or bottom end and, let go, slides
 * back step by step (ScrollHandler).
 */
public class MyScrollViewTo extends ScrollView {

    /** The content that is pulled past the end. */
    private View contentView;
    /** How far the content is pulled: below 0 past the top, above 0 past the bottom. */
    private int distance;
    /** How far each step of the way back moves it. */
    private int step;
    private boolean scrolling;
    private float lastY;
    private ScrollHandler handler = new ScrollHandler(this);

    public MyScrollViewTo(Context context) {
        super(context);
        // The system's over-scroll effect is off because this view draws its own pull past the
        // ends.
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // a drag that starts on a child reaches onTouchEvent without its down
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            scrolling = false;
            lastY = event.getY();
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Read on every event: the first child is the content. With no child every event goes
        // straight to ScrollView.
        contentView = getChildAt(0);
        if (contentView != null) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    scrolling = false;
                    lastY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Positive when the finger moves up. E.g. lastY 300, now 280, gives dy 20, and
                    // the pull grows by 10.
                    int dy = (int) (lastY - event.getY());
                    lastY = event.getY();
                    boolean atTop = getScrollY() == 0 && dy < 0;
                    // At the bottom once scrolled as far as the content's height allows; a drag
                    // further up starts a pull.
                    boolean atBottom = getScrollY() >= contentView.getHeight() - getHeight() && dy > 0;
                    // Once pulled, every move keeps changing the pull, even away from the end, so
                    // the finger can push it back. Returning true keeps ScrollView from scrolling
                    // meanwhile.
                    if (distance != 0 || atTop || atBottom) {
                        // half the finger's way, so the pull feels heavy; back past the end it stops there
                        int before = distance;
                        // Integer halving: a move of 1 pixel either way adds nothing.
                        distance += dy / 2;
                        if ((before < 0 && distance > 0) || (before > 0 && distance < 0)) {
                            distance = 0;
                        }
                        contentView.scrollTo(0, distance);
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (distance != 0) {
                        // A tenth of the pull, at least 1, pointing back towards 0. E.g. distance
                        // 45 gives step -4; distance -7 gives step 1.
                        step = distance > 0 ? -Math.max(1, distance / 10) : Math.max(1, -distance / 10);
                        scrolling = true;
                        handler.sendEmptyMessage(0);
                    }
                    break;
            }
        }
        return super.onTouchEvent(event);
    }

    public static int getDistance(MyScrollViewTo view) {
        return view.distance;
    }

    public static void setDistance(MyScrollViewTo view, int distance) {
        view.distance = distance;
    }

    public static void addDistance(MyScrollViewTo view, int amount) {
        view.distance += amount;
    }

    public static int getStep(MyScrollViewTo view) {
        return view.step;
    }

    public static boolean isScrolling(MyScrollViewTo view) {
        return view.scrolling;
    }

    public static View getContentView(MyScrollViewTo view) {
        return view.contentView;
    }
}

/*
 * Touch handler for the content page that coordinates horizontal gestures with an outer scroll
 * layout. A down event records downX and each move records moveX, both on the shared
 * ContentShowView. A move then decides whether the outer layout may take touches.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3088934.view.ContentShowView;

public final class ContentTouchListener implements View.OnTouchListener {
    private ContentShowView view;
    private ActionItem item;

    public ContentTouchListener(ContentShowView contentShowView, ActionItem actionItem) {
        this.view = contentShowView;
        this.item = actionItem;
    }

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Any touch outside view mode 1 hides the toolbar and shows the menu and back button.
        if (this.item.viewMode != 1) {
            this.view.toolbar.setVisibility(View.GONE);
            this.view.menu.setVisibility(View.VISIBLE);
            this.view.goback.setVisibility(View.VISIBLE);
        }
        switch (motionEvent.getAction()) {
            // Down records the start x.
            case MotionEvent.ACTION_DOWN:
                this.view.downX = motionEvent.getX();
                // Down and up both pull focus to the touched view if it lacks it.
                if (!view.hasFocus()) {
                    view.requestFocus();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!view.hasFocus()) {
                    view.requestFocus();
                    break;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                this.view.moveX = motionEvent.getX();
                // the outer layout may take the gesture only when the page is scrolled fully left and the finger moves right
                if (!(view.getScrollX() == 0 && this.view.downX - this.view.moveX < 0.0f)) {
                    this.view.context.scrollLayout.setTouchable(false);
                    break;
                }
                this.view.context.scrollLayout.setTouchable(true);
                break;
        }
        // Returning false lets the touched view still handle the event itself.
        return false;
    }
}

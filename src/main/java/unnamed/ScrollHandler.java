/*
 * Moves MyScrollViewTo back toward offset 0 by adding the step to the distance every 5 ms, for as
 * long as scrolling is on and the distance is non-zero.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client3088934.component.MyScrollViewTo;

/**
 * 滚动处理器
 * 
 * */
public final class ScrollHandler extends Handler {
    private MyScrollViewTo scrollView = null;

    public ScrollHandler(MyScrollViewTo scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (MyScrollViewTo.getDistance(this.scrollView) == 0
                || !MyScrollViewTo.isScrolling(this.scrollView))
            return;
        MyScrollViewTo.addDistance(this.scrollView, MyScrollViewTo
                .getStep(this.scrollView));
        // An overshoot past 0 is clamped. Distance -12 with step 5 goes to -7, then -2, then 3,
        // which is set to 0, and the next message then stops the loop.
        if ((MyScrollViewTo.getStep(this.scrollView) < 0 && MyScrollViewTo
                .getDistance(this.scrollView) < 0)
                || (MyScrollViewTo.getStep(this.scrollView) > 0 && MyScrollViewTo
                        .getDistance(this.scrollView) > 0)) {
            MyScrollViewTo.setDistance(this.scrollView, 0);
        }
        MyScrollViewTo.getContentView(this.scrollView).scrollTo(0,
                MyScrollViewTo.getDistance(this.scrollView));
        sendEmptyMessageDelayed(0, 5L);
    }
}

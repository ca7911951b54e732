package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.ActionView;

import java.util.ArrayList;

final class ButtonClickListener implements View.OnClickListener {
    private ArrayList list;
    private ActionItem nextaction;
    private ActionViewRenderer self;

    ButtonClickListener(ActionViewRenderer self, ActionItem nextaction,
            ArrayList list) {
        this.self = self;
        this.nextaction = nextaction;
        this.list = list;
    }

    /**
     * The view submits the form fields together with the chosen next action, using the clicking
     * view's context.
     */
    @Override
    public final void onClick(View v) {
        ActionView.submit(self.actionView, v.getContext(), nextaction, list);
    }
}

/*
 * Submits one next action of a rendered form when its button is clicked, passing the form's field
 * list, which is the same list the renderer built the fields from.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.ActionView;

import java.util.ArrayList;

final class NextActionClickListener implements View.OnClickListener {
    private ArrayList fields;
    private ActionItem nextAction;
    private ActionViewRenderer renderer;

    NextActionClickListener(ActionViewRenderer renderer, ActionItem nextAction,
            ArrayList fields) {
        this.renderer = renderer;
        this.nextAction = nextAction;
        this.fields = fields;
    }

    @Override
    public final void onClick(View v) {
        ActionView.submit(renderer.actionView, v.getContext(), nextAction, fields);
    }
}

/*
 * Runs the command carried by a form result through the activity of the given ActionView, once the
 * form is shown; a null command is skipped.
 */
package unnamed;

import cn.ralrotra.client3088934.view.ActionView;

/**
 * 动作回调
 * 
 * */
public final class ActionCallback implements Loadable {
    private FormShowList result;
    private ActionView view;

    public ActionCallback(ActionView view, FormShowList formShow) {
        this.view = view;
        this.result = formShow;
    }

    @Override
    public final void load() {
        if (this.result.command != null) {
            ActionView.getActivity(this.view).runCommand(this.result.command, null);
        }
    }
}

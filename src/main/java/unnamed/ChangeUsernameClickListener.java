package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client3088934.ChangeUsernameActivity;

/**
 * Sends the username change (the old name and the new one) on a background thread.
 */
final class ChangeUsernameClickListener implements View.OnClickListener {

    final ChangeUsernameView owner;
    final EditText oldNameField;
    final EditText newNameField;

    /**
     * The activity argument is not kept; the request reaches it through the owner view.
     */
    ChangeUsernameClickListener(ChangeUsernameView owner, ChangeUsernameActivity activity, EditText oldNameField,
            EditText newNameField) {
        this.owner = owner;
        this.oldNameField = oldNameField;
        this.newNameField = newNameField;
    }

    public final void onClick(View v) {
        // Each click starts a new thread with its own request.
        new Thread(new ChangeUsernameRequest(this)).start();
    }
}

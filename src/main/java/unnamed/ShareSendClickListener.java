/*
 * Builds a plain-text ACTION_SEND intent from the share screen and opens a chooser titled with the
 * share title.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3088934.ShareActivity;

/**
 * Sends the share screen's message, title and picture address to the app the user picks.
 */
public final class ShareSendClickListener implements View.OnClickListener {

    private ShareActivity activity;

    public ShareSendClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, activity.title);
        // The picture address is resolved with zero sizes; a null or empty result adds nothing to
        // the text.
        String picture = ApiClient.resolveImageUrl(activity, activity.imageUrl, 0, 0);
        // Example: message "Hi" and picture "p" give the text "Hi p".
        send.putExtra(Intent.EXTRA_TEXT, activity.message.getText().toString()
                + (picture == null || picture.length() == 0 ? "" : " " + picture));
        activity.startActivity(Intent.createChooser(send, activity.title));
    }
}

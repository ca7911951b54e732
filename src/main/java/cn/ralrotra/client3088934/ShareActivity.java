package cn.ralrotra.client3088934;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.AsyncImageLoader;
import unnamed.ShareSendClickListener;

/**
 * Shares an item: shows its title and picture with a message to send, and hands them to the
 * apps that share text.
 */
public class ShareActivity extends Activity {

    public ActionItem actionItem;
    /**
     * Null when the intent has no "Title"; the views then show nothing.
     */
    public String title;
    /** The picture's address, as the server gave it. */
    public String imageUrl;
    public TextView titleText;
    public ImageView image;
    public EditText message;
    private AsyncImageLoader imageLoader = new AsyncImageLoader();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
        title = getIntent().getStringExtra("Title");
        imageUrl = getIntent().getStringExtra("ImageURL");
        // without a picture of its own, the item's icon stands for it
        if ((imageUrl == null || imageUrl.length() == 0) && actionItem != null) {
            imageUrl = actionItem.iconUrl;
        }
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        titleText = new TextView(this);
        titleText.setText(title);
        layout.addView(titleText);
        image = new ImageView(this);
        layout.addView(image);
        message = new EditText(this);
        // The message starts as the title, for the user to edit before sending.
        message.setText(title);
        layout.addView(message);
        Button send = new Button(this);
        send.setText(R.string.content_share);
        send.setOnClickListener(new ShareSendClickListener(this));
        layout.addView(send);
        setContentView(layout);
        setTitle(R.string.content_share);
        // The address is resolved and loaded with no size given (0, 0).
        imageLoader.loadImage(this, ApiClient.resolveImageUrl(this, imageUrl, 0, 0), image, null, 0, 0, null, 0);
    }
}

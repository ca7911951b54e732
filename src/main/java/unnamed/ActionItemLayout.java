package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.ActionView;

/**
 * A {@link android.widget.LinearLayout} object for the {@link cn.ralrotra.client3088934.view.ActionView} class
 */
public final class ActionItemLayout extends LinearLayout {

	/**
	 * The left {@link android.widget.RelativeLayout} object
	 */
	public RelativeLayout leftPanel;
	
	/**
	 * The right {@link android.widget.RelativeLayout} object
	 */
	public RelativeLayout rightPanel;
	
	/**
	 * The {@link android.widget.ImageView} object
	 */
	public ImageView image;
	
	/**
	 * The {@link android.widget.Button} object
	 */
	public Button actionButton;
	
	/**
	 * Create a {@link cn.ralrotra.client3088934.view.ActionView}'s {@link android.widget.LinearLayout}
	 * @param actionView
	 * @param context
	 */
	public ActionItemLayout(final ActionView actionView, final Context context) {
		super(context);
		
		// The panels, image and button are only findable after this inflation, so it must come
		// first.
		inflate(context, R.layout.action_item_layout, this);
		
		// Field values are null wherever the layout lacks the matching id.
		leftPanel = (RelativeLayout)this.findViewById(R.id.action_item_left_panel);
		rightPanel = (RelativeLayout)this.findViewById(R.id.action_item_right_panel);
		image = (ImageView)this.findViewById(R.id.action_item_image);
		actionButton = (Button)this.findViewById(R.id.action_item_button);
	}
}

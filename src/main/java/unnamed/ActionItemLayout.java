package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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
		inflate(context, 2130903043, this);
		
		// Field values are null wherever the layout lacks the matching id.
		leftPanel = (RelativeLayout)this.findViewById(2131361810);
		rightPanel = (RelativeLayout)this.findViewById(2131361813);
		image = (ImageView)this.findViewById(2131361808);
		actionButton = (Button)this.findViewById(2131361809);
	}
}

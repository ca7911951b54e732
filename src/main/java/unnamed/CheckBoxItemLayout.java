package unnamed;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.ActionView;

/**
 * A {@link android.widget.LinearLayout} object for the {@code ActionView} class
 * <br/>
 * The {@code CheckBoxItemLayout} holds a single check box
 * </br>
 */
public final class CheckBoxItemLayout extends LinearLayout {

	/**
	 * The CheckBox object
	 */
	public CheckBox checkBox;
	
	/**
	 * Create a {@link android.widget.CheckBox} object
	 * @param actionView
	 * @param context
	 */
	public CheckBoxItemLayout(final ActionView actionView, final Context context) {
		super(context);
		
		// Inflating with this as root attaches the layout's children directly to this view.
		this.inflate(context, R.layout.checkbox_item_layout, this);
		
		// The check box is looked up in the inflated layout, so the id must exist there or the
		// field stays null.
		checkBox = (CheckBox)this.findViewById(R.id.checkbox_item_check);
	}
	
}

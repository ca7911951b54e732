package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.ActionView;

/**
 * An {@link android.widget.LinearLayout} object
 * <br/>
 * This class is for the {@code ActionView} view to set in comment input layout
 * </br>
 */
public final class CommentInputLayout extends LinearLayout {

	/**
	 * The {@link android.widget.ImageView} object for {@code CommentInputLayout}
	 */
	public ImageView icon;
	
	/**
	 * The {@link android.widget.Button} object for {@code CommentInputLayout}
	 */
	public Button button;
	
	/**
	 * The {@link android.widget.EditText} object for {@code CommentInputLayout}
	 */
	public EditText input;
	
	/**
	 * The {@link android.widget.TextView} object for {@code CommentInputLayout}
	 */
	public TextView counter;
	
	/**
	 * Create view for commenting the {@code CommentInputLayout} object
	 * @param actionView
	 * @param context
	 */
	public CommentInputLayout(final ActionView actionView, final Context context) {
		super(context);
		
		// The layout is attached to this view first; the lookups below search within it.
		inflate(context, R.layout.comment_input_layout, this);
		
		// Each lookup returns null if the inflated layout lacks that id, and later callers such as
		// the text watcher would then fail.
		icon = (ImageView)this.findViewById(R.id.comment_input_icon);
		button = (Button)this.findViewById(R.id.comment_input_button);
		input = (EditText)this.findViewById(R.id.comment_input_edit);
		counter = (TextView)this.findViewById(R.id.comment_input_counter);
	}
}

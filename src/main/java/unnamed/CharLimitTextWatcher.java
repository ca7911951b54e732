package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.ActionView;

/**
 * A {@link android.text.TextWatcher} for {@code ActionView} class
 * <br/>
 * This class limits the text content of the {@link CommentInputLayout} object to 140 characters
 * </br>
 */
public final class CharLimitTextWatcher implements TextWatcher {

	/**
	 * The parent {@link cn.ralrotra.client3088934.view.ActionView} object
	 */
	private ActionView actionView;
	
	/**
	 * The {@link CommentInputLayout} object
	 */
	private CommentInputLayout layout;
	
	/**
	 * Create TextWatcher for the {@link CommentInputLayout} object
	 * @param view
	 * @param commentInputLayout
	 */
	public CharLimitTextWatcher(final ActionView view, final CommentInputLayout commentInputLayout) {
		actionView = view;
		layout = commentInputLayout;
	}

	@Override
	public final void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
		// The counter shows the current length followed by a string resource suffix.
		layout.counter.setText(layout.input.getText().length() + actionView.getResources().getString(R.string.char_limit_suffix));
		
		// Over 140 characters the text is cut back to 140, which fires this callback again with
		// the shorter text.
		if(layout.input.getText().length() > 140) {
			layout.input.setText(layout.input.getText().subSequence(0, 140));
			// Opaque red marks an overflow; the next callback with 140 or fewer characters
			// restores the normal color.
			layout.counter.setTextColor(Color.RED);
		} else {
			layout.counter.setTextColor(actionView.getResources().getColor(R.color.char_counter_text));
		}
	}

	@Override
	public final void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
		return;
	}

	@Override
	public final void afterTextChanged(final Editable s) {
		if(layout.input.getText().length() > 140) {
			layout.input.getText().subSequence(0, 140);
		}
	}

}

package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3088934.ImageViewDialogActivity;
import cn.ralrotra.client3088934.view.ActionView;

/**
 * An {@link android.view.View.OnClickListener} for {@code ActionView} class
 * <br/>
 * Opens the image view dialog for the clicked image
 * </br>
 */
public final class ActionImageClickListener implements View.OnClickListener {

	/**
	 * The {@link cn.ralrotra.client3088934.view.ActionView} object
	 */
	private ActionView actionView;
	
	/**
	 * a {@link ImageSource} object
	 */
	private ImageSource item;
	
	/**
	 * Create listener for the {@link ImageSource} object for the {@link cn.ralrotra.client3088934.view.ActionView} object
	 * @param view
	 * @param imageSource
	 */
	public ActionImageClickListener(final ActionView view, final ImageSource imageSource) {
		this.actionView = view;
		this.item = imageSource;
	}

	@Override
	public final void onClick(final View view) {
		Intent intent = new Intent(ActionView.getActivity(actionView), ImageViewDialogActivity.class);
		// The target activity reads the image by the "SourceID" extra, so that key must match
		// there.
		intent.putExtra("SourceID", this.item.sourceId);
		ActionView.getActivity(actionView).startActivity(intent);
	}
}

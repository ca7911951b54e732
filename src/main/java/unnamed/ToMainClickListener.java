/*
 * A click returns to the main activity: CLEAR_TOP finishes the activities above an existing main
 * instance, and SINGLE_TOP reuses that instance instead of creating a new one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3088934.main;
import cn.ralrotra.client3088934.view.CListView;

public final class ToMainClickListener implements View.OnClickListener {

	private CListView view;
	
	public ToMainClickListener(CListView listView) {
		view = listView;
	}
	
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(CListView.getActivity(view), main.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		CListView.getActivity(view).startActivity(intent);
	}
}

package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.BaseActivity;

public final class ActivityPositionClickListener implements View.OnClickListener {
	private BaseActivity activity;
	private int position;
	
	public ActivityPositionClickListener(BaseActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}
	
	@Override
	public final void onClick(View v) {
		activity.selectItem(position, true);
	}
}

/*
 * Dialog click listener whose handler does nothing; the activity argument is not stored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3088934.BaseActivity;

public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {	
	public EmptyDialogClickListener(BaseActivity activity) {}

	@Override
	public final void onClick(DialogInterface dialog, int which) {}
}

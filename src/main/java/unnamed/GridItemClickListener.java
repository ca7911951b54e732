package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client3088934.view.CListGridView;

/**
 * Handles a choice in a list dialog. Indexes below the action count launch that action.
 */
public final class GridItemClickListener implements DialogInterface.OnClickListener {

	private CListGridView view;
	private ActionResult item;
	private Context context;
	private CharSequence[] langTitles;
	
	public GridItemClickListener(CListGridView mGridView, ActionResult item, Context context, CharSequence[] langTitles) {
		view = mGridView;
		this.item = item;
		this.context = context;
		this.langTitles = langTitles;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (which < item.actions.size()) {
			ActionLauncher.launch(context, (ActionItem) item.actions.get(which), null);
		} else {
			// 最后一个为加载更多
			if ((which == item.actions.size()) && (!item.noRetry)) {
				new Thread(CListGridView.getLoadTask(view)).start();
			} else {
				CharSequence[] fName = langTitles;
			}
		}
	}
}

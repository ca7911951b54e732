package unnamed;

import cn.ralrotra.client3088934.view.CListGridView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows a server-side failure result on the UI thread.
 */
final class GridUpdateTask implements Runnable {

	private GridLoadTask task;
	private ActionResult item;
	private String text;
	
	GridUpdateTask(GridLoadTask task, ActionResult item, String text) {
		this.task = task;
		this.item = item;
		this.text = text;
	}
	
	@Override
	public final void run() {
		task.view.showResult(CListGridView.getActivity(task.view), item);
		
		// Builds a one-entry list holding the message text, and the list goes nowhere else.
		ArrayList<HashMap<String, String>> fList =
			new ArrayList<HashMap<String, String>>();
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("text", text);
		fList.add(map);
	}
}

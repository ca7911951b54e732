/*
 * Runs on the grid view's handler after a load whose result reports failure, and passes that
 * result to the view's showResult together with the hosting activity.
 */
package unnamed;

import cn.ralrotra.client3088934.view.CListGridView;

import java.util.ArrayList;
import java.util.HashMap;

final class GridFailureTask implements Runnable {

	private GridLoadTask task;
	private ActionResult result;
	private String text;
	
	/**
	 * text is the failed result's message, read by GridLoadTask.
	 */
	GridFailureTask(GridLoadTask task, ActionResult result, String text) {
		this.task = task;
		this.result = result;
		this.text = text;
	}
	
	@Override
	public final void run() {
		task.view.showResult(CListGridView.getActivity(task.view), result);
		
		ArrayList<HashMap<String, String>> rows =
			new ArrayList<HashMap<String, String>>();
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("text", text);
		rows.add(map);
	}
}

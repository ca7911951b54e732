package unnamed;

import android.widget.SimpleAdapter;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.CListFullView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A {@link java.lang.Runnable} for the {@link unnamed.CListFullLoadTask} class
 * <br/>
 * Shows the result message as the only list entry
 * </br>
 */
final class CListFullEmptyTask implements Runnable {

	/**
	 * The {@link unnamed.CListFullLoadTask} object
	 */
	private CListFullLoadTask outer;
	
	/**
	 * The {@link ActionResult}
	 */
	private ActionResult result;
	
	/**
	 * The string result
	 */
	private String text;
	
	/**
	 * Create a {@link java.lang.Runnable} object for the {@link unnamed.CListFullLoadTask} object
	 * @param task
	 * @param result
	 * @param text
	 */
	CListFullEmptyTask(final CListFullLoadTask task, final ActionResult result, final String text) {
		outer = task;
		this.result = result;
		this.text = text;
	}

	@Override
	public void run() {
        // The result is shown first, then the list is replaced by a single row holding the
        // message.
        outer.view.showResult(result);
        
        ArrayList rows = new ArrayList();
    	HashMap map = new HashMap();
    	map.put("text", text);
    	rows.add(map);
        // The row uses one "text" key bound to one view id, so key and id arrays must stay the
        // same length.
        SimpleAdapter emptyAdapter = new SimpleAdapter(CListFullView.getHostContext(outer.view), rows, R.layout.clist_empty_item, new String[] {"text"}, new int[] {R.id.empty_text});
        CListFullView.getListView(outer.view).setAdapter(emptyAdapter);
	}

}

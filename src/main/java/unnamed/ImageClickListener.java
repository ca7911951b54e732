/*
 * Tapping an image cell restarts loading from page 1 with the tapped item's id as the selected id;
 * the reload flag makes the refresh clear the old items before adding the new ones.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.CListGridView;

final class ImageClickListener implements View.OnClickListener {
	
	private ImageItem item;
	private ImageGridAdapter adapter;
	
	ImageClickListener(ImageGridAdapter imageGridAdapter, ImageItem item) {
		adapter = imageGridAdapter;
		this.item = item;
	}
	
	@Override
	public final void onClick(View v) {
		CListGridView.setPage(adapter.view, 1);
		
		CListGridView.getRequestParams(adapter.view).selectedId = item.id;
		CListGridView.setReload(adapter.view, true);
		
		CListGridView.getLoadingDialog(adapter.view).show();
		new Thread(CListGridView.getLoadTask(adapter.view)).start();
	}
}

/*
 * Triggers a refresh of the given XListView each time the attached view is clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.component.XListView;

/**
 * 刷新控件监听器
 * 
 */
public final class RefreshClickListener implements View.OnClickListener {
    private XListView listView = null;

    public RefreshClickListener(XListView listView) {
        this.listView = listView;
    }

    @Override
    public final void onClick(View v) {
        this.listView.refresh();
    }
}

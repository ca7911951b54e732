/*
 * Opens FileListActivity to pick a file when clicked, with isExtends set to true; the result comes
 * back to the ActionView's activity with request code 3.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3088934.FileListActivity;
import cn.ralrotra.client3088934.view.ActionView;

/**
 * 选择文件监听器
 * 
 */
public final class PickFileClickListener implements View.OnClickListener {
    private ActionView actionView;

    public PickFileClickListener(ActionView actionView) {
        this.actionView = actionView;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(v.getContext(),
                FileListActivity.class);

        intent.putExtra("isExtends", true);

        ActionView.getActivity(this.actionView)
                .startActivityForResult(intent, 3);
    }
}

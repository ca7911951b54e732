package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.ActionView;

/**
 * 清除图片监听器
 * 
 */
public final class ClearImageClickListener implements View.OnClickListener {
    private ActionView actionView;

    public ClearImageClickListener(ActionView actionView) {
        this.actionView = actionView;
    }

    /**
     * The stored file is cleared, and the picker is shown again while the file info is hidden.
     */
    @Override
    public final void onClick(View v) {
        ActionView.setFileUri(this.actionView, null);
        ActionView.getFilePickerView(this.actionView)
                .setVisibility(View.VISIBLE);
        ActionView.getFileInfoView(this.actionView)
                .setVisibility(View.GONE);
    }
}

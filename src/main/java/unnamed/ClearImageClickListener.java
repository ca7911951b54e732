package unnamed;

import android.net.Uri;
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
     * The stored file is cleared, and the picker is shown again (0 is VISIBLE) while the file info
     * is hidden (8 is GONE).
     */
    @Override
    public final void onClick(View v) {
        ActionView.setFileUri(this.actionView, (Uri) null);
        ActionView.getFilePickerView(this.actionView)
                .setVisibility(0);
        ActionView.getFileInfoView(this.actionView)
                .setVisibility(8);
    }
}

package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.ActionView;

/**
 * 清除附件控件监听器
 * 
 * */
public final class ClearAttachmentClickListener implements View.OnClickListener {
    private ActionView actionView;

    public ClearAttachmentClickListener(ActionView actionView) {
        this.actionView = actionView;
    }

    /**
     * This clears the stored image and its preview, and hides the delete view.
     */
    @Override
    public final void onClick(View v) {
        ActionView.setImageUri(this.actionView, null);
        ActionView.getImageHolder(this.actionView).imageView.setImageBitmap(null);
        ActionView.getImageHolder(this.actionView).deleteView.setVisibility(View.GONE);
    }
}

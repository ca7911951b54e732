/*
 * Opens ImageViewDialogActivity from the ActionView's activity when an image field is clicked.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3088934.ImageViewDialogActivity;
import cn.ralrotra.client3088934.view.ActionView;

/**
 * 打开图像视图对话框的监听器
 * */
public final class OpenImageClickListener implements View.OnClickListener {
    private ActionView actionView;
    private FormField field;

    public OpenImageClickListener(ActionView actionView, FormField field) {
        this.actionView = actionView;
        this.field = field;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(ActionView.getActivity(
                this.actionView), ImageViewDialogActivity.class);

        // The dialog gets only the field's source ID, which tells it which image to show.
        intent.putExtra("SourceID", this.field.sourceId);

        // This is a plain start, so the dialog returns no result to the form.
        ActionView.getActivity(this.actionView).startActivity(
                intent);
    }
}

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
    private FormField option;

    public OpenImageClickListener(ActionView actionView, FormField option) {
        this.actionView = actionView;
        this.option = option;
    }

    @Override
    public final void onClick(View v) {
        Intent imgDlg = new Intent(ActionView.getActivity(
                this.actionView), ImageViewDialogActivity.class);

        // The dialog gets only the option's source ID, which tells it which image to show.
        imgDlg.putExtra("SourceID", this.option.sourceId);

        ActionView.getActivity(this.actionView).startActivity(
                imgDlg);
    }
}

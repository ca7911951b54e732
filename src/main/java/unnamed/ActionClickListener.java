package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.main;

/**
 * 动作按钮监听器
 * */
final class ActionClickListener implements View.OnClickListener {
    private ItemAdapter adapter;
    private ActionItem item;

    ActionClickListener(ItemAdapter adapter, ActionItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    /**
     * Type 260 only opens when BitmapUtil.isExternalStorageMounted passes, and it passes mode "1" or "0"
     * according to the settings flag. If the check fails, the click does nothing. All other types,
     * including 250, use the plain open.
     */
    @Override
    public final void onClick(View v) {
        if (this.item.type == 250 || this.item.type == 260) {
            if (this.item.type == 260) {
                if (BitmapUtil
                        .isExternalStorageMounted(this.adapter.context)) {
                    if (main
                            .getSettings(
                                    this.adapter.activity)
                            .enabled)
                        ActionLauncher.openWithMode(
                                this.adapter.activity,
                                this.item, "1",
                                null, null);
                    else
                        ActionLauncher.openWithMode(
                                this.adapter.activity,
                                this.item, "0",
                                null, null);
                }
            } else
                ActionLauncher.launch(
                        this.adapter.context,
                        this.item, null);
        } else
            ActionLauncher.launch(
                    this.adapter.context, this.item,
                    null);
    }
}

package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3088934.view.WeShopMyOrderView;

/**
 * 窗型提示的OK按钮监听
 * 
 */
public final class MyOrderDismissListener implements
        DialogInterface.OnClickListener {
    /**
     * 构造函数
     * 
     * @param view
     */
    public MyOrderDismissListener(
            WeShopMyOrderView view) {
    }

    /**
     * @param dialog
     *            窗型提示
     * @param which
     *            触发事件
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 关闭提示
        dialog.dismiss();
    }
}

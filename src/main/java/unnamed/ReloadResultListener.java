/*
 * Reloads the order list of the order view when a returning screen reports result code 60235; the
 * request code is not checked.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3088934.view.WeShopMyOrderView;

public final class ReloadResultListener implements ActivityResultCallback
{
    
    private WeShopMyOrderView orderView;

    public ReloadResultListener(WeShopMyOrderView view)
    {
        orderView = view;
    }
    
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {

        // 重新从第一页加载订单列表
        if(resultCode == 60235)
        {
            // The list is emptied and the page reset to 1 before the load thread starts, so the
            // reload does not append to old rows.
            WeShopMyOrderView.getOrderList(orderView).clear();
            WeShopMyOrderView.setPage(orderView, 1);
            new Thread(WeShopMyOrderView.getLoadTask(orderView)).start();
        }
    }

}

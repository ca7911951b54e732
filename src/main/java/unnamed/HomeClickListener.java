package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3088934.main;
import cn.ralrotra.client3088934.view.WeShopMyOrderView;

public final class HomeClickListener implements View.OnClickListener
{
    
    private WeShopMyOrderView orderView;
    
    public HomeClickListener(WeShopMyOrderView view)
    {
        orderView = view;
    }

    @Override
    public final void onClick(View v)
    {

        // Builds an intent back to main from the order view's activity; it is resolved through the
        // view each time rather than cached.
        Intent intent = new Intent( WeShopMyOrderView.getActivity(orderView), main.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // CLEAR_TOP with SINGLE_TOP returns to an existing main instance instead of stacking a new
        // one.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        WeShopMyOrderView.getActivity(orderView).startActivity(intent);
    }

}

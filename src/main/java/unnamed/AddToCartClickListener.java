package unnamed;

import android.os.Build;
import android.view.View;

import cn.ralrotra.client3088934.view.WeShopDetailPageView;

/**
 * Handles the add-to-cart button in two stages: while the spec panel is collapsed, a click expands
 * it; once it is expanded, a click sends the item to the cart on a background thread behind a
 * progress dialog.
 */
public final class AddToCartClickListener
  implements View.OnClickListener
{
	final WeShopDetailPageView view;
    
    public AddToCartClickListener(WeShopDetailPageView view)
    {
        this.view = view;
    }

    public void onClick(View v) {
        // The first click only reveals the panel; the arrow rotation is guarded because
        // setRotation does not exist before API 11.
        if (WeShopDetailPageView.isCollapsed(view)) {
            WeShopDetailPageView.getSpecPanel(view).setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                WeShopDetailPageView.getArrowView(view).setRotation(180.0F);
            new DetailExpandAnimTask(view)
                .execute(new Integer[] { Integer.valueOf(Math.abs(WeShopDetailPageView.getSpecPanel(view).getHeight())), Integer.valueOf(15) });
        }
        else {
            // The dialog is shown before the thread starts, and AddToCartRunnable dismisses it on
            // both its success and failure paths.
            WeShopDetailPageView.getProgressDialog(view).show();
            new Thread(new AddToCartRunnable(this)).start();
        }
    }
}

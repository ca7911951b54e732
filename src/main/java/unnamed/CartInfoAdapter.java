package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.WeShopOrderCartView;

import java.util.ArrayList;

/**
 * Adapter listing promotion lines for the cart view, using the same row layout and texts as the
 * order submit list.
 */
public final class CartInfoAdapter extends BaseAdapter
{

    public CartInfoAdapter(WeShopOrderCartView weshopordercartview, Context context1, ArrayList arraylist)
    {
        super();
        cartView = weshopordercartview;
        items = arraylist;
        context = context1;
        inflater = LayoutInflater.from(context);
    }

    public final int getCount()
    {
        return items.size();
    }

    public final Object getItem(int i)
    {
        return items.get(i);
    }

    public final long getItemId(int i)
    {
        return (long)i;
    }

    /**
     * The text view is looked up again on each bind, so recycled rows stay consistent.
     */
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        CartLine cartline = (CartLine)items.get(i);
        CartInfoHolder cartinfoholder;
        if (view == null)
        {
            cartinfoholder = new CartInfoHolder(cartView);
            view = inflater.inflate(R.layout.cart_info_item, null);
            cartinfoholder.valueView = (TextView)view.findViewById(R.id.cart_info_text);
            view.setTag(cartinfoholder);
        } else
        {
            cartinfoholder = (CartInfoHolder)view.getTag();
        }
        cartinfoholder.valueView = (TextView)view.findViewById(R.id.cart_info_text);
        // Type 1 formats the condition and benefit, type 3 only the benefit, and type 0 a fixed
        // string. Other types leave the previous text.
        if (cartline.type == 1)
        {
            cartinfoholder.valueView.setText(String.format(cartView.getResources().getString(R.string.promo_threshold_format), new Object[] {
                cartline.condition.value, cartline.benefit.value
            }));
        } else
        if (cartline.type == 3)
        {
            cartinfoholder.valueView.setText(String.format(cartView.getResources().getString(R.string.promo_discount_format), new Object[] {
                cartline.benefit.value
            }));
        } else
        if (cartline.type == 0)
        {
            cartinfoholder.valueView.setText(context.getResources().getString(R.string.promo_none));
        }
        return view;
    }

    private WeShopOrderCartView cartView;
    private Context context;
    private LayoutInflater inflater;
    private ArrayList items;
}

/*
 * Shows each CartLine as a single text row in the cart_info_item layout, wording it by line type
 * with format strings from the cart view's resources.
 */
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

public final class CartInfoAdapter extends BaseAdapter
{

    /**
     * The lines list is held by reference and read on every getCount and getView call, and the
     * inflater is taken from the given context.
     */
    public CartInfoAdapter(WeShopOrderCartView view, Context owner, ArrayList lines)
    {
        super();
        cartView = view;
        items = lines;
        context = owner;
        inflater = LayoutInflater.from(context);
    }

    public final int getCount()
    {
        return items.size();
    }

    public final Object getItem(int position)
    {
        return items.get(position);
    }

    public final long getItemId(int position)
    {
        return position;
    }

    public final View getView(int position, View view, ViewGroup parent)
    {
        CartLine line = (CartLine)items.get(position);
        CartInfoHolder holder;
        if (view == null)
        {
            holder = new CartInfoHolder(cartView);
            view = inflater.inflate(R.layout.cart_info_item, null);
            holder.valueView = (TextView)view.findViewById(R.id.cart_info_text);
            view.setTag(holder);
        } else
        {
            holder = (CartInfoHolder)view.getTag();
        }
        // The text view is fetched again even for recycled rows, so the holder's field always
        // points at this row's view.
        holder.valueView = (TextView)view.findViewById(R.id.cart_info_text);
        // Type 1 fills the threshold format with the condition value and then the benefit value.
        // Type 3 fills the discount format with the benefit value, and type 0 shows the fixed
        // no-promotion text. Any other type keeps whatever text the recycled row already had.
        if (line.type == 1)
        {
            holder.valueView.setText(String.format(cartView.getResources().getString(R.string.promo_threshold_format), line.condition.value, line.benefit.value));
        } else
        if (line.type == 3)
        {
            holder.valueView.setText(String.format(cartView.getResources().getString(R.string.promo_discount_format), line.benefit.value));
        } else
        if (line.type == 0)
        {
            holder.valueView.setText(context.getResources().getString(R.string.promo_none));
        }
        return view;
    }

    private WeShopOrderCartView cartView;
    private Context context;
    private LayoutInflater inflater;
    private ArrayList items;
}

/*
 * Shows each CartLine of the order submit view as one text row in the cart_info_item layout,
 * wording it by line type with format strings from the submit view's resources.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.WeShopOrderSubmitView;

import java.util.ArrayList;

public final class OrderSubmitAdapter extends BaseAdapter
{

    /**
     * The lines list is held by reference and read on every getCount and getView call, and the
     * inflater comes from the given context.
     */
    public OrderSubmitAdapter(WeShopOrderSubmitView view, Context owner, ArrayList lines)
    {
        super();
        submitView = view;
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
        OrderSubmitItemHolder holder;
        if (view == null)
        {
            holder = new OrderSubmitItemHolder(submitView);
            view = inflater.inflate(R.layout.cart_info_item, null);
            holder.titleView = (TextView)view.findViewById(R.id.cart_info_text);
            view.setTag(holder);
        } else
        {
            holder = (OrderSubmitItemHolder)view.getTag();
        }
        // Fetched again on every bind, so the holder always points at this row's text view,
        // recycled or not.
        holder.titleView = (TextView)view.findViewById(R.id.cart_info_text);
        // Type 1 fills the threshold format with the condition value and then the benefit value,
        // and type 3 fills the discount format with the benefit value. Type 0 shows the fixed
        // no-promotion text from the context, and other types keep the recycled row's old text.
        if (line.type == 1)
        {
            holder.titleView.setText(String.format(submitView.getResources().getString(R.string.promo_threshold_format), line.condition.value, line.benefit.value));
        } else
        if (line.type == 3)
        {
            holder.titleView.setText(String.format(submitView.getResources().getString(R.string.promo_discount_format), line.benefit.value));
        } else
        if (line.type == 0)
        {
            holder.titleView.setText(context.getResources().getString(R.string.promo_none));
        }
        return view;
    }

    private WeShopOrderSubmitView submitView;
    private Context context;
    private LayoutInflater inflater;
    private ArrayList items;
}

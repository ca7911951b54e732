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
     * The inflater is taken from the given context, which also supplies the type-0 row text.
     */
    public OrderSubmitAdapter(WeShopOrderSubmitView weshopordersubmitview, Context context1, ArrayList arraylist)
    {
        super();
        submitView = weshopordersubmitview;
        items = arraylist;
        context = context1;
        inflater = LayoutInflater.from(context);
    }

    /**
     * The count follows the backing list directly, so changes to that list show after the adapter
     * is notified.
     */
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
     * Every row uses the same single-text layout; its text depends on the line type.
     */
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        CartLine cartline = (CartLine)items.get(i);
        OrderSubmitItemHolder ordersubmititemholder;
        if (view == null)
        {
            ordersubmititemholder = new OrderSubmitItemHolder(submitView);
            view = inflater.inflate(R.layout.cart_info_item, null);
            ordersubmititemholder.titleView = (TextView)view.findViewById(R.id.cart_info_text);
            view.setTag(ordersubmititemholder);
        } else
        {
            ordersubmititemholder = (OrderSubmitItemHolder)view.getTag();
        }
        // The title view is looked up again even for recycled rows, so the holder always matches
        // this view.
        ordersubmititemholder.titleView = (TextView)view.findViewById(R.id.cart_info_text);
        // Type 1 formats both the condition value and the benefit value. Type 3 uses only the
        // benefit. Type 0 uses a fixed string. Other types keep whatever text the recycled row
        // had.
        if (cartline.type == 1)
        {
            ordersubmititemholder.titleView.setText(String.format(submitView.getResources().getString(R.string.promo_threshold_format), new Object[] {
                cartline.condition.value, cartline.benefit.value
            }));
        } else
        if (cartline.type == 3)
        {
            ordersubmititemholder.titleView.setText(String.format(submitView.getResources().getString(R.string.promo_discount_format), new Object[] {
                cartline.benefit.value
            }));
        } else
        if (cartline.type == 0)
        {
            ordersubmititemholder.titleView.setText(context.getResources().getString(R.string.promo_none));
        }
        return view;
    }

    private WeShopOrderSubmitView submitView;
    private Context context;
    private LayoutInflater inflater;
    private ArrayList items;
}

/*
 * Binds a list of CartGroup entries to one of two row layouts. A product row shows a name, a price
 * and an editable quantity. A group row shows a title, a count, the promotion status, a note and a
 * discount. getView picks the layout by whether the entry's name is null and keeps the child views
 * in a CartRowHolder stored as the row tag. It re-inflates a recycled row whose holder was built
 * for the other layout. Group rows read promotion data from the cart view's itemInfoMap and
 * promotionMap by groupId and report the chosen promotion back through setSelectedPromotion.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3088934.BaseActivity;
import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.WeShopOrderCartView;

import java.util.ArrayList;
import java.util.List;

public final class CartAdapter extends BaseAdapter
{

    /**
     * The rows list is held by reference, and the inflater comes from the activity. focusPosition
     * starts at -1, so no quantity field asks for focus until something sets it.
     */
    public CartAdapter(WeShopOrderCartView view, ArrayList rows, BaseActivity baseActivity)
    {
        super();
        items = new ArrayList();
        focusPosition = -1;
        cartView = view;
        activity = baseActivity;
        items = rows;
        inflater = LayoutInflater.from(activity);
    }

    public final int getCount()
    {
        return items.size();
    }

    public final Object getItem(int position)
    {
        return items.get(position);
    }

    /**
     * Ids are just positions, so an id moves to a different entry when rows are inserted or
     * removed.
     */
    public final long getItemId(int position)
    {
        return position;
    }

    /**
     * A non-null name selects the product layout and a null name the group layout, both when
     * inflating a new row and when checking a recycled one.
     */
    public final View getView(int position, View view, ViewGroup parent)
    {
        CartRowHolder holder;
        if (view == null)
        {
            View row;
            if (((CartGroup)items.get(position)).name != null && !equals(((CartGroup)items.get(position)).name))
            {
                holder = new CartRowHolder(cartView);
                // Inflating with a null parent means the list's layout params are not applied at
                // inflate time.
                row = inflater.inflate(R.layout.cart_product_item, null);
                holder.nameView = (TextView)row.findViewById(R.id.cart_product_name);
                holder.priceView = (TextView)row.findViewById(R.id.cart_product_price);
                holder.quantityInput = (EditText)row.findViewById(R.id.cart_product_quantity);
            } else
            {
                holder = new CartRowHolder(cartView);
                row = inflater.inflate(R.layout.cart_group_item, null);
                holder.titleView = (TextView)row.findViewById(R.id.cart_group_title);
                holder.amountView = (TextView)row.findViewById(R.id.cart_group_amount);
                holder.subtitleView = (TextView)row.findViewById(R.id.cart_group_subtitle);
                holder.detailView = (TextView)row.findViewById(R.id.cart_group_detail);
                row.findViewById(R.id.cart_group_divider_top);
                row.findViewById(R.id.cart_group_divider_bottom);
                holder.discountView = (TextView)row.findViewById(R.id.cart_group_discount);
                holder.noteView = (TextView)row.findViewById(R.id.cart_group_note);
                holder.promoLayout = (LinearLayout)row.findViewById(R.id.cart_group_promo_layout);
                holder.actionLayout = (RelativeLayout)row.findViewById(R.id.cart_group_action_layout);
                holder.bottomLayout = (RelativeLayout)row.findViewById(R.id.cart_group_bottom_layout);
                holder.statusView = (TextView)row.findViewById(R.id.cart_group_status);
                holder.promoView = (TextView)row.findViewById(R.id.cart_group_promo_text);
            }
            // The holder is stored as the tag so a recycled row can skip the findViewById lookups.
            row.setTag(holder);
            view = row;
        } else
        {
            holder = (CartRowHolder)view.getTag();
            // the recycled row may have been inflated from the other layout
            if (((CartGroup)items.get(position)).name != null && holder.nameView == null)
            {
                // Only holders built for the group layout have a null nameView, so a product entry
                // landing on such a row gets a freshly inflated product row in place of the
                // recycled view.
                holder = new CartRowHolder(cartView);
                view = inflater.inflate(R.layout.cart_product_item, null);
                holder.nameView = (TextView)view.findViewById(R.id.cart_product_name);
                holder.priceView = (TextView)view.findViewById(R.id.cart_product_price);
                holder.quantityInput = (EditText)view.findViewById(R.id.cart_product_quantity);
                view.setTag(holder);
            } else
            if (((CartGroup)items.get(position)).name == null && holder.titleView == null)
            {
                // In the same way, titleView is null only on product-row holders, so a group entry
                // landing on a product row gets a new group row.
                holder = new CartRowHolder(cartView);
                view = inflater.inflate(R.layout.cart_group_item, null);
                holder.titleView = (TextView)view.findViewById(R.id.cart_group_title);
                holder.amountView = (TextView)view.findViewById(R.id.cart_group_amount);
                holder.subtitleView = (TextView)view.findViewById(R.id.cart_group_subtitle);
                holder.detailView = (TextView)view.findViewById(R.id.cart_group_detail);
                view.findViewById(R.id.cart_group_divider_top);
                view.findViewById(R.id.cart_group_divider_bottom);
                holder.discountView = (TextView)view.findViewById(R.id.cart_group_discount);
                holder.noteView = (TextView)view.findViewById(R.id.cart_group_note);
                holder.promoLayout = (LinearLayout)view.findViewById(R.id.cart_group_promo_layout);
                holder.actionLayout = (RelativeLayout)view.findViewById(R.id.cart_group_action_layout);
                holder.bottomLayout = (RelativeLayout)view.findViewById(R.id.cart_group_bottom_layout);
                holder.statusView = (TextView)view.findViewById(R.id.cart_group_status);
                holder.promoView = (TextView)view.findViewById(R.id.cart_group_promo_text);
                view.setTag(holder);
            }
        }
        CartGroup group = (CartGroup)items.get(position);
        if (((CartGroup)items.get(position)).name != null && !equals(((CartGroup)items.get(position)).name))
        {
            holder.nameView.setText(group.name);
            // The price is prefixed with the cart view's currency symbol and printed with two
            // decimals in the default locale, e.g. price 12.5 gives the symbol followed by
            // "12.50".
            holder.priceView.setText(WeShopOrderCartView.getCurrencySymbol(cartView) + String.format("%.2f", Double.valueOf(group.price)));
            holder.quantityInput.setText(group.count);
            // The touch listener is given the adapter and this position, and the text watcher is
            // given the entry whose count is shown.
            holder.quantityInput.setOnTouchListener(new QuantityTouchListener(this, position));
            holder.quantityInput.addTextChangedListener(new QuantityTextWatcher(this, group));
            // Focus is cleared on every bind and requested again only by the row at focusPosition,
            // so a recycled field does not keep focus meant for another position.
            holder.quantityInput.clearFocus();
            if (focusPosition != -1 && focusPosition == position)
            {
                holder.quantityInput.requestFocus();
            }
        } else
        {
            holder.titleView.setText(group.title);
            // The count is followed by the unit string and two spaces, e.g. count 3 gives "3", the
            // unit, then two spaces.
            holder.amountView.setText(group.count + activity.getResources().getString(R.string.cart_item_unit) + "  ");
            holder.subtitleView.setText(group.subtitle);
            // detail must be non-null, because its describe() text fills the detail line.
            holder.detailView.setText(group.detail.describe());
            if (group.hasPromotion)
            {
                holder.bottomLayout.setVisibility(View.VISIBLE);
                // A promoted group needs entries for its groupId in both itemInfoMap and
                // promotionMap. The info list must also be non-empty, since its first entry's name
                // becomes the promo text.
                holder.promoView.setText(((CartItemInfo)((ArrayList)cartView.itemInfoMap.get(Integer.valueOf(group.groupId))).get(0)).name);
                holder.promoLayout.setVisibility(View.VISIBLE);
                boolean anySelected;
                // The action area is shown only when the group has promotion lines. anySelected records
                // whether any of them is selected.
                if (((ArrayList)cartView.promotionMap.get(group.groupId)).size() > 0)
                {
                    holder.actionLayout.setVisibility(View.VISIBLE);
                    anySelected = false;
                    // Every selected line is handled in list order, so when several are selected
                    // the last one decides the status text and the cart's selected promotion.
                    for (int j = 0; j < ((ArrayList)cartView.promotionMap.get(group.groupId)).size(); j++)
                    {
                        CartLine line = (CartLine)((ArrayList)cartView.promotionMap.get(group.groupId)).get(j);
                        if (line.selected)
                        {
                            switch (line.type)
                            {
                            // Type 0 shows the not-used status, draws the group's info list into
                            // promoLayout and clears the cart's selected promotion with -1.
                            case 0:
                                holder.statusView.setText(activity.getResources().getString(R.string.promotion_not_used));
                                holder.promoLayout.setVisibility(View.VISIBLE);
                                cartView.fillPromotionLayout((List)cartView.itemInfoMap.get(Integer.valueOf(group.groupId)), holder.promoLayout);
                                WeShopOrderCartView.setSelectedPromotion(cartView, -1);
                                break;

                            // Types 1 and 3 hide the promotion list and show the line's benefit
                            // value with the threshold or discount suffix. They also store the
                            // line id as the cart's selected promotion.
                            case 1:
                                holder.promoLayout.setVisibility(View.GONE);
                                holder.statusView.setText(line.benefit.value + activity.getResources().getString(R.string.coupon_threshold_suffix));
                                WeShopOrderCartView.setSelectedPromotion(cartView, line.id);
                                break;

                            case 3:
                                holder.promoLayout.setVisibility(View.GONE);
                                holder.statusView.setText(line.benefit.value + activity.getResources().getString(R.string.coupon_discount_suffix));
                                WeShopOrderCartView.setSelectedPromotion(cartView, line.id);
                                break;

                            // Any other type changes nothing on screen, yet the line still counts
                            // as selected below.
                            default:
                                break;
                            }
                            anySelected = true;
                        }
                    }
                } else
                {
                    holder.actionLayout.setVisibility(View.GONE);
                    anySelected = false;
                }
                if (!anySelected)
                {
                    // With nothing selected, a group with more than one info entry shows not used
                    // and its full list. A group with a single entry shows the available text and
                    // leaves promoLayout visible as set above.
                    if (((ArrayList)cartView.itemInfoMap.get(group.groupId)).size() > 1)
                    {
                        holder.statusView.setText(activity.getResources().getString(R.string.promotion_not_used));
                        cartView.fillPromotionLayout((List)cartView.itemInfoMap.get(Integer.valueOf(group.groupId)), holder.promoLayout);
                    } else
                    {
                        holder.statusView.setText(activity.getResources().getString(R.string.cart_promotion_available));
                    }
                }
            } else
            {
                // Groups without a promotion hide all three promotion areas, which also resets any
                // visibility a recycled row carried over.
                holder.promoLayout.setVisibility(View.GONE);
                holder.bottomLayout.setVisibility(View.GONE);
                holder.actionLayout.setVisibility(View.GONE);
            }
            // The listener is set even when actionLayout is hidden. A click opens the promotion
            // dialog for this group.
            holder.actionLayout.setOnClickListener(new CartPromotionClickListener(this, group));
            // A noteType of 0 hides the note, and any other value shows group.note.
            if (group.noteType == 0)
            {
                holder.noteView.setVisibility(View.GONE);
            } else
            {
                holder.noteView.setVisibility(View.VISIBLE);
                holder.noteView.setText(group.note);
            }
            // A discountType of 0 hides the discount text, and any other value shows discountText.
            if (group.discountType == 0)
            {
                holder.discountView.setVisibility(View.GONE);
            } else
            {
                holder.discountView.setVisibility(View.VISIBLE);
                holder.discountView.setText(group.discountText);
            }
        }
        return view;
    }

    /**
     * Package-visible so the click listener in this package can reach itemInfoMap, promotionMap
     * and the promotion dialog.
     */
    final WeShopOrderCartView cartView;
    /**
     * Position of the row whose quantity field requests focus on its next bind, or -1 for none.
     * Other classes in the package can set it.
     */
    int focusPosition;
    private BaseActivity activity;
    private LayoutInflater inflater;
    private ArrayList items;
}

/*
 * Shows the cart and works out its totals. bind inflates the layout, installs a result listener on
 * the activity, shows a progress dialog and starts a CartLoadRunnable on a new thread. showCart
 * turns each loaded group into a goods row per line plus a seller row, and builds per-seller
 * freight info, coupon list, remark and coupon choice. showTotals works out subtotals, coupon
 * deductions and the total from those rows and refreshes the list. Listeners and runnables are
 * given this view and read or change its state through the static getters and setters.
 */
package cn.ralrotra.client3088934.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cn.ralrotra.client3088934.BaseActivity;
import cn.ralrotra.client3088934.R;

import unnamed.ActionItem;
import unnamed.CartActivityResultListener;
import unnamed.CartAdapter;
import unnamed.CartCouponClickListener;
import unnamed.CartDismissListener;
import unnamed.CartGroup;
import unnamed.CartInfo;
import unnamed.CartInfoAdapter;
import unnamed.CartItemInfo;
import unnamed.CartLine;
import unnamed.CartLoadRunnable;
import unnamed.CartNoteSaveClickListener;
import unnamed.CartPromotionItemClickListener;
import unnamed.CartReceiverClickListener;
import unnamed.CartSubmitClickListener;
import unnamed.CouponChoice;
import unnamed.LoadingDialog;
import unnamed.PriceText;
import unnamed.SellerRemark;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The user's cart (type 220): per seller its goods lines with their quantities (0 removes a
 * line), then the seller's row with the freight to the receiver, the coupon chosen and the note to
 * the seller; the receiver, the total and the button that sends the cart as orders.
 */
public class WeShopOrderCartView extends LinearLayout {

    /** Per seller, the lines of information its row shows (the freight first). */
    public List cartGroups = new ArrayList();
    /**
     * Maps a seller's ShopID to the same info list that cartGroups holds, so a seller's info can
     * be found by id.
     */
    public Map itemInfoMap = new HashMap();
    /** Per seller, the coupons it takes (the first: none). */
    public Map promotionMap = new HashMap();
    /**
     * One SellerRemark per seller, added in the same order as coupons; showPromotionDialog relies
     * on the two lists sharing an index.
     */
    public List sellerRemarks = new ArrayList();
    /**
     * One CouponChoice per seller, identified by the ShopID as a string.
     */
    public List coupons = new ArrayList();
    private BaseActivity activity;
    private CartInfo cartInfo;
    /**
     * Goods rows and seller rows mixed: a goods row has a name, a seller row has name null, and
     * showTotals and showPromotionDialog tell them apart that way.
     */
    private ArrayList rows = new ArrayList();
    private CartAdapter adapter;
    private CartActivityResultListener resultListener;
    private Dialog progressDialog;
    private TextView receiverNameView;
    private TextView receiverAddressView;
    private View addReceiverButton;
    private TextView totalView;
    private View emptyView;
    private long receiverId;
    /**
     * Reset to 0 by showCart just before the default receiver is passed on; only the static
     * accessors read or change it otherwise.
     */
    private long freightReceiverId;
    /**
     * Added to the total by showTotals; showCart resets it to 0 on every load.
     */
    private double freight;
    /**
     * The sum of every seller's coupon deduction, rebuilt from 0 on each showTotals.
     */
    private double discount;
    private int selectedPromotion = -1;
    /**
     * Starts empty, grows through appendCommentParam and is emptied by clearSubmitParams;
     * couponParams follows the same rules.
     */
    private String commentParams = "";
    private String couponParams = "";

    public WeShopOrderCartView(Context context) {
        super(context);
    }

    /**
     * Every view field that showCart and showTotals use is set before the load thread is started
     * last.
     */
    public void bind(BaseActivity activity, ActionItem item) {
        this.activity = activity;
        inflate(activity, R.layout.weshop_order_cart, this);
        receiverNameView = (TextView) findViewById(R.id.cart_receiver_name);
        receiverAddressView = (TextView) findViewById(R.id.cart_receiver_address);
        addReceiverButton = findViewById(R.id.cart_receiver_add);
        totalView = (TextView) findViewById(R.id.cart_total);
        emptyView = findViewById(R.id.cart_empty);
        progressDialog = LoadingDialog.create(activity);
        adapter = new CartAdapter(this, rows, activity);
        ((ListView) findViewById(R.id.cart_list)).setAdapter(adapter);
        resultListener = new CartActivityResultListener(this);
        // Replaces any callback the activity held; showCart also passes the default receiver to
        // this same listener.
        activity.resultCallback = resultListener;
        findViewById(R.id.cart_receiver_layout).setOnClickListener(new CartReceiverClickListener(this));
        // The receiver row and the add button share one listener class.
        addReceiverButton.setOnClickListener(new CartReceiverClickListener(this));
        findViewById(R.id.cart_coupon_link).setOnClickListener(new CartCouponClickListener(this));
        findViewById(R.id.cart_submit).setOnClickListener(new CartSubmitClickListener(this));
        progressDialog.show();
        new Thread(new CartLoadRunnable(this)).start();
    }

    /**
     * Shows the loaded cart: a row per goods line, a row per seller; the receiver the cart goes to
     * is taken as if chosen, which loads the freight.
     */
    public static void showCart(WeShopOrderCartView view, CartInfo info) {
        view.cartInfo = info;
        // All per-seller state is cleared first so a reload does not duplicate rows, coupons or
        // remarks.
        view.rows.clear();
        view.cartGroups.clear();
        view.itemInfoMap.clear();
        view.promotionMap.clear();
        view.sellerRemarks.clear();
        view.coupons.clear();
        view.freight = 0;
        for (int i = 0; i < info.groups.size(); i++) {
            JSONObject group = (JSONObject) info.groups.get(i);
            int shopId = group.optInt("ShopID");
            JSONArray lines = group.optJSONArray("Lines");
            int count = 0;
            // A group with no "Lines" array gets no goods rows but still gets its seller row.
            for (int j = 0; lines != null && j < lines.length(); j++) {
                JSONObject line = lines.optJSONObject(j);
                CartGroup row = new CartGroup();
                row.name = line.optString("Name");
                row.price = line.optString("Price");
                // The quantity is kept as text; showTotals and getGoodsTotal parse it back with
                // Integer.parseInt.
                row.count = String.valueOf(line.optInt("Num"));
                row.lineId = line.optLong("LineID");
                row.groupId = shopId;
                view.rows.add(row);
                // Lines with Num 2 and 3 give the seller row a count of "5".
                count += line.optInt("Num");
            }
            // Its name is left null, which marks it as a seller row; it comes after its own goods
            // lines.
            CartGroup seller = new CartGroup();
            seller.title = group.optString("ShopName");
            seller.count = String.valueOf(count);
            seller.groupId = shopId;
            seller.hasPromotion = true;
            view.rows.add(seller);
            CartItemInfo freightInfo = new CartItemInfo(view);
            freightInfo.kind = shopId;
            freightInfo.label = view.getResources().getString(R.string.cart_freight);
            // A placeholder until a receiver is known, since freight depends on the receiver.
            freightInfo.name = view.getResources().getString(R.string.cart_freight_no_receiver);
            ArrayList infos = new ArrayList();
            infos.add(freightInfo);
            view.cartGroups.add(infos);
            view.itemInfoMap.put(shopId, infos);
            ArrayList promotions = new ArrayList();
            // An empty CartLine sits at index 0, so the server's coupons start at index 1.
            promotions.add(new CartLine(new JSONObject()));
            JSONArray offers = group.optJSONArray("Coupons");
            for (int j = 0; offers != null && j < offers.length(); j++) {
                promotions.add(new CartLine(offers.optJSONObject(j)));
            }
            view.promotionMap.put(shopId, promotions);
            SellerRemark remark = new SellerRemark(view);
            remark.shopId = shopId;
            view.sellerRemarks.add(remark);
            // Added in the same loop as the remark, keeping coupons and sellerRemarks aligned by
            // index.
            view.coupons.add(new CouponChoice(String.valueOf(shopId)));
        }
        view.emptyView.setVisibility(view.rows.isEmpty() ? VISIBLE : GONE);
        // Totals are computed here with freight 0; the receiver step below comes afterwards.
        showTotals(view);
        if (info.defaultReceiver != null) {
            // Zeroed before the default receiver is passed to the result listener.
            view.freightReceiverId = 0;
            // The default receiver goes through the same listener, as the Intent extra
            // "ReceiverInfo" with fixed request and result codes.
            view.resultListener.onActivityResult(60234, 10002, new Intent().putExtra("ReceiverInfo", info.defaultReceiver));
        } else {
            // With no default receiver, the name and address are hidden and only the add button
            // shows.
            view.receiverNameView.setVisibility(GONE);
            view.receiverAddressView.setVisibility(GONE);
            view.addReceiverButton.setVisibility(VISIBLE);
        }
    }

    /**
     * Works out each seller's subtotal and coupon, and the cart's total with the freight.
     */
    public static void showTotals(WeShopOrderCartView view) {
        // Reset each call so repeated calls do not stack deductions.
        view.discount = 0;
        for (int i = 0; i < view.rows.size(); i++) {
            CartGroup seller = (CartGroup) view.rows.get(i);
            // Goods rows are skipped; only seller rows (name null) get a subtotal.
            if (seller.name != null) {
                continue;
            }
            double subtotal = 0;
            // Scans every row for this seller's goods: lines "12.50" x "2" and "3.00" x "1" give a
            // subtotal of 28.00.
            for (int j = 0; j < view.rows.size(); j++) {
                CartGroup line = (CartGroup) view.rows.get(j);
                if (line.name != null && line.groupId == seller.groupId) {
                    subtotal += Double.parseDouble(line.price) * Integer.parseInt(line.count);
                }
            }
            double off = 0;
            List promotions = (List) view.promotionMap.get(seller.groupId);
            for (int j = 0; j < promotions.size(); j++) {
                CartLine promotion = (CartLine) promotions.get(j);
                // && binds tighter than ||, so a selected type 3 coupon always applies, while a
                // selected type 1 applies only once the subtotal reaches its condition. With
                // condition 100 and benefit 10, a subtotal of 120 takes 10 off and 80 takes
                // nothing. Math.min caps the deduction at the subtotal, so a benefit of 30 on 20
                // gives 20. When several are selected, the last that applies wins.
                if (promotion.selected && promotion.type == 3
                        || promotion.selected && promotion.type == 1 && subtotal >= Double.parseDouble(promotion.condition.value)) {
                    off = Math.min(subtotal, Double.parseDouble(promotion.benefit.value));
                }
            }
            view.discount += off;
            // Type 1 marks a seller with any deduction, 0 one with none.
            seller.discountType = off > 0 ? 1 : 0;
            seller.discountText = "-" + getCurrencySymbol(view) + String.format("%.2f", off);
            seller.subtitle = view.getResources().getString(R.string.cart_subtotal) + " " + getCurrencySymbol(view)
                    + String.format("%.2f", subtotal);
            // put declares JSONException; the keys here are literals and the values strings, and
            // any exception is rethrown unchecked.
            try {
                seller.detail = new PriceText(new JSONObject().put("Value", String.format("%.2f", subtotal - off))
                        .put("Currency", getCurrencySymbol(view)).put("Label", view.getResources().getString(R.string.cart_seller_total)));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        // Goods total minus deductions plus freight: 28.00 - 10.00 + 8.00 shows as 26.00 after the
        // prefix.
        view.totalView.setText(getTotalPrefix(view) + String.format("%.2f", getGoodsTotal(view) - view.discount + view.freight));
        // Refreshes the list, so totals changed here show without a separate refresh.
        view.adapter.notifyDataSetChanged();
    }

    /** Fills a seller's row with its lines of information ("Freight ¥8.00"). */
    public void fillPromotionLayout(List infos, LinearLayout layout) {
        // Cleared first so a refill replaces the seller's lines instead of adding to them.
        layout.removeAllViews();
        for (int i = 0; i < infos.size(); i++) {
            TextView text = new TextView(getContext());
            text.setText(((CartItemInfo) infos.get(i)).label + " " + ((CartItemInfo) infos.get(i)).name);
            layout.addView(text);
        }
    }

    /**
     * A seller's dialog: the coupons to choose from and the note to the seller.
     */
    public static void showPromotionDialog(WeShopOrderCartView view, int groupId, List infos, ArrayList promotions) {
        Dialog dialog = new Dialog(view.activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.cart_promotion_dialog);
        ListView list = (ListView) dialog.findViewById(R.id.cart_promotion_list);
        list.setAdapter(new CartInfoAdapter(view, view.activity, promotions));
        CouponChoice choice = null;
        SellerRemark remark = null;
        // Finds the seller's choice and remark by their shared index; if no seller id matches,
        // both stay null.
        for (int i = 0; i < view.coupons.size(); i++) {
            if (((CouponChoice) view.coupons.get(i)).sellerId.equals(String.valueOf(groupId))) {
                choice = (CouponChoice) view.coupons.get(i);
                remark = (SellerRemark) view.sellerRemarks.get(i);
            }
        }
        CartGroup seller = null;
        // The seller row is the one with name null and this groupId.
        for (int i = 0; i < view.rows.size(); i++) {
            if (((CartGroup) view.rows.get(i)).name == null && ((CartGroup) view.rows.get(i)).groupId == groupId) {
                seller = (CartGroup) view.rows.get(i);
            }
        }
        // A tap on a coupon is handled with the seller's coupon list and its CouponChoice.
        list.setOnItemClickListener(new CartPromotionItemClickListener(view, promotions, choice));
        TextView note = (TextView) dialog.findViewById(R.id.cart_promotion_note);
        note.setText(seller.note);
        // The OK button's listener gets the remark, the seller row, the note field and the dialog.
        dialog.findViewById(R.id.cart_promotion_ok).setOnClickListener(new CartNoteSaveClickListener(view, remark, seller, note, dialog));
        dialog.show();
    }

    public static BaseActivity getActivity(WeShopOrderCartView view) {
        return view.activity;
    }

    public static CartInfo getCartInfo(WeShopOrderCartView view) {
        return view.cartInfo;
    }

    public static String getCartId(WeShopOrderCartView view) {
        // Valid only after showCart has stored cartInfo.
        return view.cartInfo.cartId;
    }

    public static BaseAdapter getAdapter(WeShopOrderCartView view) {
        return view.adapter;
    }

    /** Posts the background work's results to the screen. */
    public static View getHandler(WeShopOrderCartView view) {
        return view;
    }

    public static Dialog getProgressDialog(WeShopOrderCartView view) {
        return view.progressDialog;
    }

    public static TextView getReceiverNameView(WeShopOrderCartView view) {
        return view.receiverNameView;
    }

    public static TextView getReceiverAddressView(WeShopOrderCartView view) {
        return view.receiverAddressView;
    }

    public static View getAddReceiverButton(WeShopOrderCartView view) {
        return view.addReceiverButton;
    }

    public static TextView getTotalView(WeShopOrderCartView view) {
        return view.totalView;
    }

    public static long getReceiverId(WeShopOrderCartView view) {
        return view.receiverId;
    }

    /** The receiver chosen: the cart's orders go to it. */
    public static void setReceiverId(WeShopOrderCartView view, long id) {
        view.receiverId = id;
        // Also written into cartInfo, so this must be called after showCart.
        view.cartInfo.receiver = id;
    }

    public static long getFreightReceiverId(WeShopOrderCartView view) {
        return view.freightReceiverId;
    }

    public static void setFreightReceiverId(WeShopOrderCartView view, long id) {
        view.freightReceiverId = id;
    }

    public static double getFreight(WeShopOrderCartView view) {
        return view.freight;
    }

    public static void setFreight(WeShopOrderCartView view, double freight) {
        view.freight = freight;
    }

    public static double getDiscount(WeShopOrderCartView view) {
        return view.discount;
    }

    /** The goods' price times their quantities. */
    public static double getGoodsTotal(WeShopOrderCartView view) {
        // Only goods rows count, each price times quantity, summed across every seller.
        double total = 0;
        for (int i = 0; i < view.rows.size(); i++) {
            CartGroup line = (CartGroup) view.rows.get(i);
            if (line.name != null) {
                total += Double.parseDouble(line.price) * Integer.parseInt(line.count);
            }
        }
        return total;
    }

    public static String getCurrencySymbol(WeShopOrderCartView view) {
        // Before a cart is loaded, the app's price prefix string stands in for the cart's
        // currency.
        return view.cartInfo == null ? view.getResources().getString(R.string.price_prefix) : view.cartInfo.currency;
    }

    public static String getTotalPrefix(WeShopOrderCartView view) {
        // The total label, a space and the currency; showTotals appends the amount.
        return view.getResources().getString(R.string.cart_total) + " " + getCurrencySymbol(view);
    }

    public static void setSelectedPromotion(WeShopOrderCartView view, int id) {
        view.selectedPromotion = id;
    }

    public static String getCommentParams(WeShopOrderCartView view) {
        return view.commentParams;
    }

    public static void appendCommentParam(WeShopOrderCartView view, String param) {
        // Appends with no separator, so callers supply any delimiters; clearSubmitParams empties
        // it again.
        view.commentParams += param;
    }

    public static String getCouponParams(WeShopOrderCartView view) {
        return view.couponParams;
    }

    public static void appendCouponParam(WeShopOrderCartView view, String param) {
        view.couponParams += param;
    }

    /** Before the cart is sent: the notes and coupons are gathered afresh. */
    public static void clearSubmitParams(WeShopOrderCartView view) {
        view.commentParams = "";
        view.couponParams = "";
    }

    public static void showMessage(WeShopOrderCartView view, BaseActivity activity, Object message) {
        // String.valueOf turns any message object into text, and the OK button goes to a listener
        // given this view.
        new AlertDialog.Builder(activity).setMessage(String.valueOf(message))
                .setPositiveButton(R.string.dialog_ok, new CartDismissListener(view)).show();
    }
}

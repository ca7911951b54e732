/*
 * Runs a buy-now order screen. bind inflates the layout, wires the controls to their listeners,
 * shows a loading dialog and starts OrderConfirmLoadRunnable on a new thread with the action's
 * parameter. showOrder then takes the loaded OrderInfo and fills in the goods, the count and a
 * first total of price times count. It then either hands the default receiver to the receiver
 * result listener or shows the add-receiver view. applySubmitResult rebuilds the total from the
 * price result, the chosen coupon and the stored coupon and discount amounts; the static accessors
 * are how listener and task classes share these private fields.
 */
package cn.ralrotra.client3088934.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client3088934.BaseActivity;
import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.component.MyRange;

import unnamed.ActionItem;
import unnamed.BuyItem;
import unnamed.CartLine;
import unnamed.CountDialogClickListener;
import unnamed.DialogDismissClickListener;
import unnamed.LoadingDialog;
import unnamed.OrderConfirmLoadRunnable;
import unnamed.OrderCouponClickListener;
import unnamed.OrderCouponItemClickListener;
import unnamed.OrderDeliverClickListener;
import unnamed.OrderDismissListener;
import unnamed.OrderInfo;
import unnamed.OrderShopClickListener;
import unnamed.OrderSubmitAdapter;
import unnamed.RangeSelectListener;
import unnamed.ReceiverAddressClickListener;
import unnamed.ReceiverSelectResultListener;
import unnamed.SubmitOrderClickListener;
import unnamed.SubmitTaskResult;

import java.util.ArrayList;

/**
 * Buying goods at once (actionType 230, the action's parameters name the item, SKU and count):
 * the receiver (chosen or added), the count, a coupon, the delivery time, a comment, the total
 * with the freight to the receiver, and the button that makes the order.
 */
public class WeShopOrderSubmitView extends LinearLayout {

    private BaseActivity activity;
    private ActionItem actionItem;
    private OrderInfo orderInfo;
    /**
     * This stays null until a price result arrives; showCouponHint picks its count source by
     * whether it is set.
     */
    private SubmitTaskResult priceResult;
    /**
     * A rangeValue of 0, the default, means no delivery time was chosen; getDeliver then returns
     * "".
     */
    private SubmitData submitData = new SubmitData();
    private ReceiverSelectResultListener resultListener;
    private Dialog loadingDialog;
    private Dialog countDialog;
    private TextView receiverNameText;
    private TextView receiverPhoneText;
    private TextView receiverAddressText;
    private View receiverLayout;
    private View addReceiverView;
    private TextView countText;
    private TextView couponText;
    private View couponHintView;
    private TextView rangeText;
    private TextView commentEdit;
    private TextView totalText;
    private long receiverId;
    private int regionId;
    private int selectedCount;
    private boolean countChanged;
    /**
     * -1 means no coupon is chosen, and applySubmitResult subtracts the plain discount only in
     * that case.
     */
    private int couponId = -1;
    private double couponAmount;
    private double discountAmount;
    private double discount;
    private double freight;
    /**
     * This is the running total. deductAmount, restoreAmount and setTotalPrice adjust it in place,
     * and showOrder and applySubmitResult recompute it from scratch.
     */
    private double total;
    private String buyComment = "";
    private String couponParam = "";

    /** What the buyer chose besides the goods: the delivery time (days). */
    public static class SubmitData {
        public int rangeValue;
    }

    public WeShopOrderSubmitView(Context context) {
        super(context);
    }

    public void bind(BaseActivity activity, ActionItem item) {
        this.activity = activity;
        actionItem = item;
        // The layout must be inflated into this view before any findViewById below can find its
        // children.
        inflate(activity, R.layout.weshop_order_submit, this);
        receiverLayout = findViewById(R.id.order_receiver_layout);
        receiverNameText = (TextView) findViewById(R.id.order_receiver_name);
        receiverPhoneText = (TextView) findViewById(R.id.order_receiver_phone);
        receiverAddressText = (TextView) findViewById(R.id.order_receiver_address);
        addReceiverView = findViewById(R.id.order_receiver_add);
        countText = (TextView) findViewById(R.id.order_count);
        couponText = (TextView) findViewById(R.id.order_coupon);
        couponHintView = findViewById(R.id.order_coupon_hint);
        rangeText = (TextView) findViewById(R.id.order_deliver);
        commentEdit = (TextView) findViewById(R.id.order_comment);
        totalText = (TextView) findViewById(R.id.order_total_text);
        loadingDialog = LoadingDialog.create(activity);
        resultListener = new ReceiverSelectResultListener(this);
        // The activity holds one result callback, so this assignment replaces whatever listener
        // was there before.
        activity.resultCallback = resultListener;
        receiverLayout.setOnClickListener(new ReceiverAddressClickListener(this));
        // The receiver row and the add-receiver view share one listener class, so tapping either
        // starts the same receiver flow.
        addReceiverView.setOnClickListener(new ReceiverAddressClickListener(this));
        countText.setOnClickListener(new CountDialogClickListener(this));
        findViewById(R.id.order_coupon_row).setOnClickListener(new OrderCouponClickListener(this));
        rangeText.setOnClickListener(new OrderDeliverClickListener(this));
        findViewById(R.id.order_shop).setOnClickListener(new OrderShopClickListener(this));
        findViewById(R.id.order_submit).setOnClickListener(new SubmitOrderClickListener(this));
        // The dialog is shown before the thread starts, because the background work cannot touch
        // views itself.
        loadingDialog.show();
        new Thread(new OrderConfirmLoadRunnable(this, item.actionParam)).start();
    }

    /**
     * Shows the order's page; its default receiver is taken as if chosen, which asks for the price.
     */
    public static void showOrder(WeShopOrderSubmitView view, OrderInfo info) {
        // orderInfo must be set first, because getCurrencySymbol and showCouponHint below read it.
        view.orderInfo = info;
        ((TextView) view.findViewById(R.id.order_goods_name)).setText(info.buyItem.name);
        ((TextView) view.findViewById(R.id.order_goods_price)).setText(getCurrencySymbol(view) + info.buyItem.price.value);
        ((TextView) view.findViewById(R.id.order_shop)).setText(info.action.name);
        view.countText.setText("" + info.buyItem.buyCount);
        view.couponText.setText(view.getResources().getString(R.string.promotion_not_used));
        view.showCouponHint(view.activity, view.couponHintView);
        // With price "12.50" and a count of 2, the total is 25.0, shown as the symbol followed by
        // "25.00". This first total has no freight, coupon or discount in it.
        view.total = Double.parseDouble(info.buyItem.price.value) * info.buyItem.buyCount;
        view.totalText.setText(getCurrencySymbol(view) + String.format("%.2f", view.total));
        if (info.defaultReceiver != null) {
            // The default receiver goes through the same listener a picked receiver would, carried
            // in an Intent under the key "ReceiverInfo" with the codes given here.
            view.resultListener.onActivityResult(60234, 10002, new Intent().putExtra("ReceiverInfo", info.defaultReceiver));
        } else {
            // With no default receiver, the empty receiver row is hidden and the add-receiver view
            // takes its place.
            view.receiverLayout.setVisibility(GONE);
            view.addReceiverView.setVisibility(VISIBLE);
        }
    }

    /** Shows how many coupons the order can take, where no coupon is chosen. */
    public void showCouponHint(Object context, View hint) {
        // Once a price result exists, its coupon count is used. Before that, the count is one
        // fewer than the coupon list's size, so 4 entries give 3.
        int count = priceResult != null ? priceResult.couponInfo.count : orderInfo.couponList.size() - 1;
        ((TextView) hint).setText(String.format(((Context) context).getString(R.string.order_coupons_available), count));
    }

    /** The coupons: a tap on one applies it. */
    public static void showCouponDialog(WeShopOrderSubmitView view) {
        Dialog dialog = new Dialog(view.activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.order_coupon_dialog);
        ListView list = (ListView) dialog.findViewById(R.id.order_coupon_list);
        // The raw cast requires couponList to actually be an ArrayList.
        list.setAdapter(new OrderSubmitAdapter(view, view.activity, (ArrayList) view.orderInfo.couponList));
        list.setOnItemClickListener(new OrderCouponItemClickListener(view, dialog));
        dialog.findViewById(R.id.order_coupon_close).setOnClickListener(new DialogDismissClickListener(view, dialog));
        dialog.show();
    }

    /** The delivery time: days from 1 to 7. */
    public static void showDeliverDialog(WeShopOrderSubmitView view) {
        Dialog dialog = new Dialog(view.activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(view.activity);
        layout.setOrientation(VERTICAL);
        MyRange range = new MyRange(view.activity);
        range.setMax(7);
        TextView ok = new TextView(view.activity);
        ok.setText(R.string.dialog_ok);
        // Padding values are raw pixels, not density-scaled.
        ok.setPadding(16, 16, 16, 16);
        // The listener is handed both the dialog and the range widget built here.
        ok.setOnClickListener(new RangeSelectListener(view, dialog, range));
        layout.addView(range);
        layout.addView(ok);
        dialog.setContentView(layout);
        dialog.show();
    }

    /** The price to the receiver has come: the freight and discount, and the total with them. */
    public static void applySubmitResult(WeShopOrderSubmitView view, SubmitTaskResult result) {
        view.priceResult = result;
        // Freight is 0 when the freight, its fee or the fee's value text is absent or empty;
        // otherwise the text is parsed as a double.
        view.freight = result.freight != null && result.freight.fee != null && result.freight.fee.value.length() > 0
                ? Double.parseDouble(result.freight.fee.value) : 0;
        // A discount counts only when discount.count is above 0 and an amount with non-empty text
        // is present. result.discount itself is dereferenced, so it must not be null.
        view.discount = result.discount.count > 0 && result.discount.amount != null && result.discount.amount.value.length() > 0
                ? Double.parseDouble(result.discount.amount.value) : 0;
        // The goods sum is recomputed from price and count, not from the old total, so repeated
        // price results do not pile onto each other.
        double goods = Double.parseDouble(view.orderInfo.buyItem.price.value) * view.orderInfo.buyItem.buyCount;
        // Worked example: goods 50, freight 8, couponAmount 0 and discountAmount 0 give 58. If no
        // coupon is chosen and the discount is 5, the next step brings it to 53.
        view.total = goods + view.freight - view.couponAmount - view.discountAmount;
        if (view.couponId == -1) {
            // The plain discount applies only with no coupon chosen. The hint is refreshed here
            // because priceResult has just been set.
            view.total -= view.discount;
            view.showCouponHint(view.activity, view.couponHintView);
        }
        // A coupon applies when its type is not 0, its id matches couponId, and either its type is
        // 3 or goods is strictly above its threshold. Type 3 skips the threshold, so its threshold
        // is never parsed.
        for (int i = 0; i < view.orderInfo.couponList.size(); i++) {
            CartLine coupon = (CartLine) view.orderInfo.couponList.get(i);
            if (coupon.type != 0 && coupon.id == view.couponId
                    && (coupon.type == 3 || goods > Double.parseDouble(coupon.threshold.value))) {
                // The total is floored at 0. With a total of 58 and a matching coupon of threshold
                // "40" and amount 10, it becomes 48. With a threshold of "50" and goods of exactly
                // 50, the coupon is skipped.
                view.total = Math.max(0, view.total - Double.parseDouble(coupon.amount.value));
            }
        }
        // "%.2f" rounds to two decimals, so 47.999 is shown as 48.00.
        view.totalText.setText(getCurrencySymbol(view) + String.format("%.2f", view.total));
    }

    public static BaseActivity getActivity(WeShopOrderSubmitView view) {
        return view.activity;
    }

    public static OrderInfo getOrderInfo(WeShopOrderSubmitView view) {
        return view.orderInfo;
    }

    public static BuyItem getBuyItem(WeShopOrderSubmitView view) {
        return view.orderInfo.buyItem;
    }

    public static SubmitData getSubmitData(WeShopOrderSubmitView view) {
        return view.submitData;
    }

    public static void setPriceResult(WeShopOrderSubmitView view, SubmitTaskResult result) {
        view.priceResult = result;
    }

    /** Posts the background work's results to the screen. */
    public static View getHandler(WeShopOrderSubmitView view) {
        return view;
    }

    public static Dialog getLoadingDialog(WeShopOrderSubmitView view) {
        return view.loadingDialog;
    }

    public static Dialog getCountDialog(WeShopOrderSubmitView view) {
        return view.countDialog;
    }

    public static void setCountDialog(WeShopOrderSubmitView view, Dialog dialog) {
        view.countDialog = dialog;
    }

    public static View getReceiverLayout(WeShopOrderSubmitView view) {
        return view.receiverLayout;
    }

    public static TextView getReceiverNameText(WeShopOrderSubmitView view) {
        return view.receiverNameText;
    }

    public static TextView getReceiverPhoneText(WeShopOrderSubmitView view) {
        return view.receiverPhoneText;
    }

    public static TextView getReceiverAddressText(WeShopOrderSubmitView view) {
        return view.receiverAddressText;
    }

    public static View getAddReceiverView(WeShopOrderSubmitView view) {
        return view.addReceiverView;
    }

    public static TextView getCountText(WeShopOrderSubmitView view) {
        return view.countText;
    }

    public static TextView getCouponText(WeShopOrderSubmitView view) {
        return view.couponText;
    }

    public static View getCouponHintView(WeShopOrderSubmitView view) {
        return view.couponHintView;
    }

    public static TextView getRangeText(WeShopOrderSubmitView view) {
        return view.rangeText;
    }

    public static TextView getCommentEdit(WeShopOrderSubmitView view) {
        return view.commentEdit;
    }

    public static TextView getTotalText(WeShopOrderSubmitView view) {
        return view.totalText;
    }

    public static long getReceiverId(WeShopOrderSubmitView view) {
        return view.receiverId;
    }

    /** The receiver chosen: the order goes to it. */
    public static void setReceiverId(WeShopOrderSubmitView view, long id) {
        view.receiverId = id;
        // Both the view's copy and the order's receiver field are updated, so orderInfo must
        // already be loaded.
        view.orderInfo.receiver = id;
    }

    public static int getRegionId(WeShopOrderSubmitView view) {
        return view.regionId;
    }

    public static void setRegionId(WeShopOrderSubmitView view, int regionId) {
        view.regionId = regionId;
    }

    public static int getCurrentCount(WeShopOrderSubmitView view) {
        // This reads the order's stored count, which is separate from selectedCount.
        return view.orderInfo.buyItem.buyCount;
    }

    public static int getSelectedCount(WeShopOrderSubmitView view) {
        return view.selectedCount;
    }

    public static void setSelectedCount(WeShopOrderSubmitView view, int count) {
        view.selectedCount = count;
    }

    public static boolean isCountChanged(WeShopOrderSubmitView view) {
        return view.countChanged;
    }

    public static void setCountChanged(WeShopOrderSubmitView view, boolean changed) {
        view.countChanged = changed;
    }

    public static int getCouponId(WeShopOrderSubmitView view) {
        return view.couponId;
    }

    public static void setCouponId(WeShopOrderSubmitView view, int id) {
        view.couponId = id;
    }

    public static double getCouponAmount(WeShopOrderSubmitView view) {
        return view.couponAmount;
    }

    public static void setCouponAmount(WeShopOrderSubmitView view, double amount) {
        view.couponAmount = amount;
    }

    public static double getDiscountAmount(WeShopOrderSubmitView view) {
        return view.discountAmount;
    }

    public static void setDiscountAmount(WeShopOrderSubmitView view, double amount) {
        view.discountAmount = amount;
    }

    /** Takes an amount off the total, or gives one taken off back. */
    public static void deductAmount(WeShopOrderSubmitView view, double amount) {
        // These change only the stored total; the total text is not redrawn here.
        view.total -= amount;
    }

    public static void restoreAmount(WeShopOrderSubmitView view, double amount) {
        view.total += amount;
    }

    public static double getTotalPrice(WeShopOrderSubmitView view) {
        return view.total;
    }

    public static void setTotalPrice(WeShopOrderSubmitView view, double total) {
        view.total = total;
    }

    public static double getDiscount(WeShopOrderSubmitView view) {
        return view.discount;
    }

    public static void setDiscount(WeShopOrderSubmitView view, double discount) {
        view.discount = discount;
    }

    public static double getFreight(WeShopOrderSubmitView view) {
        return view.freight;
    }

    public static void setFreight(WeShopOrderSubmitView view, double freight) {
        view.freight = freight;
    }

    public static String getCurrencySymbol(WeShopOrderSubmitView view) {
        // Before OrderInfo arrives, the symbol comes from the price_prefix resource; after, it is
        // the order's own currency string.
        return view.orderInfo == null ? view.getResources().getString(R.string.price_prefix) : view.orderInfo.currency;
    }

    public static String getBuyComment(WeShopOrderSubmitView view) {
        return view.buyComment;
    }

    public static void setBuyComment(WeShopOrderSubmitView view, String comment) {
        view.buyComment = comment;
    }

    public static String getCouponParam(WeShopOrderSubmitView view) {
        return view.couponParam;
    }

    public static void setCouponParam(WeShopOrderSubmitView view, String param) {
        view.couponParam = param;
    }

    /** The delivery time chosen (days), or "" for any (none chosen). */
    public static String getDeliver(WeShopOrderSubmitView view) {
        // A chosen value of 3 gives "3".
        return view.submitData.rangeValue == 0 ? "" : String.valueOf(view.submitData.rangeValue);
    }

    public static void showMessage(WeShopOrderSubmitView view, BaseActivity activity, Object message) {
        // Both dialogs dismiss through OrderDismissListener. This one has no title, while
        // showErrorDialog adds an icon and a notice title and uses a neutral close button.
        new AlertDialog.Builder(activity).setMessage(String.valueOf(message))
                .setPositiveButton(R.string.dialog_ok, new OrderDismissListener(view)).show();
    }

    public static void showErrorDialog(WeShopOrderSubmitView view, Object context, Object message) {
        // context is cast to Context, so a non-Context argument throws here.
        new AlertDialog.Builder((Context) context).setIcon(R.drawable.dialog_alert_icon).setTitle(R.string.dialog_title_notice)
                .setMessage(String.valueOf(message)).setNeutralButton(R.string.dialog_close, new OrderDismissListener(view)).show();
    }
}

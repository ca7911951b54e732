package cn.ralrotra.client3088934.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3088934.BaseActivity;
import cn.ralrotra.client3088934.MyApplication;
import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.component.MyBorderTextView;
import cn.ralrotra.client3088934.component.MyRange;

import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.DetailPageConfig;
import unnamed.ExpandToggleClickListener;
import unnamed.FavoriteClickListener;
import unnamed.GoodsCommentsClickListener;
import unnamed.GoodsInfo;
import unnamed.ItemDetail;
import unnamed.LoadingDialog;
import unnamed.ShopLinkClickListener;
import unnamed.ShowPicturesClickListener;
import unnamed.SkuOptionAltClickListener;
import unnamed.SkuOptionClickListener;

/**
 * A goods item's detail page (WeShop): its pictures, title, price and stock, the shop it is sold
 * by (a link, and a favourite or not), and the panel of its options and quantity that the add to
 * cart button opens first; once open, the button adds the chosen option and quantity to the cart.
 */
public class WeShopDetailPageView extends LinearLayout {

    private BaseActivity activity;
    private ActionItem actionItem;
    private ItemDetail detail;
    private View layout;
    private TextView priceText;
    private TextView stockText;
    private TextView favoriteText;
    private TextView cartBadge;
    private View specPanel;
    private View arrowView;
    private MyRange countPicker;
    private MyBorderTextView[] firstSpecViews;
    private MyBorderTextView[] secondSpecViews;
    private LoadingDialog progressDialog;
    private int firstSpecIndex = -1;
    private int secondSpecIndex = -1;
    private long skuId = -1;
    private double unitPrice;
    /** Whether the options panel is still closed. */
    private Boolean collapsed = Boolean.TRUE;
    private boolean animating;

    public WeShopDetailPageView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    /**
     * Shows the goods' detail that was loaded.
     */
    public void bind(BaseActivity activity, ActionItem item, DetailPageConfig config) {
        this.activity = activity;
        this.actionItem = item;
        this.detail = config.detail;
        progressDialog = LoadingDialog.create(activity);
        layout = LayoutInflater.from(activity).inflate(R.layout.weshop_detail_page, null);
        addView(layout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        GoodsInfo goods = detail.goods;
        activity.setTitleBar(goods.title, null);
        LinearLayout pictures = (LinearLayout) layout.findViewById(R.id.weshop_detail_pictures);
        for (int i = 0; i < detail.pictures.size(); i++) {
            ImageView image = new ImageView(activity);
            pictures.addView(image, new LayoutParams(activity.screenWidth / 2, activity.screenWidth / 2));
            activity.imageLoader.loadImage(activity, ApiClient.resolveImageUrl(activity, detail.pictures.get(i), 0, 0),
                    image, activity.screenWidth / 2, activity.screenWidth / 2, null, 0);
        }
        pictures.setOnClickListener(new ShowPicturesClickListener(this));
        ((TextView) layout.findViewById(R.id.weshop_detail_title)).setText(goods.title);
        ((TextView) layout.findViewById(R.id.weshop_detail_description)).setText(goods.description);
        priceText = (TextView) layout.findViewById(R.id.weshop_detail_price);
        stockText = (TextView) layout.findViewById(R.id.weshop_detail_stock);
        unitPrice = Double.parseDouble(goods.price.value);
        priceText.setText(goods.price.currencySymbol + String.format("%.2f", unitPrice));
        TextView shopText = (TextView) layout.findViewById(R.id.weshop_detail_shop);
        shopText.setText(detail.profile.name);
        shopText.setOnClickListener(new ShopLinkClickListener(this));
        layout.findViewById(R.id.weshop_detail_comments).setOnClickListener(new GoodsCommentsClickListener(this));
        favoriteText = (TextView) layout.findViewById(R.id.weshop_detail_favorite);
        favoriteText.setText(detail.shop.favorited ? R.string.status_done : R.string.favorite_add);
        favoriteText.setOnClickListener(new FavoriteClickListener(this));
        specPanel = layout.findViewById(R.id.weshop_detail_spec_panel);
        arrowView = layout.findViewById(R.id.weshop_detail_arrow);
        ((TextView) layout.findViewById(R.id.weshop_detail_first_spec_name)).setText(goods.firstSpecName);
        ((TextView) layout.findViewById(R.id.weshop_detail_second_spec_name)).setText(goods.secondSpecName);
        firstSpecViews = specViews(goods.firstSpecs, R.id.weshop_detail_first_specs, new SkuOptionClickListener(this));
        secondSpecViews = specViews(goods.secondSpecs, R.id.weshop_detail_second_specs,
                new SkuOptionAltClickListener(this));
        countPicker = new MyRange(activity);
        ((LinearLayout) layout.findViewById(R.id.weshop_detail_count)).addView(countPicker);
        cartBadge = (TextView) layout.findViewById(R.id.weshop_detail_cart_badge);
        if (MyApplication.cartCount > 0) {
            cartBadge.setVisibility(View.VISIBLE);
            cartBadge.setText("" + MyApplication.cartCount);
        }
        layout.findViewById(R.id.weshop_detail_add_cart).setOnClickListener(new ExpandToggleClickListener(this));
    }

    private MyBorderTextView[] specViews(java.util.List specs, int containerId, View.OnClickListener listener) {
        LinearLayout container = (LinearLayout) layout.findViewById(containerId);
        MyBorderTextView[] views = new MyBorderTextView[specs.size()];
        for (int i = 0; i < views.length; i++) {
            views[i] = new MyBorderTextView(activity);
            views[i].setText(String.valueOf(specs.get(i)));
            views[i].setOnClickListener(listener);
            container.addView(views[i]);
        }
        return views;
    }

    /**
     * With a first option chosen, the second options not sold with it can't be chosen.
     */
    public static void updateSecondSpecViews(WeShopDetailPageView view) {
        int count = view.detail.goods.secondSpecs.size();
        for (int i = 0; i < count; i++) {
            view.secondSpecViews[i].setEnabled(view.detail.goods.skus[view.firstSpecIndex * count + i] != null);
        }
    }

    public static BaseActivity getActivity(Object view) {
        return ((WeShopDetailPageView) view).activity;
    }

    public static ActionItem getActionItem(WeShopDetailPageView view) {
        return view.actionItem;
    }

    public static ItemDetail getDetail(WeShopDetailPageView view) {
        return view.detail;
    }

    public static long getDetailItemId(WeShopDetailPageView view) {
        return view.detail.goods.id;
    }

    public static View getUiHandler(Object view) {
        return (View) view;
    }

    public static View getHandler(WeShopDetailPageView view) {
        return view;
    }

    public static Dialog getProgressDialog(WeShopDetailPageView view) {
        return view.progressDialog;
    }

    public static TextView getPriceText(WeShopDetailPageView view) {
        return view.priceText;
    }

    public static TextView getStockText(WeShopDetailPageView view) {
        return view.stockText;
    }

    public static TextView getFavoriteText(WeShopDetailPageView view) {
        return view.favoriteText;
    }

    public static TextView getCartBadge(WeShopDetailPageView view) {
        return view.cartBadge;
    }

    public static MyRange getCountPicker(WeShopDetailPageView view) {
        return view.countPicker;
    }

    public static MyBorderTextView[] getFirstSpecViews(WeShopDetailPageView view) {
        return view.firstSpecViews;
    }

    public static MyBorderTextView[] getSecondSpecViews(WeShopDetailPageView view) {
        return view.secondSpecViews;
    }

    public static int getFirstSpecIndex(WeShopDetailPageView view) {
        return view.firstSpecIndex;
    }

    public static void setFirstSpecIndex(WeShopDetailPageView view, int index) {
        view.firstSpecIndex = index;
    }

    public static int getSecondSpecIndex(WeShopDetailPageView view) {
        return view.secondSpecIndex;
    }

    public static void setSecondSpecIndex(WeShopDetailPageView view, int index) {
        view.secondSpecIndex = index;
    }

    public static long getSkuId(WeShopDetailPageView view) {
        return view.skuId;
    }

    public static void setSkuId(WeShopDetailPageView view, long skuId) {
        view.skuId = skuId;
    }

    public static double getUnitPrice(WeShopDetailPageView view) {
        return view.unitPrice;
    }

    public static void setUnitPrice(WeShopDetailPageView view, double price) {
        view.unitPrice = price;
    }

    public static View getSpecPanel(WeShopDetailPageView view) {
        return view.specPanel;
    }

    public static View getArrowView(WeShopDetailPageView view) {
        return view.arrowView;
    }

    /** The options panel, which slides as it opens. */
    public static View getTabMenu(WeShopDetailPageView view) {
        return view.specPanel;
    }

    public static void offsetTabMenu(WeShopDetailPageView view, int offset) {
        view.specPanel.offsetTopAndBottom(offset);
    }

    public static boolean isSpecPanelCollapsed(WeShopDetailPageView view) {
        return view.collapsed.booleanValue();
    }

    public static Boolean isCollapsed(WeShopDetailPageView view) {
        return view.collapsed;
    }

    public static void setCollapsed(WeShopDetailPageView view, Boolean collapsed) {
        view.collapsed = collapsed;
    }

    public static void setAnimating(WeShopDetailPageView view, boolean animating) {
        view.animating = animating;
    }

    /** A message of the page's own work, in a dialog that its button closes. */
    public static void showMessage(Object view, BaseActivity activity, String message) {
        new android.app.AlertDialog.Builder(activity).setIcon(R.drawable.icon).setTitle(R.string.error).setMessage(message)
                .setPositiveButton(android.R.string.ok, new unnamed.DismissDialogListener2((WeShopDetailPageView) view)).show();
    }
}

/*
 * Builds a goods item's detail page from a loaded DetailPageConfig. bind inflates the page layout
 * and fills in the pictures, text, price, shop and favourite state, the two option rows, the
 * quantity picker and the cart badge, then calls bindComments and bindParts in that order.
 * bindComments puts a two-tab bar above the page and a comment panel after it, and setTab chooses
 * which of the two shows. bindParts adds the picture gallery with a background auto-scroll thread,
 * a row of links and, when the detail has actions, a popup that shows while the view is attached.
 * All page state lives in private fields that the click, load and scroll helpers, each built with
 * this view, read and write through the static accessors, so bind must run before the view is
 * attached or any of them is used.
 */
package cn.ralrotra.client3088934.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3088934.BaseActivity;
import cn.ralrotra.client3088934.MyApplication;
import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.component.DetailGallery;
import cn.ralrotra.client3088934.component.MyBorderTextView;
import cn.ralrotra.client3088934.component.MyRange;

import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.DetailPageConfig;
import unnamed.AddToCartClickListener;
import unnamed.FavoriteClickListener;
import unnamed.GoodsCommentsClickListener;
import unnamed.GoodsInfo;
import unnamed.ItemDetail;
import unnamed.LoadingDialog;
import unnamed.ShopLinkClickListener;
import unnamed.ShowPicturesClickListener;
import unnamed.SecondSpecClickListener;
import unnamed.FirstSpecClickListener;
import unnamed.ActivityLaunchClickListener;
import unnamed.ShopPageLinkClickListener;
import unnamed.ContentTouchForwarder;
import unnamed.DetailAction;
import unnamed.DetailAlbumItemClickListener;
import unnamed.DetailAutoScrollRunnable;
import unnamed.DetailExpandClickListener;
import unnamed.DetailGalleryAdapter;
import unnamed.BuyNowClickListener;
import unnamed.OpenFirstItemClickListener;
import unnamed.OpenSecondItemClickListener;
import unnamed.OpenThirdItemClickListener;
import unnamed.ContactProfileClickListener;
import unnamed.OwnerProfileClickListener;
import unnamed.DetailMessagesClickListener;
import unnamed.TouchableToggleListener;

/**
 * A goods item's detail page (WeShop): its pictures, title, price and stock, the shop it is sold
 * by (a link, and a favourite or not), and the panel of its options and quantity that the add to
 * cart button opens first; once open, the button adds the chosen option and quantity to the cart.
 */
public class WeShopDetailPageView extends LinearLayout {

    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread whichever
     * thread posts it.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper());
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
    /**
     * Both option indexes and the sku id start at -1, meaning nothing has been chosen; only the
     * static setters change them.
     */
    private int firstSpecIndex = -1;
    private int secondSpecIndex = -1;
    private long skuId = -1;
    /**
     * Parsed from the goods price in bind, then replaceable through setUnitPrice.
     */
    private double unitPrice;
    /** Whether the options panel is still closed. */
    private Boolean collapsed = Boolean.TRUE;
    /**
     * Only written and read through the static accessors; nothing in this class sets it.
     */
    private boolean animating;

    public WeShopDetailPageView(Context context) {
        super(context);
        // Vertical, so the tab bar that bindComments inserts at index 0 stacks above the page
        // layout and the comment panel.
        setOrientation(VERTICAL);
    }

    /**
     * Shows the goods' detail that was loaded.
     */
    public void bind(BaseActivity activity, ActionItem item, DetailPageConfig config) {
        this.activity = activity;
        this.actionItem = item;
        this.detail = config.detail;
        // Created once per bind and handed out through getProgressDialog.
        progressDialog = LoadingDialog.create(activity);
        // Inflated with no parent, so the XML root's layout params are dropped and addView
        // supplies match-parent params instead.
        layout = LayoutInflater.from(activity).inflate(R.layout.weshop_detail_page, null);
        addView(layout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        GoodsInfo goods = detail.goods;
        activity.setTitleBar(goods.title, null);
        LinearLayout pictures = (LinearLayout) layout.findViewById(R.id.weshop_detail_pictures);
        // One square image per picture, half the screen wide: a 1080 px screen gives 540 x 540,
        // loaded at that size from the resolved URL.
        for (int i = 0; i < detail.pictures.size(); i++) {
            ImageView image = new ImageView(activity);
            pictures.addView(image, new LayoutParams(activity.screenWidth / 2, activity.screenWidth / 2));
            activity.imageLoader.loadImage(activity, ApiClient.resolveImageUrl(activity, detail.pictures.get(i), 0, 0),
                    image, activity.screenWidth / 2, activity.screenWidth / 2, null, 0);
        }
        // The click listener sits on the whole strip, not on each image.
        pictures.setOnClickListener(new ShowPicturesClickListener(this));
        // Each user picture's imageUrl is overwritten in place with its resolved URL before the
        // grid's adapter receives the same list.
        for (Object picture : detail.userPictures) {
            ((unnamed.PicItem) picture).imageUrl = ApiClient.resolveImageUrl(activity, String.valueOf(((unnamed.PicItem) picture).imageUrl), 0, 0);
        }
        ((android.widget.GridView) layout.findViewById(R.id.weshop_detail_user_pictures)).setAdapter(new unnamed.DetailImageAdapter(this, detail.userPictures));
        ((TextView) layout.findViewById(R.id.weshop_detail_title)).setText(goods.title);
        ((TextView) layout.findViewById(R.id.weshop_detail_description)).setText(goods.description);
        priceText = (TextView) layout.findViewById(R.id.weshop_detail_price);
        stockText = (TextView) layout.findViewById(R.id.weshop_detail_stock);
        // Double.parseDouble throws NumberFormatException on a non-numeric price and
        // NullPointerException on a null one, so the price value must be a plain number.
        unitPrice = Double.parseDouble(goods.price.value);
        // Two decimals in the default locale, so "12.5" shows as the symbol followed by "12.50".
        priceText.setText(goods.price.currencySymbol + String.format("%.2f", unitPrice));
        TextView shopText = (TextView) layout.findViewById(R.id.weshop_detail_shop);
        shopText.setText(detail.profile.name);
        shopText.setOnClickListener(new ShopLinkClickListener(this));
        layout.findViewById(R.id.weshop_detail_comments).setOnClickListener(new GoodsCommentsClickListener(this));
        favoriteText = (TextView) layout.findViewById(R.id.weshop_detail_favorite);
        // An already favourited shop shows the done text; otherwise the add text.
        favoriteText.setText(detail.shop.favorited ? R.string.status_done : R.string.favorite_add);
        favoriteText.setOnClickListener(new FavoriteClickListener(this));
        specPanel = layout.findViewById(R.id.weshop_detail_spec_panel);
        arrowView = layout.findViewById(R.id.weshop_detail_arrow);
        ((TextView) layout.findViewById(R.id.weshop_detail_first_spec_name)).setText(goods.firstSpecName);
        ((TextView) layout.findViewById(R.id.weshop_detail_second_spec_name)).setText(goods.secondSpecName);
        // Each row gets one shared listener for all its options, and the returned arrays keep the
        // options' order, so view i stands for option i.
        firstSpecViews = specViews(goods.firstSpecs, R.id.weshop_detail_first_specs, new FirstSpecClickListener(this));
        secondSpecViews = specViews(goods.secondSpecs, R.id.weshop_detail_second_specs,
                new SecondSpecClickListener(this));
        countPicker = new MyRange(activity);
        ((LinearLayout) layout.findViewById(R.id.weshop_detail_count)).addView(countPicker);
        cartBadge = (TextView) layout.findViewById(R.id.weshop_detail_cart_badge);
        // The badge changes only when the cart has items; with zero it keeps the layout's own
        // visibility.
        if (MyApplication.cartCount > 0) {
            cartBadge.setVisibility(View.VISIBLE);
            cartBadge.setText("" + MyApplication.cartCount);
        }
        layout.findViewById(R.id.weshop_detail_add_cart).setOnClickListener(new AddToCartClickListener(this));
        // Both helpers read layout, detail and arrowView, so they must run after everything above.
        bindComments(config);
        bindParts(config);
    }

    /**
     * Builds one bordered label per option in the given container and returns them in list order;
     * an empty list gives an empty array, and a null option reads "null".
     */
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
        // skus is laid out flat, one block of count entries per first option, at index first *
        // count + second. With 3 second options and firstSpecIndex 1, entries 3, 4 and 5 are
        // checked. firstSpecIndex must already be 0 or more, because -1 would give negative
        // indexes.
        int count = view.detail.goods.secondSpecs.size();
        for (int i = 0; i < count; i++) {
            view.secondSpecViews[i].setEnabled(view.detail.goods.skus[view.firstSpecIndex * count + i] != null);
        }
    }

    /**
     * The static accessors below give the helper classes direct access to the private fields, with
     * no checks or copies.
     */
    public static BaseActivity getActivity(WeShopDetailPageView view) {
        return view.activity;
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

    public static Handler getUiHandler(WeShopDetailPageView view) {
        return view.uiHandler;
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

    /**
     * -1 until a first option has been chosen.
     */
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

    /**
     * Moves the panel's top and bottom by offset pixels without a layout pass, so the next layout
     * puts it back where its params place it.
     */
    public static void offsetSpecPanel(WeShopDetailPageView view, int offset) {
        view.specPanel.offsetTopAndBottom(offset);
    }

    /**
     * Returns the Boolean object itself, starting as Boolean.TRUE.
     */
    public static Boolean isCollapsed(WeShopDetailPageView view) {
        return view.collapsed;
    }

    public static void setCollapsed(WeShopDetailPageView view, Boolean collapsed) {
        view.collapsed = collapsed;
    }

    public static void setAnimating(WeShopDetailPageView view, boolean animating) {
        view.animating = animating;
    }

    // The comment tab. Tab 1 is the goods' detail above, tab 2 its comments ready to write, and
    // tab 0 the comments with the input at rest (after a post, or a tap beside the input).
    private unnamed.DetailInfoLoadTask detailTask;
    private unnamed.DetailCommentLoadTask commentTask;
    private TextView firstTab;
    private TextView secondTab;
    private LinearLayout commentPanel;
    private android.widget.EditText commentInput;
    private android.view.inputmethod.InputMethodManager inputMethodManager;
    private android.widget.ListView commentList;
    private LinearLayout emptyLayout;
    private TextView emptyText;
    private unnamed.DetailCommentAdapter commentAdapter;
    /**
     * The reply fields are held here only for the accessors; nothing in this class reads them.
     */
    private String replyPrefix;
    private long replyCommentId;
    private long replyUserId;

    /** Adds the tabs and the comment tab (input, the latest comments), then loads them. */
    private void bindComments(DetailPageConfig config) {
        // Fetched once here and used by setTab(0) to hide the keyboard.
        inputMethodManager = (android.view.inputmethod.InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        LinearLayout tabs = new LinearLayout(activity);
        firstTab = new TextView(activity);
        firstTab.setText(R.string.weshop_detail_tab_info);
        firstTab.setOnClickListener(new unnamed.DetailFirstTabListener(this));
        tabs.addView(firstTab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        secondTab = new TextView(activity);
        secondTab.setText(R.string.weshop_detail_tab_comments);
        secondTab.setOnClickListener(new unnamed.DetailSecondTabListener(this));
        tabs.addView(secondTab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        // Inserted at index 0, above the page layout that bind already added.
        addView(tabs, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // With zero height and weight 1, the page layout and the comment panel share the height
        // left under the tabs. setTab shows only one of them, so the visible one gets all of it.
        layout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

        commentPanel = new LinearLayout(activity);
        commentPanel.setOrientation(VERTICAL);
        // A tap on the panel's background, outside the input and list, goes to this listener.
        commentPanel.setOnClickListener(new unnamed.DetailTabClickListener(this));
        LinearLayout input = new LinearLayout(activity);
        commentInput = new android.widget.EditText(activity);
        commentInput.setHint(R.string.comment_hint);
        commentInput.setBackgroundResource(R.drawable.input_gray_text);
        input.addView(commentInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        android.widget.Button send = new android.widget.Button(activity);
        send.setText(R.string.comment_send);
        send.setOnClickListener(new unnamed.DetailCommentSendClickListener(this));
        input.addView(send);
        commentPanel.addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        commentList = new android.widget.ListView(activity);
        // The list takes the panel's leftover height below the input row.
        commentPanel.addView(commentList, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        emptyLayout = new LinearLayout(activity);
        emptyText = new TextView(activity);
        emptyLayout.addView(emptyText);
        commentPanel.addView(emptyLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // the list and its empty text take turns as comments come and go
        commentList.setEmptyView(emptyLayout);
        // Added after the page layout, so the children run tabs, page layout, comment panel.
        addView(commentPanel, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        // Must follow the creation of every view setTab touches: both tabs, the panel and the
        // input.
        setTab(1);
        // The load starts only once every view it may fill exists.
        new unnamed.DetailPageLoader(this, config).load();
    }

    /** Shows the detail (1) or the comments (0 with the input at rest, 2 ready to write). */
    public void setTab(int tab) {
        // Any value other than 1 shows the comments; a value other than 0 or 2 also leaves the
        // input untouched.
        layout.setVisibility(tab == 1 ? VISIBLE : GONE);
        commentPanel.setVisibility(tab == 1 ? GONE : VISIBLE);
        firstTab.setSelected(tab == 1);
        secondTab.setSelected(tab != 1);
        if (tab == 0) {
            commentInput.setBackgroundResource(R.drawable.input_gray_text);
            commentInput.clearFocus();
            // The keyboard is hidden through the input's window token, so this only has an effect
            // while the input is attached to a window.
            inputMethodManager.hideSoftInputFromWindow(commentInput.getWindowToken(), 0);
        } else if (tab == 2) {
            commentInput.setBackgroundResource(R.drawable.box_bottom_opened);
            // Focus is requested, but this method never asks the input method to show the
            // keyboard.
            commentInput.requestFocus();
        }
    }

    /** A comment could not be sent: the server's message. */
    public static void showCommentError(WeShopDetailPageView view, Context context, Object message) {
        // context must be a BaseActivity or the cast throws, and a null message shows as "null".
        showMessage(view, (BaseActivity) context, String.valueOf(message));
    }

    public static unnamed.DetailInfoLoadTask getDetailTask(WeShopDetailPageView view) {
        return view.detailTask;
    }

    public static void setDetailTask(WeShopDetailPageView view, unnamed.DetailInfoLoadTask task) {
        view.detailTask = task;
    }

    public static unnamed.DetailCommentLoadTask getCommentTask(WeShopDetailPageView view) {
        return view.commentTask;
    }

    public static void setCommentTask(WeShopDetailPageView view, unnamed.DetailCommentLoadTask task) {
        view.commentTask = task;
    }

    public static android.widget.EditText getCommentInput(WeShopDetailPageView view) {
        return view.commentInput;
    }

    public static android.view.inputmethod.InputMethodManager getInputMethodManager(WeShopDetailPageView view) {
        return view.inputMethodManager;
    }

    public static android.widget.ListView getCommentList(WeShopDetailPageView view) {
        return view.commentList;
    }

    public static View getEmptyLayout(WeShopDetailPageView view) {
        return view.emptyLayout;
    }

    public static TextView getEmptyTextView(WeShopDetailPageView view) {
        return view.emptyText;
    }

    public static unnamed.DetailCommentAdapter getCommentAdapter(WeShopDetailPageView view) {
        return view.commentAdapter;
    }

    public static void setCommentAdapter(WeShopDetailPageView view, unnamed.DetailCommentAdapter adapter) {
        view.commentAdapter = adapter;
    }

    public static String getReplyPrefix(WeShopDetailPageView view) {
        return view.replyPrefix;
    }

    public static void setReplyPrefix(WeShopDetailPageView view, String prefix) {
        view.replyPrefix = prefix;
    }

    public static long getReplyCommentId(WeShopDetailPageView view) {
        return view.replyCommentId;
    }

    public static void setReplyCommentId(WeShopDetailPageView view, long id) {
        view.replyCommentId = id;
    }

    public static long getReplyUserId(WeShopDetailPageView view) {
        return view.replyUserId;
    }

    public static void setReplyUserId(WeShopDetailPageView view, long id) {
        view.replyUserId = id;
    }

    // The pictures' gallery, buy now, the shop's links and the detail's actions.

    private DetailPageConfig config;
    private DetailGallery gallery;
    /** Whether the gallery was last moved by hand (the auto-scroll clears it). */
    private boolean manualScroll;
    /** Whether the auto-scroll goes back towards the first picture. */
    private boolean scrollBackward;

    private void bindParts(DetailPageConfig config) {
        this.config = config;
        // The title's parent is the column that gets the gallery at index 0, above the title, and
        // the links row at its end.
        LinearLayout column = (LinearLayout) layout.findViewById(R.id.weshop_detail_title).getParent();
        gallery = new DetailGallery(activity);
        gallery.setAdapter(new DetailGalleryAdapter(this, config.pictures.urls));
        gallery.setOnItemClickListener(new DetailAlbumItemClickListener(this));
        // Hidden when the config has no picture URLs; isGalleryVisible reports this state.
        gallery.setVisibility(config.pictures.urls.isEmpty() ? View.GONE : View.VISIBLE);
        // Height is screenWidth * 739 / 1000 in integer arithmetic: a 1080 px screen gives 798120
        // / 1000 = 798.
        column.addView(gallery, 0, new LayoutParams(LayoutParams.MATCH_PARENT, activity.screenWidth * 739 / 1000));
        Thread scroller = new Thread(new DetailAutoScrollRunnable(this));
        // A daemon thread does not keep the process alive when only daemon threads are left. A new
        // thread starts on each bindParts call.
        scroller.setDaemon(true);
        scroller.start();
        arrowView.setOnClickListener(new DetailExpandClickListener(this));

        // Inflated against the column so its layout params are built for a LinearLayout, but not
        // attached until the next line.
        View links = LayoutInflater.from(activity).inflate(R.layout.weshop_detail_links, column, false);
        column.addView(links);
        links.findViewById(R.id.weshop_detail_buy_now).setOnClickListener(new BuyNowClickListener(this));
        links.findViewById(R.id.weshop_detail_messages).setOnClickListener(new DetailMessagesClickListener(this));
        // The page link and the icon show only when connectedUrl is non-null, each with its own
        // listener instance.
        link(links, R.id.weshop_detail_shop_page, detail.profile.connectedUrl != null, new ShopPageLinkClickListener(this));
        link(links, R.id.weshop_detail_shop_icon, detail.profile.connectedUrl != null, new ShopPageLinkClickListener(this));
        // hpUid and altHpUid must be non-null, because length() is called on them.
        link(links, R.id.weshop_detail_owner, detail.profile.hpUid.length() > 0, new OwnerProfileClickListener(this));
        link(links, R.id.weshop_detail_contact, detail.profile.altHpUid.length() > 0, new ContactProfileClickListener(this));

        // With no actions and no more-action, no popup is built and the touch forwarding is left
        // unset.
        if (detail.actions.isEmpty() && detail.moreAction == null) {
            return;
        }
        View actions = LayoutInflater.from(activity).inflate(R.layout.weshop_detail_actions, null);
        int[] ids = {R.id.weshop_detail_action1, R.id.weshop_detail_action2, R.id.weshop_detail_action3};
        View.OnClickListener[] listeners = {new OpenFirstItemClickListener(this), new OpenSecondItemClickListener(this),
                new OpenThirdItemClickListener(this)};
        // At most three actions get a button. Extra actions get none, and slots with no action
        // keep the layout's own visibility: with two actions only the first two slots are set.
        for (int i = 0; i < ids.length && i < detail.actions.size(); i++) {
            TextView button = (TextView) actions.findViewById(ids[i]);
            // Each entry must be a DetailAction whose action is an ActionItem, because its name
            // labels the button.
            button.setText(((ActionItem) ((DetailAction) detail.actions.get(i)).action).name);
            link(actions, ids[i], true, listeners[i]);
        }
        // The more button shows only when moreAction is non-null.
        link(actions, R.id.weshop_detail_more, detail.moreAction != null, new ActivityLaunchClickListener(this));
        // The popup is stored on the activity, where onAttachedToWindow and onDetachedFromWindow
        // reach it.
        activity.popupWindow = new PopupWindow(actions, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Touches on the activity's content go through the toggle listener built with this view.
        activity.contentLayout.setDispatchTouchListener(new ContentTouchForwarder(new TouchableToggleListener(this)));
    }

    /** Shows the view with its listener where it has a target, else hides it. */
    private static void link(View parent, int id, boolean shown, View.OnClickListener listener) {
        // A null listener clears any earlier one, so a hidden view is also not clickable.
        View view = parent.findViewById(id);
        view.setVisibility(shown ? View.VISIBLE : View.GONE);
        view.setOnClickListener(shown ? listener : null);
    }

    /** The detail's actions stand at the bottom of the screen while the page shows. */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Skipped before bind and when the popup is already showing. A popup built after
        // attachment is not shown here.
        if (activity != null && activity.popupWindow != null && !activity.popupWindow.isShowing()) {
            activity.popupWindow.showAtLocation(this, Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The popup is dismissed before the view's own detach work.
        if (activity != null && activity.popupWindow != null) {
            activity.popupWindow.dismiss();
        }
        super.onDetachedFromWindow();
    }

    public static DetailPageConfig getDetailInfo(WeShopDetailPageView view) {
        return view.config;
    }

    public static DetailGallery getGallery(WeShopDetailPageView view) {
        return view.gallery;
    }

    public static boolean isGalleryVisible(WeShopDetailPageView view) {
        return view.gallery.getVisibility() == View.VISIBLE;
    }

    public static void setManualScroll(WeShopDetailPageView view, boolean manualScroll) {
        view.manualScroll = manualScroll;
    }

    public static boolean isScrollBackward(WeShopDetailPageView view) {
        return view.scrollBackward;
    }

    public static void setScrollBackward(WeShopDetailPageView view, boolean backward) {
        view.scrollBackward = backward;
    }

    public static boolean isAnimating(WeShopDetailPageView view) {
        return view.animating;
    }

    /** A message of the page's own work, in a dialog that its button closes. */
    public static void showMessage(WeShopDetailPageView view, BaseActivity activity, String message) {
        // The dialog's only button runs the page's dismiss listener, built with this view.
        new android.app.AlertDialog.Builder(activity).setIcon(R.drawable.icon).setTitle(R.string.error).setMessage(message)
                .setPositiveButton(android.R.string.ok, new unnamed.DetailPageDismissListener(view)).show();
    }
}

/*
 * Shows one action's screen, with a title bar, a menu bar, tabs for the group's actions when there
 * are two or more, and a content view. onCreate reads the ActionItem and InnerItem extras and
 * builds the bars. createView then picks the content view in three steps: first by which extra the
 * intent carries, then by actionType, then by type. Views hook into this screen's lifecycle
 * through the public callback fields, which each lifecycle method calls only when they are
 * non-null. selectItem swaps the content to another action of the group in place, and the static
 * scrollStep and setScrolling let a background task slide the new content in.
 */
package cn.ralrotra.client3088934;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3088934.component.LayoutRelative;
import cn.ralrotra.client3088934.view.ActionView;
import cn.ralrotra.client3088934.view.BaseMenuBar;
import cn.ralrotra.client3088934.view.CShakeView;
import cn.ralrotra.client3088934.view.InnerWebView;
import cn.ralrotra.client3088934.view.ModulePageView;
import cn.ralrotra.client3088934.view.CListView;
import cn.ralrotra.client3088934.view.CommodityDetailPageView;
import cn.ralrotra.client3088934.view.ContentShowView;
import cn.ralrotra.client3088934.view.PersonDetailPageView;
import cn.ralrotra.client3088934.view.WeShopCommentListView;
import cn.ralrotra.client3088934.view.WeiboDetailPageView;
import cn.ralrotra.client3088934.view.MListView;
import cn.ralrotra.client3088934.view.CListFullView;
import cn.ralrotra.client3088934.view.CListGalleryView;
import cn.ralrotra.client3088934.view.CListGMapView;
import cn.ralrotra.client3088934.view.CListMapView;
import cn.ralrotra.client3088934.view.CListGridImgTxtView;
import cn.ralrotra.client3088934.view.CListGridView;
import cn.ralrotra.client3088934.view.WeShopAlbumView;
import cn.ralrotra.client3088934.view.WeShopEvaluationView;
import cn.ralrotra.client3088934.view.WeShopLogisticView;
import cn.ralrotra.client3088934.view.WeShopMyOrderView;
import cn.ralrotra.client3088934.view.WeShopOrderDetailPage;
import cn.ralrotra.client3088934.view.WeShopPersonalCenterView;
import cn.ralrotra.client3088934.view.WeShopPicturesView;
import cn.ralrotra.client3088934.view.WeShopUserInfoView;
import cn.ralrotra.client3088934.view.WeShopAroundDetailView;
import cn.ralrotra.client3088934.view.WeShopAroundView;
import cn.ralrotra.client3088934.view.WeShopDetailPageView;
import cn.ralrotra.client3088934.view.WeShopFinishView;
import cn.ralrotra.client3088934.view.WeShopFriendDynamicView;
import cn.ralrotra.client3088934.view.WeShopOrderCartView;
import cn.ralrotra.client3088934.view.WeShopOrderSubmitView;
import cn.ralrotra.client3088934.view.WeShopReceiverAddressAddView;
import cn.ralrotra.client3088934.view.WeShopReceiverAddressDetailView;
import cn.ralrotra.client3088934.view.WeShopReceiverAddressMgtView;
import cn.ralrotra.client3088934.view.WeShopSelectCityView;
import cn.ralrotra.client3088934.view.WeShopLoginView;
import cn.ralrotra.client3088934.view.WeShopMessageHistroyListView;
import cn.ralrotra.client3088934.view.WeShopShopHomeView;

import unnamed.ActionHolder;
import unnamed.ActionLauncher;
import unnamed.ActivityIndexClickListener;
import unnamed.ActivityTouchListener;
import unnamed.ChunkedProgressTask;
import unnamed.TitledItemView;
import unnamed.ActionItem;
import unnamed.ApiResult;
import unnamed.LoginUser;
import unnamed.OrderItem;
import unnamed.PageResponse;
import unnamed.PicCover;
import unnamed.ActivityResultCallback;
import unnamed.ApiClient;
import unnamed.AsyncImageLoader;
import unnamed.FormShowList;
import unnamed.GalleryData;
import unnamed.CommodityDetailResult;
import unnamed.ContentMenuHelper;
import unnamed.DestroyCallback;
import unnamed.GridData;
import unnamed.InnerItem;
import unnamed.ListPageResult;
import unnamed.Loadable;
import unnamed.MapViewPauseHelper;
import unnamed.MapViewStateRestorer;
import unnamed.DetailPageConfig;
import unnamed.FriendDynamicResult;
import unnamed.MenuListener;
import unnamed.ShopHomeIndex;
import unnamed.ShopHomeLoadTask;
import unnamed.ShopListResult;
import unnamed.ModulePage;
import unnamed.PersonDetailResult;
import unnamed.SaveStateCallback;
import unnamed.StateCallback;

import java.util.ArrayList;

/**
 * The screen an action opens: a title bar, the view that the action's type names in the content
 * area, and the menu with the actions of the group it was opened from.
 */
public class BaseActivity extends Activity implements MenuListener {

    /**
     * The action whose view is shown; selectItem replaces it with the tapped group entry.
     */
    public ActionItem actionItem;
    /**
     * Carries the group whose items fill the menu and the tabs; null when the intent has no
     * InnerItem, which leaves only the fixed menu entries and no tabs.
     */
    public InnerItem innerItem;
    /**
     * The area createView's view fills; selectItem empties it before adding the next view, and
     * ShopHomeLoadTask fills it on its own for type 200010.
     */
    public LayoutRelative contentLayout;
    public TextView titleText;
    /**
     * Handed to the menu bar in onCreate.
     */
    public AsyncImageLoader imageLoader = new AsyncImageLoader();
    /**
     * The screen's width in pixels, read once in onCreate; selectItem uses it as the sliding
     * distance.
     */
    public int screenWidth;
    /** The view's part of onActivityResult, where it has one. */
    public ActivityResultCallback resultCallback;
    /**
     * Created in onCreate and added as the last child of the content area's parent.
     */
    private BaseMenuBar menuBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers every instance with the application's session manager before anything else.
        MyApplication.sessionManager.register(this);
        actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
        innerItem = (InnerItem) getIntent().getSerializableExtra("InnerItem");
        // When no ActionItem extra is present, a blank one stands in, so the title and the
        // switches in createView read its fields instead of failing on null.
        if (actionItem == null) {
            // a screen of its own ("isExtends"), opened without an action, fills the content area itself
            actionItem = new ActionItem();
        }
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        // The layout must be set before the lookups below, and titleText must be found before
        // setTitleBar runs.
        setContentView(R.layout.base_activity);
        titleText = (TextView) findViewById(R.id.title_text);
        contentLayout = (LayoutRelative) findViewById(R.id.content_layout);
        // a screen that extends this one ("isExtends") has no action: it fills the content itself
        boolean isExtends = getIntent().getBooleanExtra("isExtends", false);
        setTitleBar(isExtends ? "" : actionItem.name, null);
        menuBar = new BaseMenuBar(this);
        ((ViewGroup) contentLayout.getParent()).addView(menuBar);
        // menuItems reads innerItem, so the extras must be read before this line.
        menuBar.bind(this, menuItems(), innerItem, imageLoader, this);
        contentLayout.setDispatchTouchListener(new ActivityTouchListener(this));
        // Runs after the menu bar is added, so the tabs are inserted at index 1 of the same
        // parent.
        showGroupTabs();
        findViewById(R.id.menu_button).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                toggleMenu();
            }
        });
        // A null view leaves the content area empty. That happens for type 8, which starts another
        // screen, for type 200010, whose task fills the area later, and for any unmatched type.
        View view = isExtends ? null : createView();
        if (view != null) {
            contentLayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * The view for the action's type.
     */
    protected View createView() {
        // Extras are checked in this fixed order and the first match wins; an intent carrying both
        // ModulePage and HtmlPageInfo, for example, gets the module page.
        if (getIntent().hasExtra("ModulePage")) {
            ModulePageView modulePageView = new ModulePageView(this);
            modulePageView.bind(this, actionItem, (ModulePage) getIntent().getSerializableExtra("ModulePage"));
            return modulePageView;
        }
        if (getIntent().hasExtra("ApiFormShowList")) {
            ActionView actionView = new ActionView(this);
            actionView.bind(this, actionItem, (FormShowList) getIntent().getSerializableExtra("ApiFormShowList"), 0);
            return actionView;
        }
        if (getIntent().hasExtra("HomePage")) {
            WeShopPersonalCenterView center = new WeShopPersonalCenterView(this);
            center.bind(this, actionItem, (PageResponse) getIntent().getSerializableExtra("HomePage"));
            return center;
        }
        if (getIntent().hasExtra("CoverInfo")) {
            WeShopAlbumView albumView = new WeShopAlbumView(this);
            albumView.bind(this, (PicCover) getIntent().getSerializableExtra("CoverInfo"),
                    getIntent().getParcelableArrayListExtra("SelectedPics"));
            return albumView;
        }
        if (getIntent().hasExtra("UserInfo")) {
            WeShopUserInfoView userInfoView = new WeShopUserInfoView(this);
            userInfoView.setUserInfo(this, (ApiResult) getIntent().getSerializableExtra("UserInfo"),
                    getIntent().getStringExtra("PlusParams"));
            return userInfoView;
        }
        if (getIntent().hasExtra("ShopHomeIndex")) {
            WeShopShopHomeView shopHomeView = new WeShopShopHomeView(this);
            shopHomeView.bind(this, actionItem, (ShopHomeIndex) getIntent().getSerializableExtra("ShopHomeIndex"));
            return shopHomeView;
        }
        if (getIntent().hasExtra("WeShopItemInfo")) {
            WeShopDetailPageView detailView = new WeShopDetailPageView(this);
            detailView.bind(this, actionItem, (DetailPageConfig) getIntent().getSerializableExtra("WeShopItemInfo"));
            return detailView;
        }
        if (getIntent().hasExtra("ShopList")) {
            WeShopAroundView aroundView = new WeShopAroundView(this);
            // The district list is read without a presence check; when the extra is absent, the
            // view gets null.
            aroundView.bind(this, (ArrayList) getIntent().getSerializableExtra("DistrictList"), actionItem,
                    (ShopListResult) getIntent().getSerializableExtra("ShopList"));
            return aroundView;
        }
        if (getIntent().hasExtra("AroundShopDetail")) {
            WeShopAroundDetailView aroundDetailView = new WeShopAroundDetailView(this);
            aroundDetailView.setData(this, getIntent().getStringExtra("AroundShopDetail"));
            return aroundDetailView;
        }
        if (getIntent().hasExtra("FriendDynamicList")) {
            WeShopFriendDynamicView dynamicView = new WeShopFriendDynamicView(this);
            dynamicView.bind(this, (FriendDynamicResult) getIntent().getSerializableExtra("FriendDynamicList"));
            return dynamicView;
        }
        if (getIntent().hasExtra("HtmlPageInfo")) {
            // The detail view is chosen by the action's contentType; see createDetailView.
            return createDetailView((ActionHolder) getIntent().getSerializableExtra("HtmlPageInfo"));
        }
        // the buying screens opened by their action type
        switch (actionItem.actionType) {
            case 210:
                WeShopReceiverAddressMgtView addresses = new WeShopReceiverAddressMgtView(this);
                addresses.bind(this, actionItem);
                return addresses;
            case 230:
                WeShopOrderSubmitView buyNow = new WeShopOrderSubmitView(this);
                buyNow.bind(this, actionItem);
                return buyNow;
            case 200003:
                WeShopFinishView finish = new WeShopFinishView(this);
                finish.bind(this, actionItem);
                return finish;
            case 240:
                // a message to a user ("&toUID=N"): the messages, with a box to send one
                WeShopMessageHistroyListView toUser = new WeShopMessageHistroyListView(this);
                toUser.bind(this, actionItem);
                return toUser;
            case 211:
                WeShopReceiverAddressAddView firstAddress = new WeShopReceiverAddressAddView(this);
                firstAddress.bind(this, actionItem);
                return firstAddress;
            case 200009:
                // a user's page, as type 200009 opens it
                PersonDetailPageView user = new PersonDetailPageView(this);
                // No preloaded page is passed, unlike the person view built in createDetailView
                // for content type 301.
                user.init(this, actionItem, null);
                return user;
        }
        switch (actionItem.type) {
            case 211:
            case 213:
                WeShopReceiverAddressAddView addressForm = new WeShopReceiverAddressAddView(this);
                addressForm.bind(this, actionItem);
                return addressForm;
            case 220:
                WeShopOrderCartView cart = new WeShopOrderCartView(this);
                cart.bind(this, actionItem);
                return cart;
            case 200004:
                WeShopReceiverAddressDetailView address = new WeShopReceiverAddressDetailView(this);
                address.bind(this, actionItem);
                return address;
            case 240:
                WeShopMyOrderView orders = new WeShopMyOrderView(this);
                orders.bind(this, actionItem);
                return orders;
            case 241:
                WeShopOrderDetailPage detail = new WeShopOrderDetailPage(this);
                detail.bind(this, actionItem);
                return detail;
            case 244:
                WeShopLogisticView logistics = new WeShopLogisticView(this);
                logistics.bind(this, actionItem);
                return logistics;
            case 242:
                WeShopEvaluationView evaluation = new WeShopEvaluationView(this);
                evaluation.bind(this, actionItem);
                return evaluation;
            case 200005:
                WeShopSelectCityView cities = new WeShopSelectCityView(this);
                cities.bind(this, actionItem);
                return cities;
            case 221:
            case 222:
                WeShopCommentListView comments = new WeShopCommentListView(this);
                comments.bind(this, actionItem);
                return comments;
            case 200009:
                PersonDetailPageView person = new PersonDetailPageView(this);
                person.init(this, actionItem, null);
                return person;
            case 200002:
                // a goods item's pictures
                WeShopPicturesView picturesView = new WeShopPicturesView(this);
                picturesView.bind(this, (java.util.List) getIntent().getSerializableExtra("Pictures"));
                return picturesView;
            case 250:
                // the menu's messages
                WeShopMessageHistroyListView messageView = new WeShopMessageHistroyListView(this);
                messageView.bind(this, actionItem);
                return messageView;
            case 200010:
                // a shop's link: its home page loads into the content area
                new ShopHomeLoadTask(this, actionItem, -1, innerItem, contentLayout, new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)).execute();
                return null;
            case 1:
                CListView listView = new CListView(this);
                listView.bind(this, actionItem);
                return listView;
            case 5:
                MListView mListView = new MListView(this);
                mListView.bind(this, actionItem);
                return mListView;
            case 2:
                CListFullView fullView = new CListFullView(this);
                fullView.bind(this, actionItem);
                return fullView;
            case 3:
                CListGridView gridView = new CListGridView(this);
                gridView.bind(this, actionItem);
                return gridView;
            case 4:
                CListGridImgTxtView imgTxtView = new CListGridImgTxtView(this);
                imgTxtView.bind(this, actionItem);
                return imgTxtView;
            case 200001:
                WeShopLoginView loginView = new WeShopLoginView(this);
                loginView.bind(this, actionItem);
                return loginView;
            case 6:
                CListGalleryView galleryView = new CListGalleryView(this);
                galleryView.bind(this, actionItem);
                return galleryView;
            case 7:
                CListMapView mapView = new CListMapView(this);
                mapView.bind(this, actionItem);
                return mapView;
            case 8:
                // the Google-style map is a screen of its own
                startActivity(new Intent(getIntent()).setClass(this, CListGMapView.class));
                finish();
                return null;
            case 80:
                CShakeView shakeView = new CShakeView(this);
                shakeView.bind(this, actionItem);
                return shakeView;
            case 81:
                InnerWebView innerWebView = new InnerWebView(this);
                innerWebView.bind(this, actionItem);
                return innerWebView;
            default:
                return null;
        }
    }

    /**
     * The menu's entries: the group's actions, then home, messages, more and quit.
     */
    private ArrayList menuItems() {
        // The group's own actions come first, then four entries that carry only a menuType. A
        // group of 3 items gives 7 entries; no group gives 4.
        ArrayList items = new ArrayList();
        if (innerItem != null && innerItem.group != null) {
            items.addAll(innerItem.group.items);
        }
        // The order of this array is the order of the fixed entries on the bar.
        for (int menuType : new int[] {100, 105, 102, 101}) {
            ActionItem item = new ActionItem();
            item.menuType = menuType;
            items.add(item);
        }
        return items;
    }

    private void toggleMenu() {
        // View.isShown is true only when the bar and all its ancestors are visible.
        if (menuBar.isShown()) {
            menuBar.hide();
        } else {
            menuBar.show();
        }
    }

    /**
     * Public so that other classes can close the bar.
     */
    public void closeMenu() {
        menuBar.hide();
    }

    /**
     * The menu's "more": the options list.
     */
    public void onMenuAction() {
        // The bar is hidden before the options screen starts, so it is closed when the user comes
        // back.
        menuBar.hide();
        Intent intent = new Intent(this, OptionListActivity.class);
        // Sets the flag that onCreate reads to leave the title empty and skip createView.
        intent.putExtra("isExtends", true);
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The menu key toggles this screen's own bar; returning true marks the key as handled.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            toggleMenu();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Every title setter in this class routes here; the second argument is not used.
     */
    public void setTitleBar(String title, Object extra) {
        titleText.setText(title);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The view's callback runs first. The two checks below are independent of it and of each
        // other, so one result can trigger more than one of them.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCallback != null) {
            resultCallback.onActivityResult(requestCode, resultCode, data);
        }
        // a screen opened for 60234 that ends with 2 asks this one to reload (as HtmlModeActivity does)
        if (requestCode == 60234 && resultCode == 2 && reloadCallback != null) {
            // reloadCallback is the only callback field that no lifecycle method calls; it is
            // reached only from here.
            reloadCallback.onReload();
        }
        // paid (the pay screen ends with 10009): on to the finish page, as an order with nothing to
        // pay goes (CartSubmitRunnable, SubmitOrderRunnable)
        if (requestCode == 60234 && resultCode == 10009) {
            // The finish screen is opened as a fresh BaseActivity. Its actionType 200003 makes
            // createView build WeShopFinishView, and "buyok" marks the purchase as done.
            ActionItem finish = new ActionItem();
            finish.actionType = 200003;
            Intent intent = new Intent(this, BaseActivity.class).putExtra("buyok", true).putExtra("ActionItem", finish);
            // toUID is added only while an order submit view is the first child of the content
            // area. It is taken from the seller of the first order item, so the order must hold at
            // least one item.
            if (contentLayout.getChildAt(0) instanceof WeShopOrderSubmitView) {
                intent.putExtra("toUID", ((OrderItem) WeShopOrderSubmitView.getOrderInfo(
                        (WeShopOrderSubmitView) contentLayout.getChildAt(0)).itemList.get(0)).sellerId);
            }
            // The same request code 60234 is used, so the finish screen's own result comes back
            // through this method too.
            startActivityForResult(intent, 60234);
        }
    }

    /** Shown in a list's picture until its own is in (a Bitmap), or none. */
    public Object placeholder;
    /** The picture a cell or a comment's avatar shows until its own has loaded (none where null). */
    public Object defaultImage;

    /** A grid's page has loaded: its title, where it has one, goes to the title bar. */
    public void onDataLoaded(GridData data) {
        // An empty title keeps the current one; title is expected to be non-null.
        if (data.title.length() > 0) {
            setTitleBar(data.title, null);
        }
    }

    /** The view's parts of the screen's resume, pause, state and destroy, where it has them. */
    public Loadable resumeCallback;
    public StateCallback reloadCallback;
    public MapViewPauseHelper pauseHelper;
    public SaveStateCallback saveStateCallback;
    public MapViewStateRestorer stateRestorer;
    public DestroyCallback destroyCallback;

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume records this screen as the application's current activity.
        MyApplication.currentActivity = this;
        if (resumeCallback != null) {
            resumeCallback.load();
        }
    }

    /**
     * Takes what a list's page says of the screen: its title, where it gives one.
     */
    public void applyPageData(ListPageResult page) {
        // A null page is skipped; a page with an empty title leaves the bar as it is.
        if (page != null && page.title.length() > 0) {
            setTitleBar(page.title, null);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (pauseHelper != null) {
            pauseHelper.pauseMap();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // super runs first, so the view adds its state to the bundle the framework has already
        // filled.
        super.onSaveInstanceState(outState);
        if (saveStateCallback != null) {
            saveStateCallback.onSaveState(outState);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Mirrors onSaveInstanceState: the restorer gets the same bundle the save callback filled.
        if (stateRestorer != null) {
            stateRestorer.restoreState(savedInstanceState);
        }
    }

    @Override
    protected void onDestroy() {
        // The view's destroy callback runs before super.onDestroy, while the screen is still
        // whole.
        if (destroyCallback != null) {
            destroyCallback.onDestroy();
        }
        super.onDestroy();
    }

    /** The content area, as the views that let it take a swipe or not reach it. */
    public LayoutRelative scrollLayout;
    /** The content page's menu, where the screen shows one. */
    public ContentMenuHelper menuHelper;

    /**
     * An item's page loaded before the screen opened: the view for the item's content type.
     */
    private View createDetailView(ActionHolder holder) {
        // Only this path sets scrollLayout; screens built by createView's other branches leave it
        // as it was.
        scrollLayout = contentLayout;
        // Any contentType other than 3, 2 or 301, including 0 on a blank ActionItem, falls to
        // ContentShowView.
        switch (actionItem.contentType) {
            case 3:
                WeiboDetailPageView weibo = new WeiboDetailPageView(this);
                weibo.init(this, actionItem, holder);
                return weibo;
            case 2:
                CommodityDetailPageView commodity = new CommodityDetailPageView(this);
                commodity.init(this, actionItem, holder);
                return commodity;
            case 301:
                PersonDetailPageView person = new PersonDetailPageView(this);
                person.init(this, actionItem, holder);
                return person;
            default:
                ContentShowView content = new ContentShowView(this);
                content.init(this, actionItem, holder);
                return content;
        }
    }

    /**
     * The loaded page's information: its title in the title bar.
     */
    public void showInfo(ActionHolder info) {
        // info and its title are expected to be non-null here, unlike the null checks in the
        // setters below.
        if (info.title.length() > 0) {
            setTitleBar(info.title, null);
        }
    }

    /** Shown in a detail's picture until its own is in (a Bitmap), or none. */
    public Object detailPlaceholder;

    /**
     * A commodity's detail is shown: its title in the title bar.
     */
    public void onResultLoaded(CommodityDetailResult result) {
        if (result != null && result.title.length() > 0) {
            setTitleBar(result.title, null);
        }
    }

    /**
     * A person's page is shown: the person's name in the title bar.
     */
    public void showDetailResult(PersonDetailResult result) {
        if (result != null && result.title.length() > 0) {
            setTitleBar(result.title, null);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // With a helper present, it fills the menu and true is returned so the menu shows;
        // otherwise the default behaviour applies.
        if (menuHelper != null) {
            menuHelper.applyMenu(menu);
            return true;
        }
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Runs a command a screen's data carries: an app link (see ApiClient.handleUrl) opens what it
     * names.
     */
    public void runCommand(Object command, Object data) {
        // The command is turned into text with String.valueOf; an empty command is ignored.
        if (command != null && String.valueOf(command).length() > 0) {
            ApiClient.handleUrl(this, String.valueOf(command));
        }
    }

    /**
     * Takes what a gallery's page says of the screen: its title, where it gives one.
     */
    public void applyPageData(GalleryData page) {
        if (page != null && page.title.length() > 0) {
            setTitleBar(page.title, null);
        }
    }

    public void setTitleText(String title) {
        setTitleBar(title, null);
    }

    /** The title a list's server answer gives its screen, where it gives one. */
    public void setNavigation(Object navigation) {
        // Any object's text form becomes the title; null or empty text keeps the current one.
        if (navigation != null && String.valueOf(navigation).length() > 0) {
            setTitleBar(String.valueOf(navigation), null);
        }
    }

    /** The user the screen's calls are made for. */
    public LoginUser userInfo = new LoginUser(MyApplication.instance);

    /** The tabs of the group the screen was opened from (where it has several actions). */
    private LinearLayout groupTabs;
    /**
     * Index of the shown action within the group's items. It stays 0 when no item's name matches
     * the current action, so the first tab is marked.
     */
    private int selectedIndex;
    /** The content is sliding to the selected action's view. */
    private boolean scrolling;

    private void showGroupTabs() {
        // With fewer than two actions there are no tabs, and groupTabs stays null.
        if (innerItem == null || innerItem.group == null || innerItem.group.items.size() < 2) {
            return;
        }
        groupTabs = new LinearLayout(this);
        for (int i = 0; i < innerItem.group.items.size(); i++) {
            ActionItem item = (ActionItem) innerItem.group.items.get(i);
            // The title and the content part of a tab get separate listeners that carry the same
            // index.
            TitledItemView tab = new TitledItemView(this, this);
            tab.titleView.setText(item.name);
            tab.titleView.setOnClickListener(new ActivityIndexClickListener(this, i));
            tab.contentView.setOnClickListener(new ActivityIndexClickListener(this, i));
            // Zero width with weight 1 gives every tab an equal share of the row; 4 tabs get a
            // quarter each.
            groupTabs.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            // Tabs are matched by name, so with duplicate names the last matching tab is marked.
            if (item.name.equals(actionItem.name)) {
                selectedIndex = i;
            }
        }
        ((ViewGroup) contentLayout.getParent()).addView(groupTabs, 1);
        markTab();
    }

    private void markTab() {
        for (int i = 0; i < groupTabs.getChildCount(); i++) {
            ((TitledItemView) groupTabs.getChildAt(i)).contentView.setBackgroundColor(i == selectedIndex ? 0xFF1565C0 : Color.TRANSPARENT);
        }
    }

    /**
     * Shows the group's action at the index in the content area (sliding in from its side when
     * animated); the action's screen opens where its view needs the server's data first.
     */
    public void selectItem(int index, boolean animate) {
        // A select is ignored while a slide is running, and also when the tab is already selected.
        if (scrolling || index == selectedIndex) {
            return;
        }
        // The old index decides which side the new view slides in from.
        int from = selectedIndex;
        selectedIndex = index;
        markTab();
        actionItem = (ActionItem) innerItem.group.items.get(index);
        // The intent is replaced with one holding only ActionItem and InnerItem. This drops
        // earlier extras such as ModulePage, so createView now decides by actionType and type
        // alone.
        setIntent(new Intent(this, BaseActivity.class).putExtra("ActionItem", actionItem).putExtra("InnerItem", innerItem));
        setTitleBar(actionItem.name, null);
        // Only these two callbacks are cleared here; the other callback fields keep whatever the
        // previous view set.
        resultCallback = null;
        resumeCallback = null;
        contentLayout.removeAllViews();
        View view = createView();
        // When there is no view to add, the action is launched through ActionLauncher. By then the
        // tab is already marked and actionItem already changed.
        if (view == null) {
            ActionLauncher.launch(this, actionItem, innerItem);
            return;
        }
        contentLayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (animate) {
            // the new view starts a screen's width off to its side and slides in
            contentLayout.scrollTo(index > from ? -screenWidth : screenWidth, 0);
            // The task gets the distance and a signed step of an eighth of it. At 1080 px, moving
            // right, the content starts at −1080, and steps of +135 would bring it to 0 in eight.
            new ChunkedProgressTask(this).execute(screenWidth, index > from ? screenWidth / 8 : -screenWidth / 8);
        }
    }

    public static void scrollStep(BaseActivity activity, int step) {
        // A positive step scrolls the content to the right, taking it back toward 0 after a
        // rightward move.
        activity.contentLayout.scrollBy(step, 0);
    }

    public static void setScrolling(BaseActivity activity, boolean scrolling) {
        // While this is true, selectItem ignores further taps.
        activity.scrolling = scrolling;
    }

    /** A popup the screen's view shows over the content (the goods detail's actions), or none. */
    public android.widget.PopupWindow popupWindow;
}

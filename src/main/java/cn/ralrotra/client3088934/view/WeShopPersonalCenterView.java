/*
 * Builds a user's personal center in code. A 150-unit header sits above the visible top by a
 * matching negative margin, followed by the profile rows, a four-tab bar, a loading label, the
 * list and an empty view. bind shows the already loaded first page of the goods tab, attaches the
 * scroll, touch, sign-in and result listeners, posts PersonalCenterHider and starts the profile
 * load on a new thread. Each tab keeps its own response, items, adapter, page and page count, and
 * its adapter stays null until its first load. showTab, loadMore and reload choose and start the
 * tab's load task, and those tasks write back through the static setters.
 */
package cn.ralrotra.client3088934.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3088934.BaseActivity;
import cn.ralrotra.client3088934.R;

import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.BitmapUtil;
import unnamed.LoadingDialog;
import unnamed.PageResponse;
import unnamed.PersonalCenterDrawerTouchListener;
import unnamed.PersonalCenterEvaluationsLoadTask;
import unnamed.PersonalCenterHider;
import unnamed.PersonalCenterItem;
import unnamed.PersonalCenterListAdapter;
import unnamed.PersonalCenterListView;
import unnamed.PersonalCenterMainLoadTask;
import unnamed.PersonalCenterOrdersLoadTask;
import unnamed.PersonalCenterPicturesLoadTask;
import unnamed.PersonalCenterProfileLoadTask;
import unnamed.PersonalCenterRefreshTask;
import unnamed.PersonalCenterResultHandler;
import unnamed.PersonalCenterScrollListener;
import unnamed.PersonalCenterSession;
import unnamed.PersonalCenterSignInClickListener;
import unnamed.PersonalCenterSignInTask;
import unnamed.PersonalCenterTabAdapter;
import unnamed.PersonalCenterTabClickListener;
import unnamed.PersonalUserInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * A user's personal center (actionType 232, opened by LoadPersonalCenterTask with its first page,
 * the "HomePage"): the profile (avatar, name, level, points, followers, days signed in with the
 * sign-in button), and four tabs of lists: the goods bought, the pictures, the evaluations and the
 * orders, each paged; pulling the list down past the hidden header reloads the tab.
 */
public class WeShopPersonalCenterView extends LinearLayout {

    /**
     * These indexes match the order of the tab titles and the index each tab's click listener is
     * given, and showTab, loadTask, loadMore and reload all branch on them.
     */
    private static final int MAIN = 0, PICTURES = 1, EVALUATIONS = 2, ORDERS = 3;

    private BaseActivity activity;
    private ActionItem requestItem;
    private PersonalCenterSession session;
    private PersonalUserInfo userInfo;
    private LinearLayout headerLayout;
    private TextView refreshHint;
    private ImageView avatarImage;
    private TextView nameText;
    private TextView levelText;
    private TextView pointsText;
    private TextView followButton;
    private ImageView followIcon;
    private TextView followerCountText;
    private TextView signInCountView;
    private TextView signInStatusView;
    private LinearLayout tabBar;
    private PersonalCenterListView listView;
    private TextView emptyView;
    private TextView loadingView;
    private Dialog progressDialog;
    /**
     * The four-argument ScaleAnimation grows from 1 to 1.4 on both axes around the view's top-left
     * corner.
     */
    private Animation followAnimation = new ScaleAnimation(1f, 1.4f, 1f, 1.4f);
    /**
     * The starting tab is MAIN, matching the adapter bind puts on the list.
     */
    private int tab = MAIN;
    private boolean refreshing;
    private boolean reloadPending;

    private PageResponse mainResponse;
    /**
     * The goods and picture tabs keep raw items plus rows of two built by buildRows for a
     * PersonalCenterListAdapter. Evaluations and orders keep a flat list for a
     * PersonalCenterTabAdapter.
     */
    private List mainItems = new ArrayList();
    private ArrayList mainRows = new ArrayList();
    private PersonalCenterListAdapter mainAdapter;
    /**
     * Pages and counts start at 1, so until a response sets them a tab counts as fully loaded,
     * since 1 >= 1.
     */
    private int mainPage = 1;
    private int mainPageCount = 1;
    private PageResponse pictureResponse;
    private List pictureItems = new ArrayList();
    private ArrayList pictureRows = new ArrayList();
    private PersonalCenterListAdapter pictureAdapter;
    private int picturePage = 1;
    private int picturePageCount = 1;
    private PageResponse evaluationResponse;
    private ArrayList evaluationItems = new ArrayList();
    private PersonalCenterTabAdapter evaluationAdapter;
    private int evaluationPage = 1;
    private int evaluationPageCount = 1;
    private PageResponse orderResponse;
    private ArrayList orderItems = new ArrayList();
    private PersonalCenterTabAdapter orderAdapter;
    private int orderPage = 1;
    private int orderPageCount = 1;

    public WeShopPersonalCenterView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        headerLayout = new LinearLayout(context);
        headerLayout.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        refreshHint = new TextView(context);
        refreshHint.setText(R.string.personal_pull_hint);
        refreshHint.setVisibility(GONE);
        headerLayout.addView(refreshHint);
        // The same value is used for height and negative top margin, so the whole header is pushed
        // just above the layout's top edge.
        LayoutParams hidden = new LayoutParams(LayoutParams.MATCH_PARENT, BitmapUtil.dipToPx(context, 150f));
        hidden.topMargin = -BitmapUtil.dipToPx(context, 150f);
        addView(headerLayout, hidden);

        LinearLayout topLayout = new LinearLayout(context);
        avatarImage = new ImageView(context);
        topLayout.addView(avatarImage, new LayoutParams(BitmapUtil.dipToPx(context, 60f), BitmapUtil.dipToPx(context, 60f)));
        LinearLayout names = new LinearLayout(context);
        names.setOrientation(VERTICAL);
        nameText = new TextView(context);
        levelText = new TextView(context);
        pointsText = new TextView(context);
        names.addView(nameText);
        names.addView(levelText);
        names.addView(pointsText);
        // Width 0 with weight 1 lets the name column take the width left beside the avatar.
        topLayout.addView(names, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(topLayout);
        LinearLayout bottomLayout = new LinearLayout(context);
        followIcon = new ImageView(context);
        followIcon.setImageResource(R.drawable.icon);
        bottomLayout.addView(followIcon, new LayoutParams(BitmapUtil.dipToPx(context, 20f), BitmapUtil.dipToPx(context, 20f)));
        followButton = new TextView(context);
        bottomLayout.addView(followButton);
        followerCountText = new TextView(context);
        // The follower count takes the spare width, which pushes the sign-in count and status to
        // the right end.
        bottomLayout.addView(followerCountText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        signInCountView = new TextView(context);
        bottomLayout.addView(signInCountView);
        signInStatusView = new TextView(context);
        // Padding is in raw pixels.
        signInStatusView.setPadding(12, 0, 0, 0);
        bottomLayout.addView(signInStatusView);
        addView(bottomLayout);

        tabBar = new LinearLayout(context);
        int[] tabTitles = {R.string.personal_tab_goods, R.string.personal_tab_pictures, R.string.personal_tab_evaluations,
                R.string.personal_tab_orders};
        for (int i = 0; i < tabTitles.length; i++) {
            TextView tabView = new TextView(context);
            tabView.setText(tabTitles[i]);
            tabView.setPadding(8, 8, 8, 8);
            // Each tab's listener gets its loop index, which is why the tab title order must match
            // the MAIN to ORDERS constants.
            tabView.setOnClickListener(new PersonalCenterTabClickListener(this, i));
            tabBar.addView(tabView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(tabBar);
        loadingView = new TextView(context);
        loadingView.setText(R.string.order_loading);
        // The loading label sits between the tab bar and the list, and nothing in this file hides
        // it.
        addView(loadingView);
        listView = new PersonalCenterListView(context);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        emptyView = new TextView(context);
        emptyView.setText(R.string.personal_empty);
        emptyView.setVisibility(GONE);
        // The empty view shares the list's weighted slot; showTab makes exactly one of the two
        // visible.
        addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    /**
     * Shows the user's first page: the profile and the goods they bought; the details load after.
     */
    public void bind(BaseActivity activity, ActionItem item, PageResponse page) {
        this.activity = activity;
        requestItem = item;
        // An empty url is replaced by the action's parameter; url must not be null, or length()
        // throws.
        if (requestItem.url.length() == 0) {
            requestItem.url = item.actionParam;
        }
        session = new PersonalCenterSession(activity.userInfo);
        progressDialog = LoadingDialog.create(activity);
        userInfo = page.userInfo;
        mainResponse = page;
        mainPage = page.pageInfo.pageIndex;
        mainPageCount = page.pageInfo.pageCount;
        // allLoaded is true once the page index reaches the count. Page 1 of 3 leaves it false,
        // and page 3 of 3 sets it true.
        listView.allLoaded = mainPage >= mainPageCount;
        // The entries are copied, so later edits to mainItems do not change the response's own
        // list.
        mainItems = new ArrayList(page.entries);
        mainRows = buildRows(this, mainItems);
        mainAdapter = new PersonalCenterListAdapter(this, activity, mainRows);
        listView.setAdapter(mainAdapter);
        listView.setOnScrollListener(new PersonalCenterScrollListener(this));
        listView.setOnTouchListener(new PersonalCenterDrawerTouchListener(this));
        signInStatusView.setOnClickListener(new PersonalCenterSignInClickListener(this));
        // This replaces the activity's single result callback with this page's handler.
        activity.resultCallback = new PersonalCenterResultHandler(this);
        showProfile(this);
        showTabMark(this);
        // Posting defers the hider until the UI thread has finished the current work, after the
        // views have been added.
        post(new PersonalCenterHider(this));
        // The first page is already on screen; only the profile details load in the background.
        new Thread(new PersonalCenterProfileLoadTask(this)).start();
    }

    private static void showProfile(WeShopPersonalCenterView view) {
        // Without user info, the name, follow label, follower count and avatar are left as they
        // are.
        if (view.userInfo == null) {
            return;
        }
        view.nameText.setText(view.userInfo.name);
        // The follow label is the follow_prefix string followed by the literal "TA".
        view.followButton.setText(view.activity.getString(R.string.follow_prefix) + "TA");
        view.followerCountText.setText(" " + view.userInfo.followerCount + " " + view.activity.getString(R.string.personal_followers));
        view.activity.imageLoader.loadImage(view.activity, ApiClient.imageUrl(view.activity, view.userInfo.avatarUrl, 0, 0),
                view.avatarImage, 0, 0, null, 0);
    }

    private static void showTabMark(WeShopPersonalCenterView view) {
        // Every tab bar child is cast to TextView. The selected tab turns red and the others dark
        // gray.
        for (int i = 0; i < view.tabBar.getChildCount(); i++) {
            ((TextView) view.tabBar.getChildAt(i)).setTextColor(i == view.tab ? Color.RED : Color.DKGRAY);
        }
    }

    /** Shows the tab's list: loaded the first time, else as it was. */
    public static void showTab(WeShopPersonalCenterView view, int tab) {
        view.tab = tab;
        showTabMark(view);
        BaseAdapter adapter = tab == MAIN ? view.mainAdapter : tab == PICTURES ? view.pictureAdapter
                : tab == EVALUATIONS ? view.evaluationAdapter : view.orderAdapter;
        // A null adapter means this tab has never loaded, so its first page is fetched and the
        // list is left untouched until that load reports back.
        if (adapter == null) {
            view.progressDialog.show();
            new Thread(loadTask(view)).start();
            return;
        }
        // The tab's saved page and count restore allLoaded for it. Orders on page 2 of 2 give
        // true, so scrolling there does not ask for more.
        int page = tab == MAIN ? view.mainPage : tab == PICTURES ? view.picturePage : tab == EVALUATIONS ? view.evaluationPage : view.orderPage;
        int count = tab == MAIN ? view.mainPageCount : tab == PICTURES ? view.picturePageCount : tab == EVALUATIONS ? view.evaluationPageCount
                : view.orderPageCount;
        view.listView.allLoaded = page >= count;
        view.listView.setAdapter(adapter);
        // An adapter with no rows swaps the list for the empty view.
        view.listView.setVisibility(adapter.getCount() > 0 ? VISIBLE : GONE);
        view.emptyView.setVisibility(adapter.getCount() > 0 ? GONE : VISIBLE);
    }

    private static Runnable loadTask(WeShopPersonalCenterView view) {
        // The default branch covers MAIN and any other value of tab.
        switch (view.tab) {
            case PICTURES:
                return new PersonalCenterPicturesLoadTask(view);
            case EVALUATIONS:
                return new PersonalCenterEvaluationsLoadTask(view);
            case ORDERS:
                return new PersonalCenterOrdersLoadTask(view);
            default:
                return new PersonalCenterMainLoadTask(view);
        }
    }

    /** The tab's next page, where there is one. */
    public static void loadMore(WeShopPersonalCenterView view) {
        // A showing progress dialog doubles as the busy flag, so a second call during a load does
        // not advance the page twice.
        if (view.listView.allLoaded || view.progressDialog.isShowing()) {
            return;
        }
        if (view.tab == MAIN) {
            view.mainPage++;
        } else if (view.tab == PICTURES) {
            view.picturePage++;
        } else if (view.tab == EVALUATIONS) {
            view.evaluationPage++;
        } else {
            view.orderPage++;
        }
        // Setting allLoaded right away makes repeat calls return at the first check while this
        // load runs.
        view.listView.allLoaded = true;
        view.progressDialog.show();
        new Thread(loadTask(view)).start();
    }

    /** Loads the shown tab's first page again, in place of its list. */
    public static void reload(WeShopPersonalCenterView view) {
        // refreshing is set for the load task to read through isRefreshing. Only the shown tab's
        // page goes back to 1, and every other tab keeps its page.
        view.refreshing = true;
        view.mainPage = view.tab == MAIN ? 1 : view.mainPage;
        view.picturePage = view.tab == PICTURES ? 1 : view.picturePage;
        view.evaluationPage = view.tab == EVALUATIONS ? 1 : view.evaluationPage;
        view.orderPage = view.tab == ORDERS ? 1 : view.orderPage;
        view.progressDialog.show();
        new Thread(loadTask(view)).start();
    }

    /** The list was pulled down far enough: the tab reloads. */
    public static void startRefresh(WeShopPersonalCenterView view) {
        // The pull hint is hidden before the refresh task is posted to run on the UI thread.
        view.refreshHint.setVisibility(GONE);
        view.post(new PersonalCenterRefreshTask(view));
    }

    /** Signs the user in for the day. */
    public static void signIn(WeShopPersonalCenterView view) {
        // Sign-in runs on its own thread without showing the progress dialog.
        new Thread(new PersonalCenterSignInTask(view)).start();
    }

    /** The items two to a row, the last row's second cell empty where the count is odd. */
    public static ArrayList buildRows(WeShopPersonalCenterView view, Collection items) {
        ArrayList rows = new ArrayList();
        // Items are taken two per step. Five items give [a,b], [c,d], [e,null], and an empty
        // collection gives an empty list. Each item must be a PersonalCenterItem, or the cast
        // throws.
        for (Iterator i = items.iterator(); i.hasNext();) {
            Object first = i.next();
            rows.add(new PersonalCenterItem[] {(PersonalCenterItem) first,
                    i.hasNext() ? (PersonalCenterItem) i.next() : null});
        }
        return rows;
    }

    public static TextView getLevelText(WeShopPersonalCenterView view) {
        return view.levelText;
    }

    public static TextView getPointsText(WeShopPersonalCenterView view) {
        return view.pointsText;
    }

    public static Context getHostContext(WeShopPersonalCenterView view) {
        return view.activity;
    }

    public static View getHandler(WeShopPersonalCenterView view) {
        return view;
    }

    public static ActionItem getRequestItem(WeShopPersonalCenterView view) {
        return view.requestItem;
    }

    public static PersonalCenterSession getSession(WeShopPersonalCenterView view) {
        return view.session;
    }

    public static PersonalUserInfo getUserInfo(WeShopPersonalCenterView view) {
        return view.userInfo;
    }

    public static void setUserInfo(WeShopPersonalCenterView view, PersonalUserInfo info) {
        view.userInfo = info;
    }

    public static PersonalCenterListView getListView(WeShopPersonalCenterView view) {
        return view.listView;
    }

    public static View getEmptyView(WeShopPersonalCenterView view) {
        return view.emptyView;
    }

    public static View getLoadingView(WeShopPersonalCenterView view) {
        return view.loadingView;
    }

    public static Dialog getProgressDialog(WeShopPersonalCenterView view) {
        return view.progressDialog;
    }

    public static View getHeaderLayout(WeShopPersonalCenterView view) {
        return view.headerLayout;
    }

    public static View getRefreshHint(WeShopPersonalCenterView view) {
        return view.refreshHint;
    }

    public static TextView getFollowButton(WeShopPersonalCenterView view) {
        return view.followButton;
    }

    public static View getFollowIcon(WeShopPersonalCenterView view) {
        return view.followIcon;
    }

    public static Animation getFollowAnimation(WeShopPersonalCenterView view) {
        return view.followAnimation;
    }

    public static TextView getFollowerCountText(WeShopPersonalCenterView view) {
        return view.followerCountText;
    }

    public static TextView getSignInCountView(WeShopPersonalCenterView view) {
        return view.signInCountView;
    }

    public static TextView getSignInStatusView(WeShopPersonalCenterView view) {
        return view.signInStatusView;
    }

    public static boolean isRefreshing(WeShopPersonalCenterView view) {
        return view.refreshing;
    }

    public static void setRefreshing(WeShopPersonalCenterView view, boolean refreshing) {
        view.refreshing = refreshing;
    }

    public static boolean isReloadPending(WeShopPersonalCenterView view) {
        return view.reloadPending;
    }

    public static void setReloadPending(WeShopPersonalCenterView view, boolean pending) {
        view.reloadPending = pending;
    }

    public static PersonalCenterListAdapter getMainAdapter(WeShopPersonalCenterView view) {
        return view.mainAdapter;
    }

    public static void setMainAdapter(WeShopPersonalCenterView view, PersonalCenterListAdapter adapter) {
        view.mainAdapter = adapter;
    }

    public static List getMainItems(WeShopPersonalCenterView view) {
        return view.mainItems;
    }

    public static void setMainItems(WeShopPersonalCenterView view, Collection items) {
        // The items are copied into a new ArrayList, so the caller's collection stays separate.
        view.mainItems = new ArrayList(items);
    }

    public static List getMainRows(WeShopPersonalCenterView view) {
        return view.mainRows;
    }

    public static void setMainRows(WeShopPersonalCenterView view, ArrayList rows) {
        // Unlike setPictureRows, this does not repoint mainAdapter at the new rows.
        view.mainRows = rows;
    }

    public static int getMainPage(WeShopPersonalCenterView view) {
        return view.mainPage;
    }

    public static void setMainPage(WeShopPersonalCenterView view, int page) {
        view.mainPage = page;
    }

    public static int getMainPageCount(WeShopPersonalCenterView view) {
        return view.mainPageCount;
    }

    public static void setMainPageCount(WeShopPersonalCenterView view, int count) {
        view.mainPageCount = count;
    }

    public static void setMainResponse(WeShopPersonalCenterView view, PageResponse response) {
        view.mainResponse = response;
    }

    public static PersonalCenterListAdapter getPictureAdapter(WeShopPersonalCenterView view) {
        return view.pictureAdapter;
    }

    public static void setPictureAdapter(WeShopPersonalCenterView view, PersonalCenterListAdapter adapter) {
        view.pictureAdapter = adapter;
    }

    public static List getPictureItems(WeShopPersonalCenterView view) {
        return view.pictureItems;
    }

    public static ArrayList getPictureRows(WeShopPersonalCenterView view) {
        return view.pictureRows;
    }

    public static void setPictureRows(WeShopPersonalCenterView view, ArrayList rows) {
        view.pictureRows = rows;
        if (view.pictureAdapter != null) {
            // An existing picture adapter is pointed at the new rows so it shows them; with no
            // adapter yet, only the field changes.
            view.pictureAdapter.items = rows;
        }
    }

    public static int getPicturePage(WeShopPersonalCenterView view) {
        return view.picturePage;
    }

    public static void setPicturePage(WeShopPersonalCenterView view, int page) {
        view.picturePage = page;
    }

    public static int getPicturePageCount(WeShopPersonalCenterView view) {
        return view.picturePageCount;
    }

    public static void setPicturePageCount(WeShopPersonalCenterView view, int count) {
        view.picturePageCount = count;
    }

    public static void setPictureResponse(WeShopPersonalCenterView view, PageResponse response) {
        view.pictureResponse = response;
    }

    public static PersonalCenterTabAdapter getEvaluationAdapter(WeShopPersonalCenterView view) {
        return view.evaluationAdapter;
    }

    public static void setEvaluationAdapter(WeShopPersonalCenterView view, PersonalCenterTabAdapter adapter) {
        view.evaluationAdapter = adapter;
    }

    public static ArrayList getEvaluationItems(WeShopPersonalCenterView view) {
        return view.evaluationItems;
    }

    public static void setEvaluationItems(WeShopPersonalCenterView view, List items) {
        // The list is cast to ArrayList, so any other List implementation throws here.
        view.evaluationItems = (ArrayList) items;
    }

    public static int getEvaluationPage(WeShopPersonalCenterView view) {
        return view.evaluationPage;
    }

    public static void setEvaluationPage(WeShopPersonalCenterView view, int page) {
        view.evaluationPage = page;
    }

    public static int getEvaluationPageCount(WeShopPersonalCenterView view) {
        return view.evaluationPageCount;
    }

    public static void setEvaluationPageCount(WeShopPersonalCenterView view, int count) {
        view.evaluationPageCount = count;
    }

    public static void setEvaluationResponse(WeShopPersonalCenterView view, PageResponse response) {
        view.evaluationResponse = response;
    }

    public static PersonalCenterTabAdapter getOrderAdapter(WeShopPersonalCenterView view) {
        return view.orderAdapter;
    }

    public static void setOrderAdapter(WeShopPersonalCenterView view, PersonalCenterTabAdapter adapter) {
        view.orderAdapter = adapter;
    }

    public static ArrayList getOrderItems(WeShopPersonalCenterView view) {
        return view.orderItems;
    }

    public static void setOrderItems(WeShopPersonalCenterView view, List items) {
        // As with the evaluations, a List that is not an ArrayList throws on this cast.
        view.orderItems = (ArrayList) items;
    }

    public static int getOrderPage(WeShopPersonalCenterView view) {
        return view.orderPage;
    }

    public static void setOrderPage(WeShopPersonalCenterView view, int page) {
        view.orderPage = page;
    }

    public static int getOrderPageCount(WeShopPersonalCenterView view) {
        return view.orderPageCount;
    }

    public static void setOrderPageCount(WeShopPersonalCenterView view, int count) {
        view.orderPageCount = count;
    }

    public static void setOrderResponse(WeShopPersonalCenterView view, PageResponse response) {
        view.orderResponse = response;
    }
}

/*
 * Builds the user information screen in code: an avatar and name row, five cells that each hold a
 * hidden count above a state title, a loading text, and two menu entries. setUserInfo fills the
 * name and cells from an ApiResult, takes over the activity's result callback, posts the avatar
 * load and starts an OrderCountFetchTask on a new thread, and reload starts that task again. The
 * static accessors expose the views and state, including each count text by its index, to code
 * outside the class. showMessage posts through a handler on the main looper, so it can be called
 * from a background thread.
 */
package cn.ralrotra.client3088934.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3088934.BaseActivity;
import cn.ralrotra.client3088934.R;

import unnamed.ApiResult;
import unnamed.BitmapUtil;
import unnamed.OrderCountFetchTask;
import unnamed.ResponseItem;
import unnamed.UserInfoActivityResultHandler;
import unnamed.UserInfoAvatarLoader;
import unnamed.UserInfoData;
import unnamed.UserInfoHomePageClickListener;
import unnamed.UserInfoMenuClickListener;
import unnamed.UserInfoMessageRunnable;
import unnamed.UserInfoSectionClickListener;

import java.util.List;

/**
 * The logged-in user's information (actionType 233, loaded by LoadUserInfoTask): avatar and name,
 * their orders by state, each with the number of orders in it, and the way to their orders
 * (type 240) and their personal center (actionType 232).
 */
public class WeShopUserInfoView extends LinearLayout {

    /**
     * Bound to the main looper, so runnables posted from any thread run on the UI thread.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper());
    private BaseActivity activity;
    private UserInfoData info;
    private ImageView avatarImage;
    private TextView nameText;
    private LinearLayout sectionLayout;
    /**
     * Both arrays hold five entries, and index i of each lies in the same cell. The counts start
     * hidden.
     */
    private TextView[] countTexts = new TextView[5];
    private TextView[] stateTexts = new TextView[5];
    private TextView loadingView;
    private int actionType;

    public WeShopUserInfoView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        avatarImage = new ImageView(context);
        // A square avatar of 70 dp on each side, converted to pixels for the params.
        top.addView(avatarImage, new LayoutParams(BitmapUtil.dipToPx(context, 70f), BitmapUtil.dipToPx(context, 70f)));
        nameText = new TextView(context);
        nameText.setPadding(12, 0, 0, 0);
        top.addView(nameText);
        addView(top);
        sectionLayout = new LinearLayout(context);
        for (int i = 0; i < 5; i++) {
            LinearLayout cell = new LinearLayout(context);
            cell.setOrientation(VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            countTexts[i] = new TextView(context);
            countTexts[i].setTextColor(Color.RED);
            countTexts[i].setVisibility(GONE);
            cell.addView(countTexts[i]);
            stateTexts[i] = new TextView(context);
            cell.addView(stateTexts[i]);
            // Width 0 with weight 1, so the five cells share the row equally.
            sectionLayout.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(sectionLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        loadingView = new TextView(context);
        loadingView.setText(R.string.order_loading);
        addView(loadingView);
        TextView orders = new TextView(context);
        orders.setText(R.string.user_info_orders);
        orders.setPadding(8, 16, 8, 16);
        // Passes 240 as the menu's type.
        orders.setOnClickListener(new UserInfoMenuClickListener(this, 240));
        addView(orders);
        TextView homePage = new TextView(context);
        homePage.setText(R.string.user_info_home_page);
        homePage.setPadding(8, 16, 8, 16);
        homePage.setOnClickListener(new UserInfoHomePageClickListener(this));
        addView(homePage);
    }

    /**
     * Shows the user's information, then loads how many orders are in each state.
     */
    public void setUserInfo(BaseActivity activity, ApiResult userInfo, String plusParams) {
        this.activity = activity;
        // userInfo must not be null, but its info may be: then the name is empty and the cell row
        // is hidden.
        info = userInfo.info;
        nameText.setText(info == null ? "" : info.name);
        sectionLayout.setVisibility(info == null || info.section == null ? GONE : VISIBLE);
        if (info != null && info.section != null) {
            showSection(info.section, info.section.details);
        }
        // Replaces the activity's result callback, so results that come back to the activity reach
        // this view's handler.
        activity.resultCallback = new UserInfoActivityResultHandler(this);
        // Posted, so the avatar load runs on the UI thread after this method returns.
        post(new UserInfoAvatarLoader(this));
        // The counts load off the UI thread.
        new Thread(new OrderCountFetchTask(this)).start();
    }

    /** The section's entries (at most five) in the cells: their titles, each opening its entry. */
    public void showSection(UserInfoData.Section section, Object details) {
        // details must be a List of ResponseItem. The loop always covers all five cells. Example:
        // with 3 entries, cells 3 and 4 get an empty title and no click listener; entries past the
        // fifth are ignored.
        List entries = (List) details;
        for (int i = 0; i < stateTexts.length; i++) {
            ResponseItem entry = i < entries.size() ? (ResponseItem) entries.get(i) : null;
            stateTexts[i].setText(entry == null ? "" : entry.title);
            ((View) stateTexts[i].getParent()).setOnClickListener(entry == null || entry.content.items.isEmpty() ? null
                    : new UserInfoSectionClickListener(this, entry));
        }
    }

    /** The counts again (a page opened from here has returned). */
    public static void reload(WeShopUserInfoView view) {
        // Starts a fresh count fetch; this method changes neither the loading text nor the shown
        // counts.
        new Thread(new OrderCountFetchTask(view)).start();
    }

    public static void showMessage(WeShopUserInfoView view, BaseActivity activity, Object message) {
        // Posted to the main looper, so the message is shown on the UI thread whichever thread
        // calls this.
        view.uiHandler.post(new UserInfoMessageRunnable(activity, message));
    }

    public static BaseActivity getActivity(WeShopUserInfoView view) {
        return view.activity;
    }

    public static int getActionType(WeShopUserInfoView view) {
        return view.actionType;
    }

    public static void setActionType(WeShopUserInfoView view, int type) {
        view.actionType = type;
    }

    public static void setInfo(WeShopUserInfoView view, UserInfoData info) {
        view.info = info;
    }

    public static UserInfoData getUserInfo(WeShopUserInfoView view) {
        return view.info;
    }

    public static ImageView getAvatarImage(WeShopUserInfoView view) {
        return view.avatarImage;
    }

    public static View getSectionLayout(WeShopUserInfoView view) {
        return view.sectionLayout;
    }

    public static View getLoadingView(WeShopUserInfoView view) {
        return view.loadingView;
    }

    public static View getHandler(WeShopUserInfoView view) {
        return view;
    }

    /**
     * Indexes 0 to 4 match the cell order built in the constructor.
     */
    public static TextView getFirstStatusCountText(WeShopUserInfoView view) {
        return view.countTexts[0];
    }

    public static TextView getSecondStatusCountText(WeShopUserInfoView view) {
        return view.countTexts[1];
    }

    public static TextView getThirdStatusCountText(WeShopUserInfoView view) {
        return view.countTexts[2];
    }

    public static TextView getFourthStatusCountText(WeShopUserInfoView view) {
        return view.countTexts[3];
    }

    public static TextView getFifthStatusCountText(WeShopUserInfoView view) {
        return view.countTexts[4];
    }
}

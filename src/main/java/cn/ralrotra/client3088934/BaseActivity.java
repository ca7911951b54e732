package cn.ralrotra.client3088934;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3088934.component.LayoutRelative;
import cn.ralrotra.client3088934.view.BaseMenuBar;
import cn.ralrotra.client3088934.view.MListView;
import cn.ralrotra.client3088934.view.CListFullView;
import cn.ralrotra.client3088934.view.WeShopAlbumView;
import cn.ralrotra.client3088934.view.WeShopAroundDetailView;
import cn.ralrotra.client3088934.view.WeShopAroundView;
import cn.ralrotra.client3088934.view.WeShopCommentListView;
import cn.ralrotra.client3088934.view.WeShopDetailPageView;
import cn.ralrotra.client3088934.view.WeShopFriendDynamicView;
import cn.ralrotra.client3088934.view.WeShopMessageHistroyListView;
import cn.ralrotra.client3088934.view.WeShopShopHomeView;

import unnamed.ActionItem;
import unnamed.ActivityResultCallback;
import unnamed.AsyncImageLoader;
import unnamed.InnerItem;
import unnamed.DetailPageConfig;
import unnamed.FriendDynamicResult;
import unnamed.MenuListener;
import unnamed.ShopHomeIndex;
import unnamed.ShopListResult;
import unnamed.ShopHomeLoadTask;

import java.util.ArrayList;

/**
 * The screen an action opens: a title bar, the view that the action's type names in the content
 * area, and the menu with the actions of the group it was opened from.
 */
public class BaseActivity extends Activity implements MenuListener {

    public ActionItem actionItem;
    public InnerItem innerItem;
    public LayoutRelative contentLayout;
    public TextView titleText;
    public AsyncImageLoader imageLoader = new AsyncImageLoader();
    public int screenWidth;
    /** The view's part of onActivityResult, where it has one. */
    public ActivityResultCallback resultCallback;
    private BaseMenuBar menuBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.sessionManager.register(this);
        actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
        innerItem = (InnerItem) getIntent().getSerializableExtra("InnerItem");
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        setContentView(R.layout.base_activity);
        titleText = (TextView) findViewById(R.id.title_text);
        contentLayout = (LayoutRelative) findViewById(R.id.content_layout);
        setTitleBar(actionItem.name, null);
        menuBar = new BaseMenuBar(this);
        ((ViewGroup) contentLayout.getParent()).addView(menuBar);
        menuBar.bind(this, menuItems(), innerItem, imageLoader, this);
        findViewById(R.id.menu_button).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                toggleMenu();
            }
        });
        View view = createView();
        if (view != null) {
            contentLayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * The view for the action's type.
     */
    protected View createView() {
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
            dynamicView.a(this, (FriendDynamicResult) getIntent().getSerializableExtra("FriendDynamicList"));
            return dynamicView;
        }
        switch (actionItem.type) {
            case 200002:
                // a goods item's pictures
                WeShopAlbumView albumView = new WeShopAlbumView(this);
                albumView.bind(this, (java.util.List) getIntent().getSerializableExtra("Pictures"));
                return albumView;
            case 250:
                // the menu's messages
                WeShopMessageHistroyListView messageView = new WeShopMessageHistroyListView(this);
                messageView.bind(this, actionItem);
                return messageView;
            case 222:
            case 223:
                // a shop's or a goods item's comments
                WeShopCommentListView commentView = new WeShopCommentListView(this);
                commentView.bind(this, actionItem);
                return commentView;
            case 200010:
                // a shop's link: its home page loads into the content area
                new ShopHomeLoadTask(this, actionItem, -1, innerItem, contentLayout, new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)).execute();
                return null;
            case 5:
                MListView mListView = new MListView(this);
                mListView.bind(this, actionItem);
                return mListView;
            case 2:
                CListFullView fullView = new CListFullView(this);
                fullView.bind(this, actionItem);
                return fullView;
            default:
                return null;
        }
    }

    /**
     * The menu's entries: the group's actions, then home, messages, more and quit.
     */
    private ArrayList menuItems() {
        ArrayList items = new ArrayList();
        if (innerItem != null && innerItem.group != null) {
            items.addAll(innerItem.group.items);
        }
        for (int menuType : new int[] {100, 105, 102, 101}) {
            ActionItem item = new ActionItem();
            item.menuType = menuType;
            items.add(item);
        }
        return items;
    }

    private void toggleMenu() {
        if (menuBar.isShown()) {
            menuBar.hide();
        } else {
            menuBar.show();
        }
    }

    public void closeMenu() {
        menuBar.hide();
    }

    /**
     * The menu's "more": the options list.
     */
    public void onMenuAction() {
        menuBar.hide();
        Intent intent = new Intent(this, OptionListActivity.class);
        intent.putExtra("isExtends", true);
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            toggleMenu();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void setTitleBar(String title, Object extra) {
        titleText.setText(title);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCallback != null) {
            resultCallback.onActivityResult(requestCode, resultCode, data);
        }
    }

    /** Shown in a list's picture until its own is in (a Bitmap), or none. */
    public Object placeholder;

    /** Shown in a picture until its own is in (a Bitmap), or none. */
    public Object defaultImage;

    public void setTitleText(String title) {
        setTitleBar(title, null);
    }

    /** The title a list's server answer gives its screen, where it gives one. */
    public void setNavigation(Object navigation) {
        if (navigation != null && String.valueOf(navigation).length() > 0) {
            setTitleBar(String.valueOf(navigation), null);
        }
    }
}

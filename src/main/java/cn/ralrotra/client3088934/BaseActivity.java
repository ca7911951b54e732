package cn.ralrotra.client3088934;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ralrotra.client3088934.component.LayoutRelative;
import cn.ralrotra.client3088934.view.BaseMenuBar;
import cn.ralrotra.client3088934.view.CommodityDetailPageView;
import cn.ralrotra.client3088934.view.ContentShowView;
import cn.ralrotra.client3088934.view.PersonDetailPageView;
import cn.ralrotra.client3088934.view.WeShopCommentListView;
import cn.ralrotra.client3088934.view.WeiboDetailPageView;

import unnamed.ActionHolder;
import unnamed.ActionItem;
import unnamed.ActivityResultCallback;
import unnamed.AsyncImageLoader;
import unnamed.CommodityDetailResult;
import unnamed.ContentMenuHelper;
import unnamed.InnerItem;
import unnamed.MenuListener;
import unnamed.PersonDetailResult;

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
        if (getIntent().hasExtra("HtmlPageInfo")) {
            return createDetailView((ActionHolder) getIntent().getSerializableExtra("HtmlPageInfo"));
        }
        switch (actionItem.type) {
            case 221:
            case 222:
                WeShopCommentListView comments = new WeShopCommentListView(this);
                comments.bind(this, actionItem);
                return comments;
            case 200009:
                PersonDetailPageView person = new PersonDetailPageView(this);
                person.a(this, actionItem, null);
                return person;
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

    /** The content area, as the views that let it take a swipe or not reach it. */
    public LayoutRelative scrollLayout;
    /** The content page's menu, where the screen shows one. */
    public ContentMenuHelper menuHelper;

    /**
     * An item's page loaded before the screen opened: the view for the item's content type.
     */
    private View createDetailView(ActionHolder holder) {
        scrollLayout = contentLayout;
        switch (actionItem.contentType) {
            case 3:
                WeiboDetailPageView weibo = new WeiboDetailPageView(this);
                weibo.a(this, actionItem, holder);
                return weibo;
            case 2:
                CommodityDetailPageView commodity = new CommodityDetailPageView(this);
                commodity.a(this, actionItem, holder);
                return commodity;
            case 301:
                PersonDetailPageView person = new PersonDetailPageView(this);
                person.a(this, actionItem, holder);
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
        if (info.title.length() > 0) {
            setTitleBar(info.title, null);
        }
    }

    /** Shown in a detail's picture until its own is in (a Bitmap), or none. */
    public Object imageHandler;
    /** Shown as a comment's avatar until its own is in (a Bitmap), or none. */
    public Object defaultImage;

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
        if (menuHelper != null) {
            menuHelper.applyMenu(menu);
            return true;
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyApplication.currentActivity = this;
    }
}

package cn.ralrotra.client3088934;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ralrotra.client3088934.component.LayoutRelative;
import cn.ralrotra.client3088934.view.BaseMenuBar;
import cn.ralrotra.client3088934.view.CListGalleryView;

import unnamed.ActionItem;
import unnamed.ActivityResultCallback;
import unnamed.AsyncImageLoader;
import unnamed.GalleryData;
import unnamed.InnerItem;
import unnamed.Loadable;
import unnamed.MenuListener;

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
        // the screens that extend this one ("isExtends") are opened without an action
        if (actionItem == null) actionItem = new ActionItem();
        innerItem = (InnerItem) getIntent().getSerializableExtra("InnerItem");
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        setContentView(R.layout.base_activity);
        titleText = (TextView) findViewById(R.id.title_text);
        contentLayout = (LayoutRelative) findViewById(R.id.content_layout);
        rootLayout = contentLayout;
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
        switch (actionItem.type) {
            case 6:
                CListGalleryView galleryView = new CListGalleryView(this);
                galleryView.bind(this, actionItem);
                return galleryView;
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

    /** The picture a cell shows until its own has loaded (none where null). */
    public Object defaultImage;

    /** The content area, as the views that take horizontal swipes themselves see it. */
    public LayoutRelative rootLayout;

    /** The view's part of onResume, where it has one: it applies its page to the screen again. */
    public Loadable resumeCallback;

    @Override
    protected void onResume() {
        super.onResume();
        if (resumeCallback != null) {
            resumeCallback.load();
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
}

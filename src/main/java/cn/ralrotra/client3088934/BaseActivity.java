package cn.ralrotra.client3088934;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ralrotra.client3088934.component.LayoutRelative;
import cn.ralrotra.client3088934.view.CListView;

import unnamed.ActionItem;
import unnamed.ActivityResultCallback;
import unnamed.AsyncImageLoader;
import unnamed.InnerItem;
import unnamed.ListPageResult;
import unnamed.Loadable;

/**
 * The screen an action opens: a title bar and, in the content area, the view that the action's
 * type names.
 */
public class BaseActivity extends Activity {

    public ActionItem actionItem;
    public InnerItem innerItem;
    public LayoutRelative contentLayout;
    public TextView titleText;
    public AsyncImageLoader imageLoader = new AsyncImageLoader();
    public int screenWidth;
    /** The view's part of onActivityResult, where it has one. */
    public ActivityResultCallback resultCallback;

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
            case 1:
                CListView listView = new CListView(this);
                listView.bind(this, actionItem);
                return listView;
            default:
                return null;
        }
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
     * Takes what a list's page says of the screen: its title, where it gives one.
     */
    public void applyPageData(ListPageResult page) {
        if (page != null && page.title.length() > 0) {
            setTitleBar(page.title, null);
        }
    }
}

package cn.ralrotra.client3088934;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ralrotra.client3088934.component.LayoutRelative;
import cn.ralrotra.client3088934.view.CListGridImgTxtView;
import cn.ralrotra.client3088934.view.CListGridView;

import unnamed.ActionItem;
import unnamed.ActivityResultCallback;
import unnamed.AsyncImageLoader;
import unnamed.GridData;
import unnamed.InnerItem;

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
            case 3:
                CListGridView gridView = new CListGridView(this);
                gridView.bind(this, actionItem);
                return gridView;
            case 4:
                CListGridImgTxtView imgTxtView = new CListGridImgTxtView(this);
                imgTxtView.bind(this, actionItem);
                return imgTxtView;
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

    /** The picture a cell shows until its own has loaded (none where null). */
    public Object defaultImage;

    /** A grid's page has loaded: its title, where it has one, goes to the title bar. */
    public void onDataLoaded(GridData data) {
        if (data.title.length() > 0) {
            setTitleBar(data.title, null);
        }
    }
}

/*
 * Shows server-supplied HTML in a WebView above a toolbar, keeping its own back and forward
 * history of addresses beside the WebView's. init reads the stored display settings, wires
 * listeners to the web view, the floating buttons and the toolbar, then calls showContent, which
 * appends the loaded page to webcontent, records its address in historyback and runs LoadDataTask.
 * Navigation by back, forward or refresh either loads an original address straight into the
 * WebView or restarts loadContent on a new thread with CurrentPage set to 1. Most fields are
 * public because the listener and task classes built with this view read and change them.
 */
package cn.ralrotra.client3088934.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.ralrotra.client3088934.BaseActivity;
import cn.ralrotra.client3088934.R;

import unnamed.ActionHolder;
import unnamed.ActionItem;
import unnamed.ActionItemDialogListener;
import unnamed.ActionResult;
import unnamed.BackButtonDragListener;
import unnamed.BackClickListener;
import unnamed.CloseMenuListener;
import unnamed.ContentDownloadStartListener;
import unnamed.ContentMenuClickListener;
import unnamed.ContentMenuHelper;
import unnamed.ContentRefreshClickListener;
import unnamed.ContentShareClickListener;
import unnamed.ContentTouchListener;
import unnamed.ContentWebViewClient;
import unnamed.ForwardClickListener;
import unnamed.HistoryEntry;
import unnamed.LoadContentTask;
import unnamed.LoadDataTask;
import unnamed.LoadingDialog;
import unnamed.NightModeMenuListener;
import unnamed.NoOptimizeMenuListener;
import unnamed.OpenInBrowserMenuListener;
import unnamed.ReloadCallback;
import unnamed.ShowDialogTask;
import unnamed.ShowImageMenuListener;
import unnamed.ShowInfoCallback;
import unnamed.TextSizeMenuListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * An item's content page (an action of type 10): the server's HTML in a web view with its own
 * back and forward history, a toolbar (back, forward, refresh, share) and the content menu (text
 * size, night mode, original layout, images, open in browser).
 */
public class ContentShowView extends LinearLayout {

    public BaseActivity context;
    public ActionItem actionItem;
    public SharedPreferences preferences;
    public WebView webView;
    public View toolbar;
    public View menu;
    public View goback;
    public ImageView forward;
    public View mHandler;
    public Dialog progressDialog;
    public AlertDialog dialog;
    public Menu mMenu;

    public ActionHolder contentshowInfo;
    /**
     * Only ever appended to in this class, so successive showContent calls accumulate pages and
     * getHtml wraps the whole of it.
     */
    public StringBuilder webcontent = new StringBuilder();
    public Runnable loadContent = new LoadContentTask(this);
    public boolean loading;
    /**
     * Starts at 1; init replaces it with the holder's page, and refresh and open reset it to 1.
     */
    public int CurrentPage = 1;
    public String url = "";
    public String NavID = "";
    /**
     * Set to "1" by refresh; no method here sets it back.
     */
    public String Refresh = "0";
    public boolean NightMode;
    public boolean IsOrgURL;
    public String OrgURL = "";
    public String webUrl;
    public String screenwidth;
    public int screenHeight;

    /**
     * The top of historyback is the entry now shown; historyforward is used as a stack too, adding
     * and taking at its end.
     */
    public Stack historyback = new Stack();
    public List historyforward = new ArrayList();

    public float downX;
    public float moveX;
    public int lastTouchY;
    public boolean canscroll;
    public boolean dragged;

    private Button backButton;
    private Button refreshButton;
    private Button shareButton;

    /**
     * Menu item ids, in the order reloadMenu adds the items.
     */
    private static final int MENU_TEXT_SIZE = 1;
    private static final int MENU_NIGHT_MODE = 2;
    private static final int MENU_OPTIMIZE = 3;
    private static final int MENU_IMAGES = 4;
    private static final int MENU_BROWSER = 5;
    private static final int MENU_CLOSE = 6;

    /**
     * The page area gets height 0 with weight 1, so it takes all the height the toolbar leaves.
     * The floating return and more buttons start hidden in the page's bottom corners.
     */
    public ContentShowView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        FrameLayout page = new FrameLayout(context);
        webView = new WebView(context);
        page.addView(webView);
        Button back = button(context, R.string.return_text);
        back.setVisibility(GONE);
        page.addView(back, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.LEFT | Gravity.BOTTOM));
        goback = back;
        Button more = button(context, R.string.menu_more);
        more.setVisibility(GONE);
        page.addView(more, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.RIGHT | Gravity.BOTTOM));
        menu = more;
        addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

        // The four toolbar cells share the width equally, each with width 0 and weight 1.
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        backButton = button(context, R.string.return_text);
        bar.addView(backButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        forward = new ImageView(context);
        forward.setImageResource(R.drawable.btn_forward_off);
        bar.addView(forward, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        refreshButton = button(context, R.string.content_refresh);
        bar.addView(refreshButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        shareButton = button(context, R.string.content_share);
        bar.addView(shareButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        toolbar = bar;
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // mHandler is this view, so posts through it go through View.post and run on the main
        // thread.
        mHandler = this;
    }

    private static Button button(Context context, int text) {
        Button button = new Button(context);
        button.setText(text);
        return button;
    }

    /**
     * Shows the page the server gave for the item and sets up its toolbar, menu and history.
     */
    public void init(BaseActivity activity, ActionItem item, ActionHolder holder) {
        context = activity;
        activity.reloadCallback = new ReloadCallback(this);
        actionItem = item;
        // Settings persist in the private htmlshow preferences under txtSize, NightMode, ShowImg
        // and NoOptimize.
        preferences = activity.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
        progressDialog = LoadingDialog.create(activity);
        screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        // The usable width is the screen width less 40 pixels, kept as text: 720 gives "680". Only
        // a width of exactly 40 gives 0, which becomes 280.
        int width = activity.getResources().getDisplayMetrics().widthPixels - 40;
        screenwidth = String.valueOf(width == 0 ? 280 : width);
        url = item.actionParam;
        // With no stored size the small text style applies, which textZoom maps to 100 percent.
        webView.getSettings().setTextZoom(textZoom(preferences.getInt("txtSize", android.R.style.TextAppearance_Small)));
        webView.setWebViewClient(new ContentWebViewClient(this, holder));
        webView.setDownloadListener(new ContentDownloadStartListener(this));
        webView.setOnTouchListener(new ContentTouchListener(this, item));
        goback.setOnTouchListener(new BackButtonDragListener(this));
        menu.setOnClickListener(new ContentMenuClickListener(this));
        backButton.setOnClickListener(new BackClickListener(this));
        forward.setOnClickListener(new ForwardClickListener(this));
        refreshButton.setOnClickListener(new ContentRefreshClickListener(this));
        shareButton.setOnClickListener(new ContentShareClickListener(this, item, holder));
        activity.menuHelper = new ContentMenuHelper(this);

        NightMode = preferences.getBoolean("NightMode", false);
        CurrentPage = holder.currentPage;
        contentshowInfo = holder;
        // showContent reads contentshowInfo and preferences, so it has to come after both are set.
        showContent();
    }

    /**
     * Adds the loaded page to the content and shows it; a page of another address enters the
     * history.
     */
    public void showContent() {
        webcontent.append(contentshowInfo.content);
        OrgURL = contentshowInfo.url;
        webUrl = OrgURL.length() > 0 ? OrgURL : null;
        // An address enters the back history only when it differs from the top entry, so further
        // pages of the same address leave one entry; the first call always pushes.
        if (historyback.isEmpty() || !((HistoryEntry) historyback.peek()).url.equals(url)) {
            historyback.push(new HistoryEntry(url, true, false));
        }
        // run is called directly, so LoadDataTask executes on the calling thread, not a new one.
        new LoadDataTask(this).run();
        new ShowInfoCallback(this).load();
    }

    /**
     * The text zoom of the web view for a stored text size (a text appearance style).
     */
    public static int textZoom(int style) {
        // Large maps to 150, Medium to 125, and any other style, Small included, to 100.
        if (style == android.R.style.TextAppearance_Large) {
            return 150;
        }
        return style == android.R.style.TextAppearance_Medium ? 125 : 100;
    }

    /**
     * The page as loaded into the web view: the content, in night colours when night mode is on
     * and without pictures when they are turned off.
     */
    public String getHtml() {
        // The viewport tag sizes the page to the device width; the style block is filled in before
        // the body.
        StringBuilder html = new StringBuilder("<html><head><meta name=\"viewport\" content=\"width=device-width\"/><style>");
        if (NightMode) {
            html.append("body{background:#000000;color:#8a8a8a;} a{color:#5577aa;}");
        }
        // ShowImg defaults to 1, so pictures show unless it is stored as 0.
        if (preferences.getInt("ShowImg", 1) == 0) {
            html.append("img{display:none;}");
        }
        return html.append("</style></head><body>").append(webcontent).append("</body></html>").toString();
    }

    /**
     * Loads the current address again from its first page, bypassing the cache.
     */
    public void refresh() {
        Refresh = "1";
        CurrentPage = 1;
        progressDialog.show();
        new Thread(loadContent).start();
    }

    /**
     * Needs at least two entries in historyback: the current one moves to the forward list and the
     * one beneath it is opened. With one entry, peek throws EmptyStackException after the pop;
     * with none, pop throws.
     */
    public void back() {
        historyforward.add(historyback.pop());
        open((HistoryEntry) historyback.peek());
    }

    public void forward() {
        // Entries stepped back over come off the end of the forward list; when it is empty the
        // WebView's own history is tried, and if that has no forward page nothing happens.
        if (historyforward.size() > 0) {
            HistoryEntry entry = (HistoryEntry) historyforward.remove(historyforward.size() - 1);
            historyback.push(entry);
            open(entry);
        } else if (webView.canGoForward()) {
            webView.goForward();
        }
    }

    private void open(HistoryEntry entry) {
        // An original address goes straight to the WebView; any other becomes url and is fetched
        // again from page 1 by loadContent on a new thread.
        IsOrgURL = entry.orgUrl;
        if (entry.orgUrl) {
            webView.loadUrl(entry.url);
        } else {
            url = entry.url;
            CurrentPage = 1;
            progressDialog.show();
            new Thread(loadContent).start();
        }
    }

    /**
     * The server asked for a choice instead of the content: its actions, then retry (or cancel
     * where the server allows it).
     */
    public void showActionDialog(BaseActivity activity, ActionResult result) {
        // Unlike the other paths, this leaves the progress dialog as it is. The builder is made on
        // the calling thread but shown through a ShowDialogTask posted to mHandler, so the showing
        // happens on the main thread. With three actions their names sit at 0 to 2 and cancel or
        // retry at 3.
        loading = false;
        CharSequence[] items = new CharSequence[result.actions.size() + 1];
        for (int i = 0; i < result.actions.size(); i++) {
            items[i] = ((ActionItem) result.actions.get(i)).name;
        }
        items[items.length - 1] = activity.getString(result.cancellable ? R.string.cancel : R.string.retry);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(result.message)
                .setItems(items, new ActionItemDialogListener(this, result, activity, items));
        mHandler.post(new ShowDialogTask(this, builder));
    }

    /**
     * The content menu; "open in browser" only where the page has an original address.
     */
    public void reloadMenu(boolean hasOrgUrl) {
        // mMenu must be set before this is called. Clearing first lets each call rebuild the items
        // with labels for the current settings; each label names the state a tap switches to, such
        // as day mode while night mode is on.
        mMenu.clear();
        mMenu.add(0, MENU_TEXT_SIZE, 0, R.string.text_size_title).setOnMenuItemClickListener(new TextSizeMenuListener(this));
        mMenu.add(0, MENU_NIGHT_MODE, 0, preferences.getBoolean("NightMode", false) ? R.string.menu_day_mode : R.string.menu_night_mode)
                .setOnMenuItemClickListener(new NightModeMenuListener(this));
        // NoOptimize 0 offers the original layout; any other value offers the optimized one.
        mMenu.add(0, MENU_OPTIMIZE, 0, preferences.getInt("NoOptimize", 0) == 0 ? R.string.menu_original_layout : R.string.menu_optimized_layout)
                .setOnMenuItemClickListener(new NoOptimizeMenuListener(this));
        mMenu.add(0, MENU_IMAGES, 0, preferences.getInt("ShowImg", 1) == 0 ? R.string.menu_show_images : R.string.menu_hide_images)
                .setOnMenuItemClickListener(new ShowImageMenuListener(this));
        if (hasOrgUrl) {
            mMenu.add(0, MENU_BROWSER, 0, R.string.content_open_in_browser).setOnMenuItemClickListener(new OpenInBrowserMenuListener(this));
        }
        // Close is always the last item.
        mMenu.add(0, MENU_CLOSE, 0, R.string.dialog_close).setOnMenuItemClickListener(new CloseMenuListener(this));
    }
}

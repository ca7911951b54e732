/*
 * Builds its layout in code: a row of tabs, a carrier and tracking line, and a scrollable list of
 * tracking entries that takes the remaining height. bind shows a loading dialog, starts the tab
 * list with one tab copied from the action, and runs that tab's click listener directly. Each
 * listener is given this view, the whole tab list and its own tab; results are drawn by
 * showResult. While the list still holds one tab, a successful result that names tabs replaces it,
 * and the tab whose actionParam equals the first one's is marked selected.
 */
package cn.ralrotra.client3088934.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.ralrotra.client3088934.BaseActivity;
import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.component.MyScrollViewTo;

import unnamed.ActionItem;
import unnamed.LoadingDialog;
import unnamed.LogisticItemClickListener;
import unnamed.LogisticResult;

import java.util.ArrayList;
import java.util.List;

/**
 * An order's logistics (type 244, the order in the action's parameters "OID=N"): a tab for each
 * parcel, the carrier and tracking number, and the tracking entries of the selected one.
 */
public class WeShopLogisticView extends LinearLayout {

    private BaseActivity activity;
    private LinearLayout tabContainer;
    private TextView infoText;
    private LinearLayout entryList;
    private Dialog loadingDialog;
    /**
     * Raw list of ActionItem; it holds bind's single tab until showResult swaps in the server's
     * list.
     */
    private List tabs = new ArrayList();

    public WeShopLogisticView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        tabContainer = new LinearLayout(context);
        addView(tabContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        infoText = new TextView(context);
        addView(infoText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        ScrollView scroll = new MyScrollViewTo(context);
        entryList = new LinearLayout(context);
        entryList.setOrientation(VERTICAL);
        scroll.addView(entryList);
        // Height 0 with weight 1 lets the scroll view take whatever height the tab row and info
        // line leave.
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    /** Loads the logistics of the action's order, its tab selected. */
    public void bind(BaseActivity activity, ActionItem item) {
        this.activity = activity;
        loadingDialog = LoadingDialog.create(activity);
        loadingDialog.show();
        ActionItem tab = new ActionItem();
        tab.name = item.name;
        tab.actionParam = item.actionParam;
        tabs.add(tab);
        // Runs the tab's click handler with no View, so the first load goes through the same
        // listener a tap on a tab would use.
        new LogisticItemClickListener(this, tabs, tab).onClick(null);
    }

    /** Draws the tabs into the container, the selected one marked. */
    public void showTabs(List list, Object container) {
        LinearLayout layout = (LinearLayout) container;
        // Cleared first so each call redraws the tabs instead of adding to them.
        layout.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            ActionItem tab = (ActionItem) list.get(i);
            TextView view = new TextView(getContext());
            view.setText(tab.name);
            view.setPadding(12, 8, 12, 8);
            // The selected tab is drawn red, every other tab dark grey.
            view.setTextColor(tab.selected ? Color.RED : Color.DKGRAY);
            // Each tab gets its own listener holding the whole list as well as its tab.
            view.setOnClickListener(new LogisticItemClickListener(this, list, tab));
            layout.addView(view);
        }
    }

    /**
     * Shows the selected tab's entries; the parcels the server names become the tabs (the one
     * shown stays selected). A failure shows the server's message.
     */
    public static void showResult(WeShopLogisticView view, LogisticResult result) {
        // On failure the shown tabs and entries are left as they were.
        if (!result.status.success) {
            new AlertDialog.Builder(view.activity).setTitle(R.string.error).setMessage(result.status.message)
                    .setPositiveButton(android.R.string.ok, null).show();
            return;
        }
        // Only when the server names tabs and the list still holds one; an empty server list keeps
        // the single tab. Example: three tabs come back and only the second's actionParam equals
        // the first tab's, so only the second is marked selected; if none matches, none is.
        if (result.tabs.size() > 0 && view.tabs.size() == 1) {
            // Read before view.tabs is replaced, since the old list is lost on the next line.
            String shown = ((ActionItem) view.tabs.get(0)).actionParam;
            view.tabs = result.tabs;
            for (int i = 0; i < view.tabs.size(); i++) {
                ((ActionItem) view.tabs.get(i)).selected = shown.equals(((ActionItem) view.tabs.get(i)).actionParam);
            }
            view.showTabs(view.tabs, view.tabContainer);
        }
        view.infoText.setText(result.company + "  " + result.trackingNo);
        // Cleared so a new result replaces the entries rather than adding to them.
        view.entryList.removeAllViews();
        for (int i = 0; i < result.entries.size(); i++) {
            TextView entry = new TextView(view.getContext());
            entry.setText((String) result.entries.get(i));
            entry.setPadding(8, 6, 8, 6);
            view.entryList.addView(entry);
        }
    }

    public static Context getActivity(WeShopLogisticView view) {
        return view.activity;
    }

    public static Dialog getLoadingDialog(WeShopLogisticView view) {
        return view.loadingDialog;
    }

    public static Object getTabContainer(WeShopLogisticView view) {
        return view.tabContainer;
    }

    /**
     * Returns the view itself; being a View, it can post Runnables to the UI thread.
     */
    public static View getHandler(WeShopLogisticView view) {
        return view;
    }

}

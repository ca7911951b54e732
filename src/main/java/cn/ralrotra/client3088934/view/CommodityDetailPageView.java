/*
 * Builds a scrolling column of image, text and layout views for one commodity, loads its detail
 * off the main thread and hands the parsed result back to the main thread. init stores the
 * activity and item, installs two callbacks on the activity and calls reload, which shows the
 * progress dialog and runs loadTask on a new thread. The loaded text reaches setUI, which parses
 * it as JSON and posts a DetailPageUpdater to uiHandler; a refusal from the server reaches
 * showActionDialog instead. The static getters and setters are how the helper objects built around
 * this view read its widgets and store the loaded picture list, gallery items, actions and detail
 * result.
 */
package cn.ralrotra.client3088934.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.ralrotra.client3088934.BaseActivity;
import cn.ralrotra.client3088934.R;

import org.json.JSONObject;

import unnamed.DetailStateCallback;
import unnamed.DetailRefreshCallback;
import unnamed.ActionHolder;
import unnamed.ActionItem;
import unnamed.ActionResult;
import unnamed.ChoiceDialogListener;
import unnamed.CommodityDetailResult;
import unnamed.DetailInfo;
import unnamed.DetailPageUpdater;
import unnamed.HtmlLoadTask;
import unnamed.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * A commodity's page (content type 2): its pictures, title, summary, prices, notes, up to three
 * actions (two buttons and a section), a picture section, a gallery and share; loaded by the view
 * from the server's detail call.
 */
public class CommodityDetailPageView extends LinearLayout {

    private BaseActivity baseActivity;
    private ActionItem actionItem;
    private CommodityDetailResult detailResult;
    /**
     * Built once per view, so every reload runs this same runnable instance on a fresh thread.
     */
    private Runnable loadTask = new HtmlLoadTask(this);
    private Dialog progressDialog;
    /**
     * Cleared by reload and showActionDialog; any other change comes through setLoading.
     */
    private boolean loading;
    /**
     * Bound to the main looper, so setUI can be called from the loading thread and the posted work
     * still runs where views may be touched.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Null until a load stores them through setPicList and setGalleryItems.
     */
    private String[] picList;
    private ArrayList galleryItems;
    /**
     * The four actions are held as plain Object; whatever stores them through their setters
     * decides their class.
     */
    private Object primaryAction;
    private Object secondaryAction;
    private Object tertiaryAction;
    private Object imageAction;

    private ImageView shareButton;
    private ImageView mainImage;
    private TextView titleText;
    private TextView summaryText;
    private TextView priceText;
    private TextView oldPriceText;
    private TextView noteText;
    private TextView tagText;
    private TextView remarkText;
    private LinearLayout primaryButton;
    private TextView primaryButtonText;
    private LinearLayout secondaryLayout;
    private TextView secondaryTitleText;
    private TextView secondaryDetailText;
    private TextView secondaryNoteText;
    private LinearLayout tertiaryButton;
    private TextView tertiaryButtonText;
    private LinearLayout imageSectionLayout;
    private LinearLayout imageSectionClickArea;
    private ImageView sectionImage;
    private TextView sectionTitleText;
    private ImageView sectionIcon;
    private LinearLayout galleryLayout;
    private Gallery gallery;

    /**
     * Views are added in top-to-bottom screen order, and the whole column sits in a ScrollView
     * that fills this layout, so a long page scrolls inside it. Nothing is filled here: texts and
     * images stay empty until a load populates them.
     */
    public CommodityDetailPageView(Context context) {
        super(context);
        ScrollView scroll = new ScrollView(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(VERTICAL);
        shareButton = new ImageView(context);
        column.addView(shareButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mainImage = new ImageView(context);
        column.addView(mainImage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        titleText = text(column);
        summaryText = text(column);
        priceText = text(column);
        oldPriceText = text(column);
        noteText = text(column);
        tagText = text(column);
        remarkText = text(column);
        // Both button layouts keep LinearLayout's default horizontal orientation and hold one text
        // each.
        primaryButton = new LinearLayout(context);
        primaryButtonText = text(primaryButton);
        column.addView(primaryButton);
        secondaryLayout = new LinearLayout(context);
        secondaryLayout.setOrientation(VERTICAL);
        secondaryTitleText = text(secondaryLayout);
        secondaryDetailText = text(secondaryLayout);
        secondaryNoteText = text(secondaryLayout);
        column.addView(secondaryLayout);
        tertiaryButton = new LinearLayout(context);
        tertiaryButtonText = text(tertiaryButton);
        column.addView(tertiaryButton);
        imageSectionLayout = new LinearLayout(context);
        imageSectionClickArea = new LinearLayout(context);
        sectionIcon = new ImageView(context);
        imageSectionClickArea.addView(sectionIcon);
        sectionTitleText = text(imageSectionClickArea);
        sectionImage = new ImageView(context);
        // The section picture is fixed at 96 by 96, and LayoutParams takes raw pixels, not
        // density-independent units.
        imageSectionClickArea.addView(sectionImage, new LayoutParams(96, 96));
        imageSectionLayout.addView(imageSectionClickArea);
        column.addView(imageSectionLayout);
        galleryLayout = new LinearLayout(context);
        gallery = new Gallery(context);
        galleryLayout.addView(gallery, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        column.addView(galleryLayout);
        scroll.addView(column);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Creates a text view, appends it to the parent and returns it, so the order of calls to this
     * helper is the order on screen.
     */
    private static TextView text(LinearLayout parent) {
        TextView text = new TextView(parent.getContext());
        parent.addView(text);
        return text;
    }

    /**
     * Loads the commodity's detail for the item (its id, its address part and parameters).
     */
    public void init(BaseActivity activity, ActionItem item, ActionHolder holder) {
        baseActivity = activity;
        // Assigning these fields replaces whatever callbacks an earlier page left on the activity.
        activity.resumeCallback = new DetailRefreshCallback(this);
        activity.reloadCallback = new DetailStateCallback(this);
        actionItem = item;
        // actionItem is the same object as item, so these checks fill its own empty fields: an id
        // of 3 stays 3, while an id of 0 with actionId 12 becomes 12; likewise an empty url takes
        // actionParam.
        if (actionItem.id == 0) {
            actionItem.id = item.actionId;
        }
        if (actionItem.url.length() == 0) {
            actionItem.url = item.actionParam;
        }
        // The dialog has to exist before reload, which shows it.
        progressDialog = LoadingDialog.create(activity);
        reload(this, activity);
    }

    /**
     * Static so the callbacks and helpers can start a load too. Each call clears the loading flag,
     * shows the dialog and starts its own thread for loadTask.
     */
    public static void reload(CommodityDetailPageView view, BaseActivity activity) {
        view.loading = false;
        view.progressDialog.show();
        new Thread(view.loadTask).start();
    }

    /**
     * Fills the page from the loaded detail (called from the loader's thread).
     */
    public void setUI(BaseActivity activity, Object html) throws Exception {
        // The JSON is parsed on the calling thread, so malformed text throws from here and nothing
        // is posted; a null html becomes the text "null", which the JSONObject constructor also
        // rejects. Only the DetailPageUpdater runs on the main thread.
        uiHandler.post(new DetailPageUpdater(this, new DetailInfo(new JSONObject(String.valueOf(html))), activity));
    }

    /**
     * The server refused the detail: its message, its actions, and retry (or cancel).
     */
    public void showActionDialog(BaseActivity activity, ActionResult result) {
        // Dismisses and shows dialogs directly, so it must run on the main thread.
        loading = false;
        progressDialog.dismiss();
        // The choice list has one more entry than the server's actions: with two actions their
        // names sit at 0 and 1, and cancel or retry at 2, picked by result.cancellable.
        CharSequence[] items = new CharSequence[result.actions.size() + 1];
        for (int i = 0; i < result.actions.size(); i++) {
            items[i] = ((ActionItem) result.actions.get(i)).name;
        }
        items[items.length - 1] = activity.getString(result.cancellable ? R.string.cancel : R.string.retry);
        new AlertDialog.Builder(activity).setTitle(result.message)
                .setItems(items, new ChoiceDialogListener(this, result, activity, items)).show();
    }

    /**
     * These static accessors give the helper classes reach to private fields; each getter returns
     * the field itself.
     */
    public static BaseActivity getBaseActivity(CommodityDetailPageView view) {
        return view.baseActivity;
    }

    public static ActionItem getActionItem(CommodityDetailPageView view) {
        return view.actionItem;
    }

    public static CommodityDetailResult getDetailResult(CommodityDetailPageView view) {
        return view.detailResult;
    }

    /**
     * Casts to CommodityDetailResult, so a value of any other type throws ClassCastException here.
     */
    public static void setDetailResult(CommodityDetailPageView view, Object result) {
        view.detailResult = (CommodityDetailResult) result;
    }

    public static Runnable getLoadTask(CommodityDetailPageView view) {
        return view.loadTask;
    }

    public static Dialog getProgressDialog(CommodityDetailPageView view) {
        return view.progressDialog;
    }

    public static Handler getUiHandler(CommodityDetailPageView view) {
        return view.uiHandler;
    }

    public static boolean isLoading(CommodityDetailPageView view) {
        return view.loading;
    }

    public static void setLoading(CommodityDetailPageView view, boolean loading) {
        view.loading = loading;
    }

    public static String[] getPicList(CommodityDetailPageView view) {
        return view.picList;
    }

    public static void setPicList(CommodityDetailPageView view, String[] picList) {
        view.picList = picList;
    }

    public static ArrayList getGalleryItems(CommodityDetailPageView view) {
        return view.galleryItems;
    }

    public static void setGalleryItems(CommodityDetailPageView view, List items) {
        // Stores a new ArrayList copied from items, so later changes to the caller's list do not
        // reach the stored one; a null list throws NullPointerException.
        view.galleryItems = new ArrayList(items);
    }

    public static Object getPrimaryAction(CommodityDetailPageView view) {
        return view.primaryAction;
    }

    public static void setPrimaryAction(CommodityDetailPageView view, Object action) {
        view.primaryAction = action;
    }

    public static Object getSecondaryAction(CommodityDetailPageView view) {
        return view.secondaryAction;
    }

    public static void setSecondaryAction(CommodityDetailPageView view, Object action) {
        view.secondaryAction = action;
    }

    public static Object getTertiaryAction(CommodityDetailPageView view) {
        return view.tertiaryAction;
    }

    public static void setTertiaryAction(CommodityDetailPageView view, Object action) {
        view.tertiaryAction = action;
    }

    public static Object getImageAction(CommodityDetailPageView view) {
        return view.imageAction;
    }

    public static void setImageAction(CommodityDetailPageView view, Object action) {
        view.imageAction = action;
    }

    public static ImageView getShareButton(CommodityDetailPageView view) {
        return view.shareButton;
    }

    public static ImageView getMainImage(CommodityDetailPageView view) {
        return view.mainImage;
    }

    public static TextView getTitleText(CommodityDetailPageView view) {
        return view.titleText;
    }

    public static TextView getSummaryText(CommodityDetailPageView view) {
        return view.summaryText;
    }

    public static TextView getPriceText(CommodityDetailPageView view) {
        return view.priceText;
    }

    public static TextView getOldPriceText(CommodityDetailPageView view) {
        return view.oldPriceText;
    }

    public static TextView getNoteText(CommodityDetailPageView view) {
        return view.noteText;
    }

    public static TextView getTagText(CommodityDetailPageView view) {
        return view.tagText;
    }

    public static TextView getRemarkText(CommodityDetailPageView view) {
        return view.remarkText;
    }

    /**
     * The button and section layouts are handed out typed as plain View.
     */
    public static View getPrimaryButton(CommodityDetailPageView view) {
        return view.primaryButton;
    }

    public static TextView getPrimaryButtonText(CommodityDetailPageView view) {
        return view.primaryButtonText;
    }

    public static View getSecondaryLayout(CommodityDetailPageView view) {
        return view.secondaryLayout;
    }

    public static TextView getSecondaryTitleText(CommodityDetailPageView view) {
        return view.secondaryTitleText;
    }

    public static TextView getSecondaryDetailText(CommodityDetailPageView view) {
        return view.secondaryDetailText;
    }

    public static TextView getSecondaryNoteText(CommodityDetailPageView view) {
        return view.secondaryNoteText;
    }

    public static View getTertiaryButton(CommodityDetailPageView view) {
        return view.tertiaryButton;
    }

    public static TextView getTertiaryButtonText(CommodityDetailPageView view) {
        return view.tertiaryButtonText;
    }

    public static View getImageSectionLayout(CommodityDetailPageView view) {
        return view.imageSectionLayout;
    }

    public static View getImageSectionClickArea(CommodityDetailPageView view) {
        return view.imageSectionClickArea;
    }

    public static ImageView getSectionImage(CommodityDetailPageView view) {
        return view.sectionImage;
    }

    public static TextView getSectionTitleText(CommodityDetailPageView view) {
        return view.sectionTitleText;
    }

    public static ImageView getSectionIcon(CommodityDetailPageView view) {
        return view.sectionIcon;
    }

    public static View getGalleryLayout(CommodityDetailPageView view) {
        return view.galleryLayout;
    }

    /**
     * Returns the Gallery typed as its AdapterView superclass.
     */
    public static AdapterView getGallery(CommodityDetailPageView view) {
        return view.gallery;
    }
}

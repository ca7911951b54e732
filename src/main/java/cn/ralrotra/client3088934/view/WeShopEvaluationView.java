/*
 * Builds the evaluation form: a four-column picture grid that starts hidden, a text box with a
 * remaining-characters label, an add-picture button and a submit button pinned below. bind wires
 * these to helper listeners built with this view and installs the activity's result and resume
 * callbacks. startLoad fills coverList with one cover per picture album on the device. The
 * selected, uploaded and cover lists are shared with the helpers through the static accessors, and
 * isInputValid is the check used before sending.
 */
package cn.ralrotra.client3088934.view;

import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3088934.BaseActivity;
import cn.ralrotra.client3088934.R;

import unnamed.ActionItem;
import unnamed.AlbumPhoto;
import unnamed.DialogDismissListener;
import unnamed.EvaluationAdapter;
import unnamed.EvaluationLoadCallback;
import unnamed.EvaluationPicClickListener;
import unnamed.EvaluationPicResultListener;
import unnamed.EvaluationSubmitClickListener;
import unnamed.EvaluationTextWatcher;
import unnamed.PicCover;

import java.util.ArrayList;
import java.util.List;

/**
 * Evaluates the goods of an order (type 242, the order in the action's parameters "OID=N"): a
 * text of up to 140 characters and pictures chosen from the device's albums (actionType 200007,
 * request 60234), each uploaded as soon as it is chosen; the evaluation goes with the uploaded
 * pictures' ids. Without text or pictures it is refused.
 */
public class WeShopEvaluationView extends LinearLayout {

    private BaseActivity activity;
    private ActionItem actionItem;
    private Handler uiHandler = new Handler(Looper.getMainLooper());
    private InputMethodManager inputManager;
    private EditText contentEdit;
    private TextView remainText;
    private ImageView addPicButton;
    private GridView picGrid;
    private LinearLayout contentLayout;
    private EvaluationAdapter picAdapter;
    /**
     * bind seeds this list with one AlbumPhoto entry before any picture is chosen.
     */
    private ArrayList selectedPics = new ArrayList();
    /**
     * Any entry here makes isInputValid true, even with an empty text.
     */
    private List uploadedPics = new ArrayList();
    /**
     * Cleared and refilled by each startLoad call.
     */
    private List coverList = new ArrayList();

    public WeShopEvaluationView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        RelativeLayout body = new RelativeLayout(context);
        LinearLayout gridContainer = new LinearLayout(context);
        gridContainer.setId(R.id.grid_container);
        picGrid = new GridView(context);
        picGrid.setNumColumns(4);
        picGrid.setVisibility(GONE);
        gridContainer.addView(picGrid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        body.addView(gridContainer, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(VERTICAL);
        contentEdit = new EditText(context);
        contentEdit.setMinLines(4);
        contentLayout.addView(contentEdit, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        remainText = new TextView(context);
        contentLayout.addView(remainText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addPicButton = new ImageView(context);
        addPicButton.setImageResource(R.drawable.evaluation_add_pic);
        contentLayout.addView(addPicButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        body.addView(contentLayout, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Zero height with weight 1 gives the body the space the submit button leaves, keeping the
        // button at the bottom.
        addView(body, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        Button submit = new Button(context);
        submit.setText(R.string.evaluation_submit);
        // The submit button is child 1 of this view, which bind relies on through getChildAt(1).
        addView(submit, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void bind(BaseActivity activity, ActionItem item) {
        this.activity = activity;
        actionItem = item;
        inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        selectedPics.add(new AlbumPhoto(3, ""));
        contentEdit.addTextChangedListener(new EvaluationTextWatcher(this));
        // The label starts with "#" replaced by 140; the text watcher takes over from there.
        remainText.setText(activity.getString(R.string.remaining_chars).replace("#", "140"));
        addPicButton.setOnClickListener(new EvaluationPicClickListener(this));
        // Reordering the children in the constructor would put this listener on the wrong view.
        getChildAt(1).setOnClickListener(new EvaluationSubmitClickListener(this, item));
        // Both callbacks replace whatever the activity held before.
        activity.resultCallback = new EvaluationPicResultListener(this);
        activity.resumeCallback = new EvaluationLoadCallback(this);
    }

    /** Where the device's pictures are found. */
    public static Object getLoadParams(WeShopEvaluationView view) {
        return MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    }

    /** Finds the device's picture albums, each with its newest picture as the cover. */
    public static void startLoad(WeShopEvaluationView view, Object uri) {
        view.coverList.clear();
        // Each row gives the album id, its name and the file path, newest first by DATE_ADDED.
        Cursor cursor = view.activity.getContentResolver().query((Uri) uri, new String[] {
                MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA},
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        List buckets = new ArrayList();
        // A null cursor leaves coverList empty.
        while (cursor != null && cursor.moveToNext()) {
            // Only an album's first row, its newest picture, becomes its cover: rows A-new, B,
            // A-old give covers A-new and B.
            if (!buckets.contains(cursor.getString(0))) {
                buckets.add(cursor.getString(0));
                view.coverList.add(new PicCover(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
            }
        }
        if (cursor != null) {
            cursor.close();
        }
    }

    /** Whether there is something to send: a text or an uploaded picture. */
    public static boolean isInputValid(WeShopEvaluationView view) {
        // Whitespace-only text counts as empty, so "  " with no uploaded picture gives false.
        return view.contentEdit.getText().toString().trim().length() > 0 || view.uploadedPics.size() > 0;
    }

    public static void showAlert(WeShopEvaluationView view, BaseActivity activity, Object message) {
        new AlertDialog.Builder(activity).setTitle(R.string.error).setMessage(String.valueOf(message))
                .setPositiveButton(android.R.string.ok, new DialogDismissListener(view)).show();
    }

    /** The chosen picture's file: a picture's id is its path. */
    public static String getPicPath(WeShopEvaluationView view, String picId) {
        // The id is returned unchanged as the path.
        return picId;
    }

    public static String getOrderParams(WeShopEvaluationView view) {
        // The raw parameter string is returned unparsed.
        return view.actionItem.actionParam;
    }

    public static BaseActivity getActivity(WeShopEvaluationView view) {
        return view.activity;
    }

    public static EvaluationAdapter getPicAdapter(WeShopEvaluationView view) {
        return view.picAdapter;
    }

    public static void setPicAdapter(WeShopEvaluationView view, EvaluationAdapter adapter) {
        view.picAdapter = adapter;
    }

    public static View getAddPicButton(WeShopEvaluationView view) {
        return view.addPicButton;
    }

    public static AdapterView getPicGrid(WeShopEvaluationView view) {
        return view.picGrid;
    }

    public static View getContentLayout(WeShopEvaluationView view) {
        return view.contentLayout;
    }

    public static TextView getContentEdit(WeShopEvaluationView view) {
        return view.contentEdit;
    }

    public static TextView getRemainText(WeShopEvaluationView view) {
        return view.remainText;
    }

    public static InputMethodManager getInputManager(WeShopEvaluationView view) {
        return view.inputManager;
    }

    public static Handler getUiHandler(WeShopEvaluationView view) {
        return view.uiHandler;
    }

    public static List getCoverList(WeShopEvaluationView view) {
        return view.coverList;
    }

    public static ArrayList getSelectedPics(WeShopEvaluationView view) {
        return view.selectedPics;
    }

    public static void setSelectedPics(WeShopEvaluationView view, ArrayList pics) {
        view.selectedPics = pics;
    }

    public static List getUploadedPics(WeShopEvaluationView view) {
        return view.uploadedPics;
    }
}

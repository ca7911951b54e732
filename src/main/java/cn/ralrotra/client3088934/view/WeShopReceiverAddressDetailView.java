/*
 * Displays a single receiver address taken from the launching intent and wires an edit button and
 * a delete button to listener objects that receive this view. bind inflates the layout, caches the
 * text fields, fills them from the intent's ReceiverInfo and installs the activity's result
 * callback. The static accessors let other objects read and replace the shown address, reach the
 * loading dialog, update the text fields and post work through the main-thread handler.
 */
package cn.ralrotra.client3088934.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3088934.BaseActivity;
import cn.ralrotra.client3088934.R;

import unnamed.ActionItem;
import unnamed.LoadingDialog;
import unnamed.ReceiverAddressDetailDeleteClickListener;
import unnamed.ReceiverAddressDetailEditClickListener;
import unnamed.ReceiverDetailResultHandler;
import unnamed.ReceiverInfo;

/**
 * One receiver address (type 200004, the intent's "ReceiverInfo"), with edit (type 213) and
 * delete.
 */
public class WeShopReceiverAddressDetailView extends LinearLayout {

    /**
     * Bound to the main looper, so runnables posted here from background work run on the UI
     * thread.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper());
    private BaseActivity activity;
    private ReceiverInfo receiverInfo;
    /**
     * Created in bind and only exposed through getLoadingDialog; this class never shows or
     * dismisses it itself.
     */
    private Dialog loadingDialog;
    private TextView nameText;
    private TextView phoneText;
    private TextView provinceText;
    private TextView cityText;
    private TextView districtText;
    private TextView townText;
    private TextView addressText;

    public WeShopReceiverAddressDetailView(Context context) {
        super(context);
    }

    public void bind(BaseActivity activity, ActionItem item) {
        this.activity = activity;
        inflate(activity, R.layout.weshop_receiver_detail, this);
        nameText = (TextView) findViewById(R.id.receiver_detail_name);
        phoneText = (TextView) findViewById(R.id.receiver_detail_phone);
        provinceText = (TextView) findViewById(R.id.receiver_detail_province);
        cityText = (TextView) findViewById(R.id.receiver_detail_city);
        districtText = (TextView) findViewById(R.id.receiver_detail_district);
        townText = (TextView) findViewById(R.id.receiver_detail_town);
        addressText = (TextView) findViewById(R.id.receiver_detail_address);
        loadingDialog = LoadingDialog.create(activity);
        // The intent must carry a ReceiverInfo here; unlike the add form there is no fallback to a
        // new object.
        receiverInfo = (ReceiverInfo) activity.getIntent().getSerializableExtra("ReceiverInfo");
        // Read as space-separated parts in province, city, district, town order; "A B C D" fills
        // the four fields with A, B, C and D.
        String[] region = (receiverInfo.region + "    ").split(" ");
        provinceText.setText(region[0]);
        cityText.setText(region[1]);
        districtText.setText(region[2]);
        townText.setText(region[3]);
        nameText.setText(receiverInfo.name);
        phoneText.setText(receiverInfo.phone);
        addressText.setText(receiverInfo.address);
        // Overwrites the activity's resultCallback field, so a callback set there earlier is
        // dropped.
        activity.resultCallback = new ReceiverDetailResultHandler(this);
        findViewById(R.id.receiver_detail_edit).setOnClickListener(new ReceiverAddressDetailEditClickListener(this));
        findViewById(R.id.receiver_detail_delete).setOnClickListener(new ReceiverAddressDetailDeleteClickListener(this));
    }

    public static Activity getActivity(WeShopReceiverAddressDetailView view) {
        return view.activity;
    }

    public static ReceiverInfo getReceiverInfo(WeShopReceiverAddressDetailView view) {
        return view.receiverInfo;
    }

    /**
     * Only swaps the stored object; the text fields keep showing the old values until they are set
     * through the getters.
     */
    public static void setReceiverInfo(WeShopReceiverAddressDetailView view, ReceiverInfo info) {
        view.receiverInfo = info;
    }

    public static Dialog getLoadingDialog(WeShopReceiverAddressDetailView view) {
        return view.loadingDialog;
    }

    /** Posts the background work's results to the screen. */
    public static Handler getUiHandler(WeShopReceiverAddressDetailView view) {
        return view.uiHandler;
    }

    public static TextView getNameText(WeShopReceiverAddressDetailView view) {
        return view.nameText;
    }

    public static TextView getPhoneText(WeShopReceiverAddressDetailView view) {
        return view.phoneText;
    }

    public static TextView getProvinceText(WeShopReceiverAddressDetailView view) {
        return view.provinceText;
    }

    public static TextView getCityText(WeShopReceiverAddressDetailView view) {
        return view.cityText;
    }

    public static TextView getDistrictText(WeShopReceiverAddressDetailView view) {
        return view.districtText;
    }

    public static TextView getTownText(WeShopReceiverAddressDetailView view) {
        return view.townText;
    }

    public static TextView getAddressText(WeShopReceiverAddressDetailView view) {
        return view.addressText;
    }
}

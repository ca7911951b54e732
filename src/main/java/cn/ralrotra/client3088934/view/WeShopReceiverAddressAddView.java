/*
 * Fills an address form from the launching intent and leaves saving, region picking and result
 * handling to separate listener objects that each receive this view. bind must run first: it
 * inflates the layout, caches the fields, reads "IsModify" to choose between editing the intent's
 * ReceiverInfo and a new one, then installs the listeners and the activity's result callback. The
 * static accessors are how those objects read the form, the chosen cities and the mode, and post
 * work back through the main-thread handler.
 */
package cn.ralrotra.client3088934.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3088934.BaseActivity;
import cn.ralrotra.client3088934.R;

import unnamed.ActionItem;
import unnamed.DialogNoopClickListener;
import unnamed.LoadingDialog;
import unnamed.ReceiverAddressSaveClickListener;
import unnamed.ReceiverCityResultListener;
import unnamed.ReceiverInfo;
import unnamed.ReceiverRegionClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The address form (type 211 to add, 213 to change the intent's "ReceiverInfo" with "IsModify"):
 * the region chosen in the city picker, street, receiver, mobile, postcode and the default mark.
 */
public class WeShopReceiverAddressAddView extends LinearLayout {

    /**
     * Public and created in bind, so it is null before bind; code outside the class can reach it
     * directly.
     */
    public Dialog loadingDialog;
    /**
     * Bound to the main looper, so runnables posted from background work run on the UI thread,
     * where the form views may be touched.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper());
    private BaseActivity activity;
    private boolean modify;
    private ReceiverInfo receiverInfo;
    /**
     * Stays null until setSelectedCities stores a list; readers must allow for null.
     */
    private List selectedCities;
    private TextView provinceText;
    private TextView cityText;
    private TextView districtText;
    private TextView addressEdit;
    private TextView nameEdit;
    private TextView phoneEdit;
    private TextView zipEdit;
    private CheckBox defaultCheck;

    public WeShopReceiverAddressAddView(Context context) {
        super(context);
    }

    public void bind(BaseActivity activity, ActionItem item) {
        this.activity = activity;
        inflate(activity, R.layout.weshop_receiver_add, this);
        provinceText = (TextView) findViewById(R.id.receiver_add_province);
        cityText = (TextView) findViewById(R.id.receiver_add_city);
        districtText = (TextView) findViewById(R.id.receiver_add_district);
        addressEdit = (TextView) findViewById(R.id.receiver_add_address);
        nameEdit = (TextView) findViewById(R.id.receiver_add_name);
        phoneEdit = (TextView) findViewById(R.id.receiver_add_phone);
        zipEdit = (TextView) findViewById(R.id.receiver_add_zip);
        defaultCheck = (CheckBox) findViewById(R.id.receiver_add_default);
        loadingDialog = LoadingDialog.create(activity);
        // Defaults to false, so an intent without the flag opens an empty form for a new address.
        modify = activity.getIntent().getBooleanExtra("IsModify", false);
        // In edit mode the object comes from the intent; otherwise a new empty ReceiverInfo is
        // used, and either way getReceiverInfo returns this same object.
        receiverInfo = modify ? (ReceiverInfo) activity.getIntent().getSerializableExtra("ReceiverInfo") : new ReceiverInfo();
        if (modify) {
            // The region is read as space-separated parts in province, city, district order; for
            // example "A B C" fills the three fields with A, B and C.
            String[] region = (receiverInfo.region + "   ").split(" ");
            provinceText.setText(region[0]);
            cityText.setText(region[1]);
            districtText.setText(region[2]);
            addressEdit.setText(receiverInfo.address);
            nameEdit.setText(receiverInfo.receiverName);
            phoneEdit.setText(receiverInfo.mobileNumber);
            zipEdit.setText(receiverInfo.postCode);
            defaultCheck.setChecked(receiverInfo.isDefault);
        } else {
            // the first address is the default one
            defaultCheck.setChecked(activity.getIntent().getBooleanExtra("IsFirst", false));
        }
        // Overwrites the activity's single resultCallback field, so whatever callback was set
        // there before is dropped.
        activity.resultCallback = new ReceiverCityResultListener(this);
        findViewById(R.id.receiver_add_region).setOnClickListener(new ReceiverRegionClickListener(this));
        findViewById(R.id.receiver_add_save).setOnClickListener(new ReceiverAddressSaveClickListener(this));
    }

    public static BaseActivity getActivity(WeShopReceiverAddressAddView view) {
        return view.activity;
    }

    public static boolean isModify(WeShopReceiverAddressAddView view) {
        return view.modify;
    }

    public static ReceiverInfo getReceiverInfo(WeShopReceiverAddressAddView view) {
        return view.receiverInfo;
    }

    public static List getSelectedCities(WeShopReceiverAddressAddView view) {
        return view.selectedCities;
    }

    public static void setSelectedCities(WeShopReceiverAddressAddView view, ArrayList cities) {
        view.selectedCities = cities;
    }

    public static TextView getProvinceText(WeShopReceiverAddressAddView view) {
        return view.provinceText;
    }

    public static TextView getCityText(WeShopReceiverAddressAddView view) {
        return view.cityText;
    }

    public static TextView getDistrictText(WeShopReceiverAddressAddView view) {
        return view.districtText;
    }

    public static TextView getAddressEdit(WeShopReceiverAddressAddView view) {
        return view.addressEdit;
    }

    public static TextView getNameEdit(WeShopReceiverAddressAddView view) {
        return view.nameEdit;
    }

    public static TextView getPhoneEdit(WeShopReceiverAddressAddView view) {
        return view.phoneEdit;
    }

    public static TextView getZipEdit(WeShopReceiverAddressAddView view) {
        return view.zipEdit;
    }

    /**
     * Reads the box's current state on each call rather than a cached value, so it reflects the
     * user's latest tap.
     */
    public static boolean isDefaultChecked(WeShopReceiverAddressAddView view) {
        return view.defaultCheck.isChecked();
    }

    /** Posts the background work's results to the screen. */
    public static Handler getUiHandler(WeShopReceiverAddressAddView view) {
        return view.uiHandler;
    }

    /**
     * Shows the message in a notice dialog with one close button; String.valueOf turns a null
     * message into the text "null" instead of failing.
     */
    public static void showError(WeShopReceiverAddressAddView view, BaseActivity activity, Object message) {
        new AlertDialog.Builder(activity).setIcon(R.drawable.dialog_alert_icon).setTitle(R.string.dialog_title_notice)
                .setMessage(String.valueOf(message)).setNeutralButton(R.string.dialog_close, new DialogNoopClickListener(view)).show();
    }
}

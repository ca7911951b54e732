package cn.ralrotra.client3088934.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.ralrotra.client3088934.BaseActivity;
import cn.ralrotra.client3088934.R;

import unnamed.ActionItem;
import unnamed.AddressInfo;
import unnamed.LoadingDialog;
import unnamed.ReceiverMgtLoadTask;
import unnamed.ReceiverMgtResultHandler;
import unnamed.ReceiverMgtSetupTask;

/**
 * The user's receiver addresses (actionType 210): a row's "use" returns the address to the screen
 * that asked (result 10002), its "details" open the address (type 200004); the add button opens
 * the form (type 211). The list comes with the intent ("ReceiverInfo") or is loaded.
 */
public class WeShopReceiverAddressMgtView extends LinearLayout {

    private Handler uiHandler = new Handler(Looper.getMainLooper());
    private BaseActivity activity;
    private ListView listView;
    private View addButton;
    private Dialog progressDialog;
    private AddressInfo addressInfo;

    public WeShopReceiverAddressMgtView(Context context) {
        super(context);
    }

    public void bind(BaseActivity activity, ActionItem item) {
        this.activity = activity;
        inflate(activity, R.layout.weshop_receiver_mgt, this);
        listView = (ListView) findViewById(R.id.receiver_mgt_list);
        addButton = findViewById(R.id.receiver_mgt_add);
        progressDialog = LoadingDialog.create(activity);
        // Set before any loading starts, so results from the add or details screens reach this
        // list.
        activity.resultCallback = new ReceiverMgtResultHandler(this);
        // An empty list stands until the intent's list or the loaded one replaces it.
        addressInfo = new AddressInfo();
        // Runs on the calling thread so the list's adapter exists before it is notified below.
        new ReceiverMgtSetupTask(this).run();
        // A missing extra or one of another type loads the list instead.
        if (activity.getIntent().getSerializableExtra("ReceiverInfo") instanceof AddressInfo) {
            addressInfo = (AddressInfo) activity.getIntent().getSerializableExtra("ReceiverInfo");
            ((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
        } else {
            reloadAddresses(this);
        }
    }

    public static BaseActivity getActivityOf(WeShopReceiverAddressMgtView view) {
        return view.activity;
    }

    public static View getAddButton(WeShopReceiverAddressMgtView view) {
        return view.addButton;
    }

    public static AdapterView getListView(WeShopReceiverAddressMgtView view) {
        return view.listView;
    }

    public static Dialog getProgressDialog(WeShopReceiverAddressMgtView view) {
        return view.progressDialog;
    }

    public static AddressInfo getAddressInfo(WeShopReceiverAddressMgtView view) {
        return view.addressInfo;
    }

    public static void setAddressInfo(WeShopReceiverAddressMgtView view, AddressInfo info) {
        view.addressInfo = info;
    }

    /** Loads the list again (after an address was added or deleted). */
    public static void reloadAddresses(WeShopReceiverAddressMgtView view) {
        // Every call starts its own thread; the thread hands its result back through
        // showAddresses.
        new Thread(new ReceiverMgtLoadTask(view)).start();
    }

    /** Shows the loaded list (called from the loading thread). */
    public static void showAddresses(WeShopReceiverAddressMgtView view) {
        // Posted to the main looper because list views may only be changed on the UI thread.
        view.uiHandler.post(new ReceiverMgtSetupTask(view));
    }
}

package cn.ralrotra.client3088934;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.PayCheckTask;
import unnamed.PayResponse;
import unnamed.PayResultHandler;
import unnamed.PayTypeClickListener;

import java.util.ArrayList;

/**
 * Pays for what the intent's action names (its SourceID): the ways to pay ("PayTypeList",
 * "1:Alipay,2:Bank card"); a tap asks the server for the payment (PayCheckTask) and hands it to
 * the billing service, whose answer comes back to the PayResultHandler. Paid, the screen closes
 * with the action's UIControl as its result.
 */
public class PaylistActivity extends Activity {

    public ActionItem actionItem;
    private PayResponse payResponse;
    private Object progressDialog;
    private PayResultHandler resultHandler;
    /**
     * Pay type codes, in the order of the names shown, so one list position indexes both.
     */
    private ArrayList payTypes = new ArrayList();
    private int payType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_list);
        actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
        resultHandler = new PayResultHandler(this);
        ((TextView) findViewById(R.id.pay_list_title)).setText(getString(R.string.pay_choose));
        ArrayList names = new ArrayList();
        String list = getIntent().getStringExtra("PayTypeList");
        // No list gives a single empty entry, which is skipped, leaving the list empty.
        for (String entry : (list == null ? "" : list).split(",")) {
            // An entry needs text before its colon: "1:Alipay" gives code 1 and name "Alipay";
            // ":x" and "x" are skipped. A code that is not a number throws.
            if (entry.indexOf(':') > 0) {
                payTypes.add(Integer.valueOf(entry.substring(0, entry.indexOf(':')).trim()));
                names.add(entry.substring(entry.indexOf(':') + 1).trim());
            }
        }
        ListView listView = (ListView) findViewById(R.id.pay_list);
        listView.setAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new PayTypeClickListener(this));
    }

    /**
     * Pays with the way at the position of the list.
     */
    public static void pay(PaylistActivity activity, int position) {
        // The chosen way is kept so payAgain can repeat it.
        activity.payType = ((Integer) activity.payTypes.get(position)).intValue();
        payAgain(activity);
    }

    /** Asks for the payment again, the same way. */
    public static void payAgain(PaylistActivity activity) {
        // Any dialog still open is closed first, so a repeat never leaves two on screen.
        activity.dismissProgressDialog();
        activity.progressDialog = ApiClient.showProgress(activity, null, activity.getString(R.string.pay_requesting), false);
        new PayCheckTask(activity, activity.actionItem, activity, activity.payType).execute();
    }

    public void dismissProgressDialog() {
        if (progressDialog != null) {
            ((Dialog) progressDialog).dismiss();
            progressDialog = null;
        }
    }

    public static Object getActionItem(PaylistActivity activity) {
        return activity.actionItem;
    }

    public static PayResponse getPayResponse(PaylistActivity activity) {
        return activity.payResponse;
    }

    public static void setPayResponse(PaylistActivity activity, PayResponse response) {
        activity.payResponse = response;
    }

    public static void setProgressDialog(PaylistActivity activity, Object dialog) {
        activity.progressDialog = dialog;
    }

    /** Where the billing service's answer goes. */
    public static PayResultHandler getResultHandler(PaylistActivity activity) {
        return activity.resultHandler;
    }
}

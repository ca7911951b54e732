/*
 * Loads a form result from the server in the background while a loading dialog is shown, then
 * either opens it in a new BaseActivity or embeds it as an ActionView in a given container. The
 * constructor shows the dialog at once, so creating the task is enough to display it.
 * onPostExecute dismisses the dialog after routing the result or an error. The fetched result is
 * kept in a field and read back on the UI thread, not taken from the value doInBackground returns.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client3088934.BaseActivity;
import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.component.LayoutRelative;
import cn.ralrotra.client3088934.view.ActionView;

/**
 * 动作加载任务
 * 
 * */
public final class ActionLoadTask extends AsyncTask {
    private FormShowList result;
    private ActionItem item;
    private InnerItem innerItem;
    private Context context;
    private int targetType;
    private Intent intent;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;
    private int shareType;
    private LoadingDialog progressDialog;
    private String param;

    @Override
    protected final Object doInBackground(Object[] params) {
        return this.fetchData();
    }

    @Override
    protected final void onPostExecute(Object result) {
        // A null result means the fetch threw, and that case shows the network failure string
        // instead of a server message.
        if (this.result != null) {
            if (this.result.status.success) {
                // A targetType of 0 or more means a new activity; a negative one renders the form
                // in place inside container, using layoutParams.
                if (this.targetType >= 0) {
                    this.intent = new Intent(this.context, BaseActivity.class);
                    this.intent.putExtra("ApiFormShowList", this.result);
                    this.intent.putExtra("ActionItem", this.item);
                    this.intent.putExtra("ZID", this.item.zid);
                    this.intent.putExtra("ActionID", this.item.actionId);
                    this.intent.putExtra("SourceID", this.item.sourceId);
                    this.intent.putExtra("ActionParam", this.item.actionParam);
                    this.intent.putExtra("InnerItem", this.innerItem);
                    this.intent.putExtra("ShareType", this.shareType);

                    // Without keepHistory, the opened activity leaves no entry in the back stack.
                    if (!this.item.keepHistory)
                        this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

                    // Type 0 starts the activity plainly; type 1 starts it for a result with
                    // request code 60234, which needs the context to be an Activity.
                    if (this.targetType == 0)
                        this.context.startActivity(this.intent);
                    else if (this.targetType == 1)
                        ((Activity) this.context).startActivityForResult(
                                this.intent, 60234);
                } else {
                    ActionView actionView = new ActionView(this.context);

                    actionView.setLayoutParams(this.layoutParams);

                    actionView.bind((BaseActivity) this.context, this.item,
                            this.result, 0);

                    container.addView(actionView);
                }
            } else
                ActionLauncher.showError((Activity) this.context,
                        this.result.status.message, this.result.status);
        } else
            ActionLauncher.showError((Activity) this.context, this.context
                    .getString(R.string.FailNetWork), null);

        this.progressDialog.dismiss();

        super.onPostExecute(result);
    }

    public ActionLoadTask(Context context, ActionItem item, String param,
            int shareType, int targetType, InnerItem innerItem,
            LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.item = item;
        this.targetType = targetType;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        this.shareType = shareType;
        this.param = param;
        this.progressDialog = LoadingDialog.create(context);
        this.progressDialog.show();
    }

    /**
     * The request sends actionParam with param appended as one string. Any exception is printed
     * and leaves result unset.
     */
    private FormShowList fetchData() {
        try {
            this.result = ApiClient.fetchFormShowList(this.context, this.item.zid,
                    this.item.actionId, this.item.sourceId, this.item.actionParam
                            + this.param, this.item, false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return this.result;
    }
}

/*
 * Loads a shop home page in the background and then shows it. The constructor shows a loading
 * dialog, and doInBackground requests the wsindex URL built from the link's action parameter and
 * parses the reply into ShopHomeIndex. onPostExecute then uses the result on the UI thread. Mode 0
 * starts BaseActivity with the data and link fields as extras, mode 1 does so with
 * startActivityForResult and code 60234, and a negative mode adds a WeShopShopHomeView to the
 * container. A failed or missing result shows a message, and the dialog is dismissed at the end.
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
import cn.ralrotra.client3088934.view.WeShopShopHomeView;

/**
 * 异步加载微店首页
 * 
 * 
 */
public final class ShopHomeLoadTask extends AsyncTask {
    /** 上下文 */
    private Context context;
    /** 链接 */
    private ActionItem actionItem;
    /** 即将启动的新Activity */
    private Intent intent;
    /** 模式 [0启动新页面 1以startActivityForResult启动新页面 小于0嵌入到容器中] */
    private int mode;
    /** 加载框 */
    private LoadingDialog loadingDialog;
    /** 传给新页面的InnerItem */
    private InnerItem innerItem;
    /** shophomeindex */
    private ShopHomeIndex shopHomeIndex;
    /** 存放自己的容器 */
    private LayoutRelative container;
    /** 参数配置 */
    private RelativeLayout.LayoutParams layoutParams;

    /**
     * 实例化并显示加载框
     * 
     * @param context
     *            上下文
     * @param actionItem
     *            链接
     */
    public ShopHomeLoadTask(Context context, ActionItem actionItem, int mode,
            InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
        // 初始化
        this.context = context;
        this.actionItem = actionItem;
        this.mode = mode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        // 加载框
        this.loadingDialog = LoadingDialog.create(context);
        // The dialog appears as soon as the task is constructed, before execute is called.
        this.loadingDialog.show();
    }

    // 后台方法
    @Override
    protected final Object doInBackground(Object... params) {
        // 连接服务端
        return loadShopHome();
    }

    /**
     * After a network or parse failure shopHomeIndex stays null, which leads to the
     * app_socket_exception message.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    protected final void onPostExecute(Object result) {
        // every branch below reads the shopHomeIndex field, which loadShopHome set to the result
        if (shopHomeIndex != null) {
            // 成功
            if (shopHomeIndex.result.success) {
                // 启动新页面
                if (mode >= 0) {
                    // Besides the whole ActionItem, the extras repeat its zid, actionId, sourceId
                    // and actionParam under their own keys, plus the InnerItem.
                    intent = new Intent(context, BaseActivity.class);
                    // 特殊传递参数列表
                    intent.putExtra("ShopHomeIndex", shopHomeIndex);
                    intent.putExtra("ActionItem", actionItem);
                    intent.putExtra("ZID", actionItem.zid);
                    intent.putExtra("ActionID", actionItem.actionId);
                    intent.putExtra("SourceID", actionItem.sourceId);
                    intent.putExtra("ActionParam", actionItem.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    // 传递启动标记
                    if (!actionItem.keepHistory) {
                        // 启动标记为false时新页面不保留在历史栈中
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    // 启动新Activity
                    if (mode == 0) {
                        // Mode 0 calls startActivity on the context as given, while mode 1 and the
                        // message paths cast the context to Activity.
                        context.startActivity(intent);
                    } else if (mode == 1) {
                        ((Activity) context).startActivityForResult(intent, 60234);
                    }
                } else {
                    // For a negative mode the view gets the layout params from the constructor,
                    // and bind casts the context to BaseActivity.
                    WeShopShopHomeView shopHomeView = new WeShopShopHomeView(context);
                    shopHomeView.setLayoutParams(layoutParams);
                    shopHomeView.bind((BaseActivity) context, actionItem, shopHomeIndex);
                    container.addView(shopHomeView);
                }
            } else {
                ActionLauncher.showMessage((Activity) context, shopHomeIndex.result.message,
                        shopHomeIndex.result);
            }
        } else {
            ActionLauncher.showMessage((Activity) context,
                    context.getString(R.string.app_socket_exception), null);
        }
        // 隐藏
        loadingDialog.dismiss();
        super.onPostExecute(result);
    }

    /**
     * 加载店铺首页
     * 
     * @return 店铺首页数据
     */
    private ShopHomeIndex loadShopHome() {
        // Exceptions here are printed and swallowed, so the method returns the field as it was.
        // For example, actionParam shopId=5 gives
        // serverUrl/weshop/shop/wsindex.<extension>?shopId=5 followed by the common parameters.
        try {
            // 服务地址
            String serverUrl = UrlBuilder.getServerUrl(context, "");
            // 由链接动态生成地址
            String url = serverUrl + "/weshop/shop/wsindex." + UrlBuilder.extension + "?" + actionItem.actionParam
                    + UrlBuilder.getCommonParams(context);

            // 连接服务端并解析服务端返回的Json
            shopHomeIndex = new ShopHomeIndex(
                    HttpClient.request(context, url, 0, true, false));

        } catch (Exception ex) {
            ex.printStackTrace();
            // 隐藏
            loadingDialog.dismiss();
        }
        return shopHomeIndex;
    }
}

/*
 * Loads friend dynamics through ApiClient on a worker thread while a loading dialog is shown, then
 * acts on the result. On success, a mode of 0 or more puts the result and the ActionItem's fields
 * into a BaseActivity intent; mode 0 starts it, and mode 1 starts it for a result with request
 * code 60234. A negative mode binds the result into a new WeShopFriendDynamicView added to the
 * container. A failed status or a missing result shows an error through ActionLauncher.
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
import cn.ralrotra.client3088934.view.WeShopFriendDynamicView;

public final class FriendDynamicLoadTask extends AsyncTask
{
	private Context context;	//上下文
	private ActionItem actionItem;	//联动
	/**
	 * Set by loadDynamics on the worker thread and read back by onPostExecute.
	 */
	private FriendDynamicResult result;
	private Intent intent;
	private int mode;	//模式，开启新页面或者嵌入
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;	//嵌入view的layoutparams
	private LoadingDialog dialog;	//加载loading对话框
	
	public FriendDynamicLoadTask(Context context,ActionItem actionItem,int mode,InnerItem innerItem,LayoutRelative container,RelativeLayout.LayoutParams layoutParams)
	{
		this.context = context;
		this.actionItem = actionItem;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		
		// The dialog appears as soon as the task is built, before execute() runs; onPostExecute
		// dismisses it.
		dialog = LoadingDialog.create(this.context);
		dialog.show();
	}
	@Override
	protected Object doInBackground(Object[] params) 
	{
		return loadDynamics();
	}
	
	@Override
	protected void onPostExecute(Object result) 
	{
		// data and this.result are the same object, since doInBackground returns the field that
		// loadDynamics fills.
		FriendDynamicResult data = (FriendDynamicResult) result;
		if (this.result!=null)
		{
			if (this.result.status.success)
			{
				//显示页面
				if (mode>=0)
				{
					intent = new Intent(context,BaseActivity.class);
					intent.putExtra("FriendDynamicList", this.result);
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ZID", actionItem.zid);
					intent.putExtra("ActionID",actionItem.actionId);
					intent.putExtra("SourceID", actionItem.sourceId);
					intent.putExtra("ActionParam", actionItem.actionParam);
					intent.putExtra("InnerItem", innerItem);
					if (!actionItem.keepHistory)
					{
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					
					if (mode==0)
					{
						context.startActivity(intent);
					}
					else if (mode==1)
					{
						((Activity)context).startActivityForResult(intent, 60234);
					}
				}
				else
				{
					// Embedding needs context to be a BaseActivity and container to be non-null.
					WeShopFriendDynamicView dynamicView=new WeShopFriendDynamicView(context);
					dynamicView.setLayoutParams(layoutParams);
					dynamicView.bind((BaseActivity)context,this.result);
					container.addView(dynamicView);
				}
			}
			else
			{
				//错误提示
				ActionLauncher.showError((Activity)context, this.result.status.message, this.result.status);
			}
		}
		else
		{
			ActionLauncher.showError((Activity)context, context.getString(R.string.load_data_failed), null);
		}
		
		dialog.dismiss();
		super.onPostExecute(data);
	}
	
	/** 加载联动好友项信息 */
	private FriendDynamicResult loadDynamics()
	{
		try
		{
			//加载联动信息
			result = ApiClient.getFriendDynamics(context, 1, 20);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			// result keeps its earlier value, null on a fresh task, which sends onPostExecute to
			// the generic failure message.
			dialog.dismiss();
		}

		return result;
	}

}

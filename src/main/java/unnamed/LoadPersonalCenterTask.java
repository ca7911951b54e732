/*
 * The loading dialog appears as soon as the task is constructed, and onPostExecute always
 * dismisses it. The page is fetched as page 1 with 20 items, using the action's parameter. On
 * success, the mode decides what happens: 0 starts the base activity with the page and the
 * action's fields as extras, and 1 starts it for a result. A negative mode adds a personal-center
 * view to the given container instead. A failed status or a null result shows an error.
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
import cn.ralrotra.client3088934.view.WeShopPersonalCenterView;

/**
 * Loads a personal center page in the background while a loading dialog is shown. It then opens the
 * result, embeds it, or shows an error.
 */
public final class LoadPersonalCenterTask extends AsyncTask
{

	public LoadPersonalCenterTask(Context context, ActionItem action, int mode, InnerItem item, LayoutRelative container, RelativeLayout.LayoutParams layoutParams)
	{
		this.context = context;
		this.action = action;
		this.mode = mode;
        innerItem = item;
        this.container = container;
        this.layoutParams = layoutParams;
		// The dialog is shown here at construction, before execute is called, not in onPreExecute.
		dialog = LoadingDialog.create(context);
		dialog.show();
	}
	
	@Override
	protected final Object doInBackground(Object[] params)
	{
		return loadData();
	}
	
	@Override
	protected final void onPostExecute(Object data)
	{
		PageResponse result = (PageResponse) data;
		if (result != null)
		{
			if (result.status.success)
			{
				// A negative mode embeds the page into the container instead of starting an activity
				if (mode >= 0)
				{	
					intent = new Intent(context, BaseActivity.class);
		        	intent.putExtra("HomePage", result);
		        	intent.putExtra("ActionItem", action);
		        	intent.putExtra("ZID", action.zid);
		        	intent.putExtra("ActionID", action.actionId);
		        	intent.putExtra("SourceID", action.sourceId);
		        	intent.putExtra("ActionParam", action.actionParam);
		    		intent.putExtra("InnerItem", innerItem);
		        	// Without keepHistory, the new activity is flagged to keep no history entry.
		        	if (!action.keepHistory)
		        	{
		        		intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);   
		        	}
		        	// Mode 0 starts the activity plainly. Mode 1 casts the context to an Activity
		        	// and starts it for a result with request code 60234.
		        	if (mode == 0)
		        	{
		        		context.startActivity(intent);    
		        	}
		        	else if (mode == 1)
		        	{
		        		((Activity) context).startActivityForResult(intent, 60234);    
		        	}
				}
				else
				{
					// Embedding casts the context to BaseActivity. Only this branch uses the
					// container and layout params passed in.
					WeShopPersonalCenterView view = new WeShopPersonalCenterView(context);
					view.setLayoutParams(layoutParams);
					view.bind((BaseActivity) context, action, result);
					container.addView(view);
				}
			}
			else
			{
				ActionLauncher.showError((Activity) context, result.status.message, result.status); 
			}
		}
		else
		{
			ActionLauncher.showError((Activity) context, context.getString(R.string.message_load_failed), null);    
		}
		dialog.dismiss();
		
        super.onPostExecute(data);
	}
	
	private PageResponse loadData()
	{
		try
		{
			// An exception leaves the result field unchanged, which is null for a new task.
			// onPostExecute turns a null result into the load-failed error.
			result = ApiClient.loadPage(context, action.actionParam, 1, 20);    
		}
		catch (Exception e)
		{
			e.printStackTrace();
			dialog.dismiss();
		}
		
		return result;
	}
	
	private Context context;
	private ActionItem action;
	private InnerItem innerItem;
	private int mode;
	private Intent intent;
	private PageResponse result;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	
	private LoadingDialog dialog;

}

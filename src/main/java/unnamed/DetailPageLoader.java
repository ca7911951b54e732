/*
 * Starts the detail page's background loads each time load() runs: the detail info task when the
 * view has an ActionItem and the config enables detail, and the comment task unless comments are
 * disabled app-wide. Each task is first stored on the detail view and then read back to start it.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Build;

import cn.ralrotra.client3088934.MyApplication;
import cn.ralrotra.client3088934.view.WeShopDetailPageView;

/**
 * 详情页面加载时的回调
 * */
public final class DetailPageLoader implements Loadable
{
	private WeShopDetailPageView detailView;	//详情页面view
	private DetailPageConfig config;
	
	public DetailPageLoader(WeShopDetailPageView detailView,DetailPageConfig config)
	{
		this.detailView = detailView;
		this.config = config;
	}
	/** 启动任务分别加载详情和评论数据 */
	@Override
	public final void load() 
	{
		//加载详情请求数据
		if (WeShopDetailPageView.getActionItem(detailView)!=null 
				&& config.options.detailEnabled)
		{
			WeShopDetailPageView.setDetailTask(detailView, new DetailInfoLoadTask(WeShopDetailPageView.getActivity(detailView),WeShopDetailPageView.getActionItem(detailView),null,config.requestParam,detailView));
			// executeOnExecutor only exists from API 11, so older devices use plain execute().
			if (Build.VERSION.SDK_INT<Build.VERSION_CODES.HONEYCOMB)
			{
				WeShopDetailPageView.getDetailTask(detailView).execute();
			}
			else
			{
				// AsyncTask's shared pool of threads, so this task does not wait behind other
				// AsyncTasks.
				WeShopDetailPageView.getDetailTask(detailView).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			}
		}
		
		//加载评论请求数据
		if (!MyApplication.commentDisabled)
		{
			WeShopDetailPageView.setCommentTask(detailView, new DetailCommentLoadTask(WeShopDetailPageView.getActivity(detailView), detailView));
			
			// Same version split as the detail task, so both loads can run together on the shared
			// pool.
			if (Build.VERSION.SDK_INT<Build.VERSION_CODES.HONEYCOMB)
			{
				WeShopDetailPageView.getCommentTask(detailView).execute();
			}
			else
			{
				WeShopDetailPageView.getCommentTask(detailView).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			}
		}
	}

}

/*
 * Slides the detail page's options panel open or shut in fixed pixel steps. The worker thread only
 * counts and sleeps, publishing {distance, step, index} triples; onProgressUpdate turns each into
 * an offset for offsetSpecPanel. Only a positive step adds an overshoot, and the animating flag is
 * held from onPreExecute to onPostExecute.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;

import cn.ralrotra.client3088934.view.WeShopDetailPageView;

/**
 * 展开收起时的动画任务
 * */
public final class DetailExpandAnimTask extends AsyncTask
{
	private WeShopDetailPageView detailView;	//详情页view
	
	DetailExpandAnimTask(WeShopDetailPageView detailView)
	{
		this.detailView = detailView;
	}
	
	private Void animateHeight(Integer... params)
	{
			if (params.length==2)
			{
				// Steps are rounded up: height 100 at step 15 gives 6, plus 1 for the remainder,
				// so 7 steps 2 ms apart.
				int loops=params[0]/Math.abs(params[1]);
				if (params[0]%Math.abs(params[1])!=0)loops+=1;
				int count=0;
				while (count<loops)
				{
					publishProgress(new Integer[]{params[0],params[1],count+1});
					try 
					{
						Thread.sleep(2);
					} 
					catch (InterruptedException e) 
					{
						e.printStackTrace();
					}
					count+=1;
				}
				
				
				if (params[1]>0)
				{
					// The overshoot goes 10% of the height out and back in quarter steps: height
					// 100 at step 15 gives 10 pixels at 3 per step, so 4 steps each way, netting
					// zero.
					loops=params[0]*10/100;
					
					int bounceSteps=loops/Math.abs(params[1]/4);
					
					if (loops%Math.abs(params[1]/4)!=0)bounceSteps+=1;
					//向上回弹
					count=0;
					
					while (count<bounceSteps)
					{
						publishProgress(new Integer[]{loops,-params[1]/4,count+1});
						try 
						{
							Thread.sleep(20);
						} 
						catch (InterruptedException e) 
						{
							e.printStackTrace();
						}
						count+=1;
					}
					
					count=0;
					while (count<bounceSteps)
					{
						publishProgress(new Integer[]{loops,params[1]/4,count+1});
						try 
						{
							Thread.sleep(10);
						} 
						catch (InterruptedException e) 
						{
							e.printStackTrace();
						}
						count+=1;
					}
				}
			}
			
			return null;
	}
	@Override
	protected Object doInBackground(Object[] params) 
	{
		return animateHeight((Integer[])params);
	}
	
	
	@Override
	protected void onPostExecute(Object result) 
	{
		// Hides the options panel after a collapse finishes, then flips the collapsed flag and clears the
		// animating flag.
		if (!WeShopDetailPageView.isCollapsed(detailView))
		{
			WeShopDetailPageView.getSpecPanel(detailView).setVisibility(View.INVISIBLE);
		}
		
		WeShopDetailPageView.setCollapsed(detailView, Boolean.valueOf(!WeShopDetailPageView.isCollapsed(detailView).booleanValue()));
		WeShopDetailPageView.setAnimating(detailView, false);
		super.onPostExecute(result);
	}
	
	
	@Override
	protected void onProgressUpdate(Object[] values) 
	{
		Integer[] value=(Integer[])values;
		
		int covered = Math.abs(value[1])*(value[2]);
		int top = value[0]-covered;
		
		// A full step while distance remains; the step that passes the end shrinks by the excess:
		// for 100 at -22, step 5 has top -10 and moves -12, for a total of -100.
		int offset = top>0?value[1]:(value[1]<0?-(Math.abs(value[1])-Math.abs(top)):Math.abs(value[1])-Math.abs(top));
		WeShopDetailPageView.offsetSpecPanel(detailView, offset);
	}
	
	
	@Override
	protected void onPreExecute() 
	{
		WeShopDetailPageView.setAnimating(detailView, true);
		// onPreExecute runs on the main thread, so this raises the main thread's priority.
		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
		super.onPreExecute();
	}

}

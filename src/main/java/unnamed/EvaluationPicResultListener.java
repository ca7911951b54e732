/*
 * Handles the activity result that carries SelectedPics for the evaluation page. A matching result
 * stores the returned selection on the view, then shows either the add-picture button or the
 * picture grid. With the grid, a fresh EvaluationAdapter is installed, the content layout moves
 * below the grid, and an upload task starts for each picture not yet at progress 100.
 */
package unnamed;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.WeShopEvaluationView;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class EvaluationPicResultListener implements ActivityResultCallback
{
	private WeShopEvaluationView evaluationView;
	/**
	 * One pool for all instances: with an unbounded queue it never grows past its 3 core threads,
	 * so later uploads wait in the queue.
	 */
	private static final ThreadPoolExecutor UPLOADS = new ThreadPoolExecutor(3, 100, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
	
	public EvaluationPicResultListener(WeShopEvaluationView evaluationView)
	{
		this.evaluationView = evaluationView;
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		if (requestCode==60234 
				&& resultCode==50000)
		{
			ArrayList picList = data.getParcelableArrayListExtra("SelectedPics");
			
			// A null list keeps the earlier selection, and the checks below run on that.
			if (picList!=null)
			{
				WeShopEvaluationView.setSelectedPics(evaluationView, picList);
			}
			
			// Two or more entries show the grid; one or none show only the add button.
			if (WeShopEvaluationView.getSelectedPics(evaluationView).size()>1)
			{
				WeShopEvaluationView.getAddPicButton(evaluationView).setVisibility(View.GONE);
				WeShopEvaluationView.getPicGrid(evaluationView).setVisibility(View.VISIBLE);
				
				WeShopEvaluationView.setPicAdapter(evaluationView, new EvaluationAdapter(evaluationView, WeShopEvaluationView.getSelectedPics(evaluationView)));
				WeShopEvaluationView.getPicGrid(evaluationView).setAdapter(WeShopEvaluationView.getPicAdapter(evaluationView));
								
				//放到图片网格下方
				RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams) WeShopEvaluationView.getContentLayout(evaluationView).getLayoutParams();
				layoutParams.addRule(RelativeLayout.BELOW,R.id.grid_container);
				WeShopEvaluationView.getContentLayout(evaluationView).setLayoutParams(layoutParams);
				
				// The loop stops before the last adapter position, so 4 items start at most 3
				// uploads.
				for (int i=0;i<WeShopEvaluationView.getPicAdapter(evaluationView).getCount()-1;i++)
				{
					if (WeShopEvaluationView.getPicAdapter(evaluationView).getItemAt(i).progress!=100)
					{
						PicUploadTask task = new PicUploadTask(evaluationView,i);
						if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB)
						{
							// The uploads share one pool, so they run in parallel.
							task.executeOnExecutor(UPLOADS, new Void[0]);
						}
						else
						{
							task.execute(new Void[0]);
						}
					}
				}
			}
			else
			{
				WeShopEvaluationView.getAddPicButton(evaluationView).setVisibility(View.VISIBLE);
				WeShopEvaluationView.getPicGrid(evaluationView).setVisibility(View.GONE);
			}
		}
	}

}

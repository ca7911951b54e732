/*
 * Final step of a successful URL-based submit: it shows the success toast, sets result code 60235
 * on the evaluation activity and finishes it.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.WeShopEvaluationView;

final class EvaluationSubmitDoneRunnable implements Runnable
{
	private EvaluationSubmitTask task;
	
	EvaluationSubmitDoneRunnable(EvaluationSubmitTask task)
	{
		this.task = task;
	}
	
	@Override
	public void run()
	{
		Toast.makeText(WeShopEvaluationView.getActivity(task.listener.evaluationView), R.string.evaluation_submit_success, Toast.LENGTH_SHORT).show();
		WeShopEvaluationView.getActivity(task.listener.evaluationView).setResult(60235);
		WeShopEvaluationView.getActivity(task.listener.evaluationView).finish();
	}
}

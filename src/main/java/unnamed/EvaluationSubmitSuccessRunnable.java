/*
 * Final step of a successful ApiClient submit: the same toast as EvaluationSubmitDoneRunnable, but
 * it sets result code 222 rather than 60235 before finishing the evaluation activity, so the two
 * paths report different codes.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.WeShopEvaluationView;

final class EvaluationSubmitSuccessRunnable implements Runnable
{
	private EvaluationSubmitTask task;
	
	EvaluationSubmitSuccessRunnable(EvaluationSubmitTask task)
	{
		this.task = task;
	}
	
	@Override
	public void run()
	{
		Toast.makeText(WeShopEvaluationView.getActivity(task.listener.evaluationView), R.string.evaluation_submit_success, Toast.LENGTH_SHORT).show();
		
		WeShopEvaluationView.getActivity(task.listener.evaluationView).setResult(222);
		WeShopEvaluationView.getActivity(task.listener.evaluationView).finish();
	}
}

/*
 * Posted by EvaluationSubmitTask when the URL-based submit reports failure in StatusInfo; it shows
 * that result's message in an alert on the evaluation activity.
 */
package unnamed;

import cn.ralrotra.client3088934.view.WeShopEvaluationView;

final class EvaluationOrderErrorRunnable implements Runnable
{
	private EvaluationSubmitTask task;
	private ActionResult actionResult;
	
	EvaluationOrderErrorRunnable(EvaluationSubmitTask task,ActionResult actionResult)
	{
		this.task = task;
		this.actionResult = actionResult;
	}
	
	@Override
	public void run()
	{
		WeShopEvaluationView.showAlert(task.listener.evaluationView, WeShopEvaluationView.getActivity(task.listener.evaluationView), this.actionResult.message);
	}
}

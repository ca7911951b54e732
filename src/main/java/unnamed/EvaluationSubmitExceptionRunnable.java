/*
 * Posted when EvaluationSubmitTask catches an exception; it shows the exception's message in an
 * alert on the evaluation activity.
 */
package unnamed;

import cn.ralrotra.client3088934.view.WeShopEvaluationView;

final class EvaluationSubmitExceptionRunnable implements Runnable
{
	private EvaluationSubmitTask task;
	private Exception exception;
	
	EvaluationSubmitExceptionRunnable(EvaluationSubmitTask task,Exception e)
	{
		this.task = task;
		this.exception = e;
	}
	
	@Override
	public void run()
	{
		WeShopEvaluationView.showAlert(task.listener.evaluationView, WeShopEvaluationView.getActivity(task.listener.evaluationView), this.exception.getMessage());
	}
}

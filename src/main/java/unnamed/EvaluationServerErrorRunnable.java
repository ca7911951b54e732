/*
 * Posted by EvaluationSubmitTask when the ApiClient submit returns an unsuccessful status; it
 * shows that status message in an alert on the evaluation activity.
 */
package unnamed;

import cn.ralrotra.client3088934.view.WeShopEvaluationView;

final class EvaluationServerErrorRunnable implements Runnable
{
	private EvaluationSubmitTask task;
	private OrderSubmitResponse response;
	
	EvaluationServerErrorRunnable(EvaluationSubmitTask task,OrderSubmitResponse response)
	{
		this.task = task;
		this.response = response;
	}
	
	@Override
	public void run()
	{
		WeShopEvaluationView.showAlert(task.listener.evaluationView, WeShopEvaluationView.getActivity(task.listener.evaluationView), this.response.status.message);
	}
}

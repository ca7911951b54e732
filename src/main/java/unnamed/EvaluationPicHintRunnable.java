/*
 * Shows the evaluation_no_pic_hint string in an alert on the evaluation activity;
 * EvaluationPicClickListener posts it when the cover list is empty.
 */
package unnamed;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.WeShopEvaluationView;

final class EvaluationPicHintRunnable implements Runnable
{
	private EvaluationPicClickListener owner;
	
	EvaluationPicHintRunnable(EvaluationPicClickListener owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void run()
	{
		WeShopEvaluationView.showAlert(owner.evaluationView, WeShopEvaluationView.getActivity(owner.evaluationView), WeShopEvaluationView.getActivity(owner.evaluationView).getString(R.string.evaluation_no_pic_hint));
	}
}

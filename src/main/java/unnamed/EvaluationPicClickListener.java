/*
 * Click handler on the evaluation page: if at least one cover exists, it starts BaseActivity for a
 * result with the first cover, a type 200007 ActionItem and the pictures already selected;
 * otherwise it posts a hint alert through the UI handler.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3088934.BaseActivity;
import cn.ralrotra.client3088934.view.WeShopEvaluationView;

import java.io.Serializable;

public final class EvaluationPicClickListener implements View.OnClickListener
{
	final WeShopEvaluationView evaluationView;
	
	public EvaluationPicClickListener(WeShopEvaluationView evaluationView)
	{
		this.evaluationView = evaluationView;
	}
	
	@Override
	public void onClick(View v) 
	{
		if (WeShopEvaluationView.getCoverList(evaluationView).size()>0)
		{
			Intent intent=new Intent(WeShopEvaluationView.getActivity(evaluationView),BaseActivity.class);
			
			ActionItem item = new ActionItem();
			item.actionType = 200007;
			intent.putExtra("CoverInfo", (Serializable) WeShopEvaluationView.getCoverList(evaluationView).get(0));
			intent.putExtra("ActionItem", item);
			intent.putParcelableArrayListExtra("SelectedPics", WeShopEvaluationView.getSelectedPics(evaluationView));
			// Request code 60234 is the one EvaluationPicResultListener checks before reading
			// SelectedPics back.
			WeShopEvaluationView.getActivity(evaluationView).startActivityForResult(intent, 60234);
		}
		else
		{
			//弹出提示
			WeShopEvaluationView.getUiHandler(evaluationView).post(new EvaluationPicHintRunnable(this));
		}
	}
}

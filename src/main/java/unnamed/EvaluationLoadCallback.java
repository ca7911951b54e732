/*
 * Loadable callback that restarts the evaluation view's loading, handing the view's own stored
 * load parameters back to startLoad.
 */
package unnamed;

import cn.ralrotra.client3088934.view.WeShopEvaluationView;

public final class EvaluationLoadCallback implements Loadable
{
	private WeShopEvaluationView evaluationView;	//评论页面view
	
	public EvaluationLoadCallback(WeShopEvaluationView evaluationView)
	{
		this.evaluationView = evaluationView;
	}
	
	@Override
	public final void load() 
	{
		WeShopEvaluationView.startLoad(evaluationView, WeShopEvaluationView.getLoadParams(evaluationView));
	}

}

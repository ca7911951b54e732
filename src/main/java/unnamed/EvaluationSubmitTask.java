/*
 * Submits one evaluation on a worker thread, through ApiClient when the ActionItem's useApi is set
 * and otherwise through an HttpClient request to a built URL. Apart from reading the edit text it
 * does no UI work: each outcome, whether failure status, success or exception, is posted to the
 * evaluation view's UI handler as its own runnable.
 */
package unnamed;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.WeShopEvaluationView;

import java.net.URLEncoder;

final class EvaluationSubmitTask implements Runnable
{
	final EvaluationSubmitClickListener listener;
	private String picIds;
	
	EvaluationSubmitTask(EvaluationSubmitClickListener listener,String picIds)
	{
		this.listener = listener;
		this.picIds = picIds;
	}
	
	@Override
	public void run()
	{
		String url="";
		OrderSubmitResponse response;
		
		try
		{
			String msg = WeShopEvaluationView.getContentEdit(listener.evaluationView).getText().toString();
			
			// An empty message with pictures attached is replaced by the default evaluation text;
			// with no pictures it is sent empty.
			if (msg.equals("") && !this.picIds.equals(""))
			{
				msg = WeShopEvaluationView.getActivity(listener.evaluationView).getString(R.string.evaluation_default_text);
			}
			
			if (listener.actionItem.useApi)
			{
				response = ApiClient.submitOrderComment(WeShopEvaluationView.getActivity(listener.evaluationView), 0, msg, 0, 0, 0, this.picIds, WeShopEvaluationView.getOrderParams(listener.evaluationView));
				
				if (!response.status.success)
				{
					WeShopEvaluationView.getUiHandler(listener.evaluationView).post(new EvaluationServerErrorRunnable(this,response));
					// Returning here skips the success runnable, so the activity is not finished.
					return;
				}
				
				WeShopEvaluationView.getUiHandler(listener.evaluationView).post(new EvaluationSubmitSuccessRunnable(this));
			}
			else
			{
				// Only msg and picIds are URL-encoded; the order params and common params are
				// appended as given.
				url=UrlBuilder.getServerUrl(WeShopEvaluationView.getActivity(listener.evaluationView), "")+"/weshop/order/WsOrderFinish."+UrlBuilder.extension+"?"+WeShopEvaluationView.getOrderParams(listener.evaluationView)+"&msg="+URLEncoder.encode(msg)+"&PicIds="+URLEncoder.encode(this.picIds)+UrlBuilder.getCommonParams(WeShopEvaluationView.getActivity(listener.evaluationView));
				
				ActionResult actionResult = new ActionResult(HttpClient.request(WeShopEvaluationView.getActivity(listener.evaluationView), url, 0, true, false).getObject("StatusInfo"));
				
				if (!actionResult.success)
				{
					WeShopEvaluationView.getUiHandler(listener.evaluationView).post(new EvaluationOrderErrorRunnable(this,actionResult));
					return;
				}
				
				WeShopEvaluationView.getUiHandler(listener.evaluationView).post(new EvaluationSubmitDoneRunnable(this));
			}
		}
		catch (Exception e)
		{
			// Every exception from the steps above ends here as an alert, and no success runnable
			// is posted.
			WeShopEvaluationView.getUiHandler(listener.evaluationView).post(new EvaluationSubmitExceptionRunnable(this,e));
		}
	}
}

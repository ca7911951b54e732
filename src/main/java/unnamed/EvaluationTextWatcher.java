/*
 * Refreshes the remaining-characters label after every edit by putting 140 minus the text length
 * in place of # in the remaining_chars string; the other two callbacks are empty.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.WeShopEvaluationView;

public final class EvaluationTextWatcher implements TextWatcher
{
	private WeShopEvaluationView evaluationView; //评论页面view
	
	public EvaluationTextWatcher(WeShopEvaluationView evaluationView)
	{
		this.evaluationView = evaluationView;
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) 
	{
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) 
	{
		
	}

	@Override
	public void afterTextChanged(Editable s) 
	{
		//剩余字数
		int left = 140 - s.length();
		// E.g. 25 characters show 115, and 150 would show -10.
		WeShopEvaluationView.getRemainText(evaluationView).setText(WeShopEvaluationView.getActivity(evaluationView).getString(R.string.remaining_chars).replace("#", String.valueOf(left)));
	}

}

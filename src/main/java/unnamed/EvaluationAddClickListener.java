/*
 * Opens a BaseActivity screen for action type 200007 from the evaluation grid's add cell, passing
 * the first cover and the pictures selected so far, and waits for its result under request code
 * 60234.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3088934.BaseActivity;
import cn.ralrotra.client3088934.view.WeShopEvaluationView;

import java.io.Serializable;

final class EvaluationAddClickListener implements View.OnClickListener
{
    private EvaluationAdapter adapter;

    EvaluationAddClickListener(EvaluationAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v)
    {
        Intent intent = new Intent(WeShopEvaluationView.getActivity(adapter.evaluationView), BaseActivity.class);
        ActionItem item = new ActionItem();
        item.actionType = 200007;
        // get(0) requires a non-empty cover list; an empty list throws IndexOutOfBoundsException.
        intent.putExtra("CoverInfo", (Serializable)WeShopEvaluationView.getCoverList(adapter.evaluationView).get(0));
        intent.putExtra("ActionItem", item);
        intent.putParcelableArrayListExtra("SelectedPics", WeShopEvaluationView.getSelectedPics(adapter.evaluationView));
        WeShopEvaluationView.getActivity(adapter.evaluationView).startActivityForResult(intent, 60234);
    }
}

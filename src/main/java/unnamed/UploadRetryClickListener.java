package unnamed;

import android.view.View;

/**
 * A failed upload's retry button: uploads the picture at that position again.
 */
final class UploadRetryClickListener implements View.OnClickListener {

    private EvaluationAdapter adapter;
    private int position;

    UploadRetryClickListener(EvaluationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The position is fixed when the listener is made; each click makes a new task, since an
        // AsyncTask runs only once.
        new PicUploadTask(adapter.evaluationView, position).execute();
    }
}

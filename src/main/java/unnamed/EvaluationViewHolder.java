package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of a picture cell of the evaluation's grid.
 */
final class EvaluationViewHolder {

    ImageView image;
    TextView progressText;
    View mask;
    ImageView retryButton;

    /**
     * The adapter is not kept. The fields are filled by whoever creates the holder.
     */
    EvaluationViewHolder(EvaluationAdapter adapter) {
    }
}

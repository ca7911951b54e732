package unnamed;

import android.content.Context;
import android.widget.TextView;

/**
 * The comment list's "load more" row; noMore once the last page is in.
 */
public class CommentListFooter extends TextView {

    /**
     * Starts false; CommentFilterLoadTask sets it from the current page and the page count.
     */
    public boolean noMore;

    public CommentListFooter(Context context) {
        super(context);
        setPadding(10, 10, 10, 10);
    }
}

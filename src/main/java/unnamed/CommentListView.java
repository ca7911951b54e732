package unnamed;

import android.content.Context;
import android.widget.ListView;

/**
 * The comment list, with what its loader records of the paging.
 */
public class CommentListView extends ListView {

    public boolean hasMore;

    public CommentListView(Context context) {
        super(context);
    }
}

package unnamed;

import android.content.Context;

import cn.ralrotra.client3088934.component.XListView;

/**
 * The comment list, with what its loader records of the paging; pulled down, it reloads.
 */
public class CommentListView extends XListView {

    /**
     * A plain flag, false until it is set from outside this class.
     */
    public boolean lastPageLoaded;

    public CommentListView(Context context) {
        super(context);
    }
}

/*
 * Adapter over a list of path strings supplied by the activity. Each row is a simple_list_item_1
 * TextView inflated with the activity, and its text is worked out from the path on every getView.
 * Position 0 always shows "..", whatever path it holds, and item ids are the positions.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client3088934.FileListActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * The rows of a directory: first ".." (the directory above), then its entries, a
 * directory's name ending in "/".
 */
public final class FileListAdapter extends BaseAdapter {

    private FileListActivity activity;
    private ArrayList paths;

    /**
     * Rows are inflated from the second activity argument; the first is not stored.
     */
    public FileListAdapter(FileListActivity context, FileListActivity activity, ArrayList paths) {
        this.activity = activity;
        this.paths = paths;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object getItem(int position) {
        return paths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            // A recycled row is reused as it is, which works because simple_list_item_1's root is
            // a TextView.
            view = LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        // For example, a directory path ending in "Music" shows "Music/", while a file "a.txt"
        // shows just "a.txt".
        File file = new File((String) paths.get(position));
        ((TextView) view).setText(position == 0 ? ".." : file.getName() + (file.isDirectory() ? "/" : ""));
        return view;
    }
}

package unnamed;

import android.os.Environment;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.ralrotra.client3088934.FileListActivity;

import java.io.File;

/**
 * The file list: the directories and files of the device's storage, from its root; a directory
 * opens, a file is the one picked.
 */
public final class FileListView extends LinearLayout {

    public FileListView(FileListActivity context, FileListActivity activity) {
        super(context);
        activity.listView = new ListView(context);
        activity.listView.setOnItemClickListener(new FileItemClickListener(activity));
        addView(activity.listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The listing starts at the external storage root; listFiles returns null where that
        // directory cannot be read.
        File root = Environment.getExternalStorageDirectory();
        // The list view lives on the activity, which both the click listener and showDirectory are
        // given.
        FileListActivity.showDirectory(activity, root.getPath(), root.listFiles());
    }
}

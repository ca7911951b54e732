package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3088934.FileListActivity;

import java.io.File;

/**
 * A row of the file list: ".." goes up, a directory opens, and a file goes back to the caller as
 * the result's data (its file: URI).
 */
final class FileItemClickListener implements AdapterView.OnItemClickListener {

    private FileListActivity activity;

    FileItemClickListener(FileListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        File file = new File((String) FileListActivity.getPathList(activity).get(position));
        // Row 0 is the ".." row, and the parent of its stored path is opened.
        if (position == 0) {
            file = file.getParentFile();
            if (file == null) {
                // At the filesystem root there is no parent, so the tap is ignored.
                return;
            }
        }
        if (file.isDirectory()) {
            // listFiles can return null for an unreadable directory, and that null is passed on as
            // it is.
            FileListActivity.showDirectory(activity, file.getPath(), file.listFiles());
        } else {
            // A file ends the screen, with its file: URI as the result data.
            activity.setResult(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
            activity.finish();
        }
    }
}

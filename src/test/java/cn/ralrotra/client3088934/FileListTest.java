/*
 * Drives the file list in Robolectric the way a form's "pick file" starts it. The test makes a
 * notes directory holding a file and a subdirectory on external storage, then opens the list with
 * the isExtends extra. It walks into notes, goes up through the first row and back in, then picks
 * the file. The row helper finds positions by the text a row shows, so only the ".." row is taken
 * by position. The pick must finish the activity with RESULT_OK and the file's Uri as data.
 */
package cn.ralrotra.client3088934;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * The file list, opened the way a form's "pick file" opens it: the device's storage, a directory
 * the test made in it, and the file picked going back.
 */
@RunWith(RobolectricTestRunner.class)
public class FileListTest {

    /** The row whose text is the given one. */
    private static int row(ListView list, String text) {
        // Builds each row's view fresh from the adapter and compares its text, so the first row
        // reading exactly that text wins; a row that is not a TextView fails the cast.
        for (int i = 0; i < list.getCount(); i++) {
            if (text.equals(((TextView) list.getAdapter().getView(i, null, list)).getText().toString())) {
                return i;
            }
        }
        // Throwing instead of returning -1 keeps a later performItemClick from acting on a
        // position that does not exist.
        throw new AssertionError("no row " + text);
    }

    @Test
    public void listsADirectoryAndReturnsThePickedFile() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "notes");
        // mkdirs returns false when the directory already exists, so this assertion also needs
        // storage that is empty at the start.
        assertTrue(dir.mkdirs());
        File note = new File(dir, "note.txt");
        assertTrue(note.createNewFile());
        assertTrue(new File(dir, "old").mkdir());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FileListActivity.class);
        intent.putExtra("isExtends", true);
        FileListActivity files = Robolectric.buildActivity(FileListActivity.class, intent).setup().get();
        ListView list = files.listView;
        list.performItemClick(null, row(list, "notes/"), 0);
        // The title shows the full path of the directory entered, so it must equal dir's path
        // exactly.
        assertEquals(dir.getPath(), files.titleText.getText().toString());
        // Three rows: "..", note.txt and old, with directories shown with a trailing slash.
        assertEquals(3, list.getCount());
        // Called only for its assertion: it throws if old/ is not listed.
        row(list, "old/");
        // ".." goes back up, and down again
        list.performItemClick(null, 0, 0);
        assertEquals(Environment.getExternalStorageDirectory().getPath(), files.titleText.getText().toString());
        list.performItemClick(null, row(list, "notes/"), 0);

        list.performItemClick(null, row(list, "note.txt"), 0);
        // Picking a file, rather than a directory, ends the activity.
        assertTrue(files.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(files).getResultCode());
        assertEquals(Uri.fromFile(note), shadowOf(files).getResultIntent().getData());
    }
}

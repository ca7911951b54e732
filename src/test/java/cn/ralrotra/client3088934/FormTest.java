/*
 * Runs the contact form end to end against a StandInServer started before each test and stopped
 * after it. openForm launches the home screen, taps "Contact us" and builds the BaseActivity it
 * asked for, whose first content child is the rendered ActionView. Helpers pick a field's input by
 * position or by field key, and send clicks the button row and waits for the outcome. The first
 * test fills every kind of field, feeding camera and file-list results through the shadow
 * activity, and reads what the server kept through FormCalls. The other tests cover a refused
 * empty required field, the action button, the note's cap, saved state and the picture field.
 */
package cn.ralrotra.client3088934;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import cn.ralrotra.client3088934.view.ActionView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.FormCalls;
import standin.StandInServer;
import unnamed.ActionItemLayout;
import unnamed.CheckBoxItemLayout;
import unnamed.CommentInputLayout;
import unnamed.FieldWidget;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Base64;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FormTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        // The server serves from stubs/standin, and AppRunner is pointed at its URL before any
        // test launches the app.
        server = new StandInServer(0, new File("stubs/standin")).start();
        AppRunner.useServer(server.url());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The form the home screen's "Contact us" opens, shown. */
    private ActionView openForm() throws Exception {
        // The home screen's mainui view becomes visible only after startup completes, so the cell
        // can be tapped only after this wait.
        Activity home = AppRunner.launch().get();
        AppRunner.waitFor(() -> home.findViewById(R.id.mainui).getVisibility() == View.VISIBLE);
        AppRunner.tapHomeCell(home, "Contact us");
        Intent[] opened = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so it is kept in a one-element
        // array, which the lambda can write to where it could not assign a local.
        AppRunner.waitFor(() -> (opened[0] = shadowOf(home).getNextStartedActivity()) != null);
        // Robolectric only records started activities, so the test builds the form's activity
        // itself from the captured intent.
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, opened[0]).setup().get();
        ActionView form = (ActionView) activity.contentLayout.getChildAt(0);
        // The form is not yet rendered when setup returns, so field lookups would find nothing
        // before this wait.
        AppRunner.waitFor(() -> ActionView.isRendered(form));
        return form;
    }

    /** The device's media store: it gives the photo's file a content address, as on a device. */
    public static class MediaScanner extends ContentProvider {
        /**
         * Answers any call, whatever its method or path, with the same content Uri under
         * EXTRA_STREAM, so the photo file gets a content address.
         */
        public Bundle call(String method, String path, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/file/1"));
            return out;
        }

        /**
         * Returning true lets the provider count as loaded; the remaining methods return null or 0
         * because the test needs none of them.
         */
        public boolean onCreate() {
            return true;
        }

        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
        }

        public String getType(Uri uri) {
            return null;
        }

        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    private static View input(ActionView form, int index) {
        // Index is the widget's position in getFieldWidgets, in render order; an index past the
        // end throws instead of returning null.
        return (View) ((FieldWidget) ActionView.getFieldWidgets(form).get(index)).view;
    }

    private static View input(ActionView form, String key) {
        for (Object widget : ActionView.getFieldWidgets(form)) {
            // Matches on the field's key and returns the first match; a missing key yields null,
            // so the caller fails at its cast or click.
            if (((FieldWidget) widget).field.key.equals(key)) {
                return (View) ((FieldWidget) widget).view;
            }
        }
        return null;
    }

    private static void send(ActionView form) throws InterruptedException {
        // The last child of the container is taken to be the button row and its first child the
        // send button, so a view added below the button row would break this.
        ViewGroup container = ActionView.getContainer(form);
        ((ViewGroup) container.getChildAt(container.getChildCount() - 1)).getChildAt(0).performClick();
        // Waits until the form reports the send has ended, whether accepted or refused; callers
        // then read the toast or the alert.
        AppRunner.waitFor(() -> ActionView.isDone(form));
        // what the sending thread posted on its way
        AppRunner.waitFor(() -> true);
    }

    @Test
    public void theValuesTypedAreSentAndTheServerKeepsThem() throws Exception {
        // Name and Message go to inputs 0 and 1, and Topics, Guests, Region, Shop, Photo and
        // Attachment come from inputs 2 to 7, as the assertions at the end check.
        ActionView form = openForm();
        ((EditText) input(form, 0)).setText("Li Wei");
        ((EditText) input(form, 1)).setText("Do you ship abroad?");
        ((CheckBoxItemLayout) ((ViewGroup) input(form, 2)).getChildAt(1)).checkBox.setChecked(true);
        ((ViewGroup) input(form, 3)).getChildAt(2).performClick();
        // a second check box field keeps its own values: "milk" beside "oatmilk", unchecked and checked again
        ViewGroup extras = (ViewGroup) input(form, "Extras");
        ((CheckBoxItemLayout) extras.getChildAt(1)).checkBox.setChecked(true);
        ((CheckBoxItemLayout) extras.getChildAt(0)).checkBox.setChecked(true);
        ((CheckBoxItemLayout) extras.getChildAt(0)).checkBox.setChecked(false);
        ((CheckBoxItemLayout) extras.getChildAt(0)).checkBox.setChecked(true);
        Spinner region = (Spinner) input(form, 4);
        Spinner shop = (Spinner) input(form, 5);
        Object shopsBefore = shop.getAdapter();
        // Calling the listener directly stands in for the user picking the first region, without
        // waiting for a layout pass.
        region.getOnItemSelectedListener().onItemSelected(region, null, 0, 0);
        // the region's shops are fetched off the main thread, and show once they are in
        assertSame(shopsBefore, shop.getAdapter());
        // Polls until the region's two shops are in; selecting position 1 then sends "oldtown".
        AppRunner.waitFor(() -> shop.getAdapter().getCount() == 2);
        assertEquals(2, shop.getAdapter().getCount());
        shop.setSelection(1);
        // the camera's photo comes back to the form
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Registering MediaScanner under MediaStore.AUTHORITY routes media store calls through the
        // content resolver to it, and needs storage mounted just before.
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        ((ViewGroup) input(form, 6)).getChildAt(0).performClick();
        // The camera intent is removed from the queue here and kept, because receiveResult needs
        // it to match the request.
        Intent camera = shadowOf(ActionView.getActivity(form)).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // No camera runs, so the test places camera.jpg in the app's external files directory
        // itself, copying the 32x32 icon whose Base64 the server must later hold as Photo.
        Files.copy(new File("stubs/standin/images/icon32x32.png").toPath(), new File(Environment.getExternalStorageDirectory(),
                "Android/data/" + form.getContext().getPackageName() + "/files/camera.jpg").toPath(),
                StandardCopyOption.REPLACE_EXISTING);
        // The result intent is empty, so the form has to read the photo from camera.jpg rather
        // than from the result's data.
        shadowOf(ActionView.getActivity(form)).receiveResult(camera, Activity.RESULT_OK, new Intent());
        // The delete button shows only once the photo has been taken into the form.
        assertEquals(View.VISIBLE, ActionView.getImageHolder(form).deleteView.getVisibility());
        // a file picked in the file list comes back to the form
        ((ViewGroup) input(form, 7)).getChildAt(0).performClick();
        // As with the camera, the file list never runs; the test writes note.txt to the storage
        // root and returns its file Uri as the result.
        Intent fileList = shadowOf(ActionView.getActivity(form)).getNextStartedActivity();
        assertEquals(FileListActivity.class.getName(), fileList.getComponent().getClassName());
        File attachment = new File(Environment.getExternalStorageDirectory(), "note.txt");
        Files.write(attachment.toPath(), "table for three".getBytes("UTF-8"));
        shadowOf(ActionView.getActivity(form)).receiveResult(fileList, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(attachment)));
        assertEquals(View.VISIBLE, ActionView.getFileInfoView(form).getVisibility());
        send(form);

        // "no. 1" is the first form this test's server has received.
        assertEquals("Thank you, your form no. 1 has been received", ShadowToast.getTextOfLatestToast());
        Map<String, String> stored = FormCalls.submitted(server).get(0);
        assertEquals("contact", stored.get("FormID"));
        assertEquals("Li Wei", stored.get("Name"));
        assertEquals("Do you ship abroad?", stored.get("Message"));
        // Each checked value is followed by a comma, so one topic gives "ware,".
        assertEquals("ware,", stored.get("Topics"));
        // Both values appear once each. Because "milk" is contained in "oatmilk", unchecking milk
        // must remove only its own entry and leave oatmilk intact.
        assertEquals("oatmilk,milk,", stored.get("Extras"));
        assertEquals("3", stored.get("Guests"));
        assertEquals("north", stored.get("Region"));
        assertEquals("oldtown", stored.get("Shop"));
        // Photo must be the Base64 of the copied icon's bytes, so the file is sent unchanged.
        assertEquals(Base64.getEncoder().encodeToString(Files.readAllBytes(
                new File("stubs/standin/images/icon32x32.png").toPath())), stored.get("Photo"));
        assertEquals(Base64.getEncoder().encodeToString("table for three".getBytes("UTF-8")), stored.get("Attachment"));
    }

    @Test
    public void aRequiredFieldLeftEmptyIsRefusedWithTheServersMessage() throws Exception {
        // Only Message is filled, so the empty Name gives the server's refusal text as the alert's
        // title, and nothing is stored.
        ActionView form = openForm();
        ((EditText) input(form, 1)).setText("Hello");
        send(form);
        assertEquals("Your name is required",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertTrue(FormCalls.submitted(server).isEmpty());
        // the gift box's button sends the form as it stands with the box's own action
        ((EditText) input(form, 0)).setText("Li Wei");
        ((ActionItemLayout) input(form, 8)).actionButton.performClick();
        // The action button does not go through send, so the test polls the server for the one
        // submission; its Message shows the form's current values were sent.
        AppRunner.waitFor(() -> FormCalls.submitted(server).size() == 1);
        assertEquals("Hello", FormCalls.submitted(server).get(0).get("Message"));
    }

    @Test
    public void aNoteStopsAt140CharactersAndIsSavedWithTheScreenAndThePictureOpensLarge() throws Exception {
        ActionView form = openForm();
        EditText note = (EditText) input(form, "Note");
        // new char[150] is all '\0', and replacing it makes 150 letters a, 10 over the cap.
        note.setText(new String(new char[150]).replace('\0', 'a'));
        // The counter lives on the CommentInputLayout two parents above the EditText; "140/140"
        // shows the last 10 characters were dropped.
        assertEquals("140/140", ((CommentInputLayout) note.getParent().getParent()).counter.getText().toString());
        Bundle saved = new Bundle();
        // Saving state by hand stores the note under its key "Note", already cut to 140.
        ActionView.getActivity(form).onSaveInstanceState(saved);
        assertEquals(140, saved.getString("Note").length());
        input(form, "Menu").performClick();
        Intent shown = shadowOf(ActionView.getActivity(form)).getNextStartedActivity();
        assertEquals(ImageViewDialogActivity.class.getName(), shown.getComponent().getClassName());
        // SourceID carries the picture's path as given, not the full server URL.
        assertEquals("/images/gallery1.png", shown.getStringExtra("SourceID"));
    }
}

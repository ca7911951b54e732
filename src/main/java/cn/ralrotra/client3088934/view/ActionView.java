/*
 * Renders a server form inside a scroll view and sends it back. bind stores the activity, item and
 * form, routes the activity's result and state-save callbacks to this view, and posts
 * ActionViewRenderer. addField builds one field's input and records it as a FieldWidget. To send,
 * getCurrentData turns the recorded widgets into a key=value query through valueOf, and sendAction
 * shows the progress dialog and runs ActionRunner on a new thread. Answers come back through
 * handleSuccess, showFailure and handleActivityResult, and helper classes reach the private state
 * through the static accessors.
 */
package cn.ralrotra.client3088934.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import cn.ralrotra.client3088934.BaseActivity;
import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.component.MyRange;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import unnamed.ActionDialogClickListener;
import unnamed.ActionImageClickListener;
import unnamed.ActionItem;
import unnamed.ActionItemLayout;
import unnamed.ActionRequest;
import unnamed.ActionResponse;
import unnamed.ActionResult;
import unnamed.ActionRunner;
import unnamed.ActionSendClickListener;
import unnamed.ActionViewRenderer;
import unnamed.ActivityResultForwarder;
import unnamed.ApiClient;
import unnamed.CatalogSpinnerListener;
import unnamed.CharLimitTextWatcher;
import unnamed.CheckBoxItemLayout;
import unnamed.CommentInputLayout;
import unnamed.ClearAttachmentClickListener;
import unnamed.ClearImageClickListener;
import unnamed.FieldWidget;
import unnamed.ImageSource;
import unnamed.PickFileClickListener;
import unnamed.FormData;
import unnamed.FormField;
import unnamed.FormShowList;
import unnamed.FormStateSaver;
import unnamed.FormSuccessRunnable;
import unnamed.LoadingDialog;
import unnamed.NoOpTextEditorActionListener;
import unnamed.OptionCheckedListener;
import unnamed.OpenImageClickListener;
import unnamed.OptionItem;
import unnamed.PhotoHolder;
import unnamed.TakePhotoClickListener;
import unnamed.TextPair;
import unnamed.UrlBuilder;

/**
 * A form from the server: its fields (text, check boxes, a number range, catalog choices, a
 * photo) and a button for each action it can be sent with; the server's answer shows.
 */
public class ActionView extends LinearLayout {

    /**
     * The handler is bound to the main looper, so runnables posted from the sending thread run on
     * the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    private BaseActivity activity;
    private ActionItem actionItem;
    private FormShowList formShowList;
    private LinearLayout container;
    private Dialog progressDialog;
    /**
     * Holds one FieldWidget per added field, in the order added. That order is also the order of
     * the pairs in the sent query.
     */
    private ArrayList fieldWidgets = new ArrayList();
    /**
     * Holds TextPair entries keyed by field key. valueOf returns the value of the first pair whose
     * key matches a check-box field.
     */
    private List checkedValues = new ArrayList();
    private ActionRunner loadRunnable;
    private ActionRequest action;
    private ActionResponse response;
    /**
     * Only one photo field is tracked: each Photo field added replaces this holder, so the last
     * one wins.
     */
    private PhotoHolder imageHolder;
    private Uri imageUri;
    /** A file field: the file chosen, the button that picks it, and the chosen file's row. */
    private Uri fileUri;
    /**
     * The same holds for file fields: each File field added replaces these three references.
     */
    private View filePickerView;
    private View fileInfoView;
    private TextView fileNameView;
    private boolean rendered;
    private boolean resultPending;
    private boolean done;
    private int requestCode;
    private int resultCode;
    private Intent resultData;

    public ActionView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void bind(BaseActivity activity, ActionItem item, FormShowList form, int mode) {
        this.activity = activity;
        actionItem = item;
        formShowList = form;
        // The dialog is created once per bind, shown by sendAction and reached by helpers through
        // getProgressDialog.
        progressDialog = LoadingDialog.create(activity);
        ScrollView scroll = new ScrollView(activity);
        container = new LinearLayout(activity);
        container.setOrientation(VERTICAL);
        container.setPadding(10, 10, 10, 10);
        scroll.addView(container);
        // The scroll view fills this view, and the fields go into container inside it.
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // From here on the activity's results and its state saving reach this view through these
        // two objects.
        activity.resultCallback = new ActivityResultForwarder(this);
        activity.saveStateCallback = new FormStateSaver(this);
        // An empty title leaves the activity's title bar as it is.
        if (form.title.length() > 0) {
            activity.setTitleBar(form.title, null);
        }
        // The render is posted rather than run, so the fields are built after bind returns, on the
        // main looper.
        handler.post(new ActionViewRenderer(this));
    }

    /** Adds a field's title and the view that takes its value. */
    public static void addField(ActionView view, ViewGroup container, FormField field, int index) {
        BaseActivity activity = view.activity;
        TextView title = new TextView(activity);
        // A required field gets " *" after its title, so "Name" becomes "Name *".
        title.setText(field.required ? field.title + " *" : field.title);
        container.addView(title);
        View input;
        // Types are matched exactly and case-sensitively. Any other type, including a null one,
        // gets a plain EditText holding the field's value.
        if ("CheckBox".equals(field.type)) {
            LinearLayout group = new LinearLayout(activity);
            group.setOrientation(VERTICAL);
            for (int i = 0; i < field.options.size(); i++) {
                OptionItem option = (OptionItem) field.options.get(i);
                CheckBoxItemLayout row = new CheckBoxItemLayout(view, activity);
                row.checkBox.setText(option.name);
                // The option object travels on the check box as its tag, next to its name as the
                // text.
                row.checkBox.setTag(option);
                row.checkBox.setOnCheckedChangeListener(new OptionCheckedListener(view, field));
                group.addView(row);
            }
            input = group;
        } else if ("Range".equals(field.type)) {
            MyRange range = new MyRange(activity);
            // field.max goes through setMax's parse, so it must be a whole number, as text or as a
            // number.
            range.setMax(field.max);
            MyRange.getEditText(range).setOnEditorActionListener(new NoOpTextEditorActionListener(view));
            // A non-empty value must parse as an int. Otherwise NumberFormatException leaves
            // addField before the widget is recorded.
            if (field.value.length() > 0) {
                range.setCount(Integer.parseInt(field.value));
            }
            input = range;
        } else if ("Catalog".equals(field.type)) {
            Spinner spinner = new Spinner(activity);
            ArrayList names = new ArrayList();
            for (int i = 0; i < field.options.size(); i++) {
                names.add(((OptionItem) field.options.get(i)).name);
            }
            // The spinner shows only the option names, and valueOf maps the selected position back
            // to an option's value.
            ArrayAdapter adapter = new ArrayAdapter(activity, R.layout.simple_spinner_item, names);
            adapter.setDropDownViewResource(R.layout.simple_spinner_item);
            spinner.setAdapter(adapter);
            input = spinner;
        } else if ("Photo".equals(field.type)) {
            LinearLayout row = new LinearLayout(activity);
            Button take = new Button(activity);
            take.setText(R.string.form_take_photo);
            take.setOnClickListener(new TakePhotoClickListener(view));
            ImageView preview = new ImageView(activity);
            Button delete = new Button(activity);
            delete.setText(R.string.form_remove_photo);
            // The remove button stays hidden until handleActivityResult has a camera photo to
            // show.
            delete.setVisibility(View.GONE);
            delete.setOnClickListener(new ClearAttachmentClickListener(view));
            row.addView(take);
            row.addView(preview, new LayoutParams(120, 120));
            row.addView(delete);
            view.imageHolder = new PhotoHolder(preview, delete);
            input = row;
        } else if ("File".equals(field.type)) {
            LinearLayout row = new LinearLayout(activity);
            Button pick = new Button(activity);
            pick.setText(R.string.form_pick_file);
            pick.setOnClickListener(new PickFileClickListener(view));
            LinearLayout info = new LinearLayout(activity);
            view.fileNameView = new TextView(activity);
            Button clear = new Button(activity);
            clear.setText(R.string.form_remove_photo);
            clear.setOnClickListener(new ClearImageClickListener(view));
            info.addView(view.fileNameView);
            info.addView(clear);
            // The chosen-file row stays hidden until a file comes back. handleActivityResult then
            // hides the pick button and shows this row.
            info.setVisibility(View.GONE);
            row.addView(pick);
            row.addView(info);
            view.filePickerView = pick;
            view.fileInfoView = info;
            input = row;
        } else if ("Action".equals(field.type)) {
            // a picture, and a button that sends the form with the field's first action
            ActionItemLayout row = new ActionItemLayout(view, activity);
            activity.imageLoader.loadImage(activity, ApiClient.resolveImageUrl(activity, field.sourceId, 0, 0),
                    row.image, null, 120, 120, null, 0);
            row.image.setOnClickListener(new ActionImageClickListener(view, new ImageSource(field.sourceId)));
            // Only the first action's title is shown, and field.actionInfo must list at least one
            // action, or get(0) throws.
            row.actionButton.setText(((ActionItem) field.actionInfo.actions.get(0)).title);
            row.actionButton.setOnClickListener(new ActionSendClickListener(view, field.actionInfo));
            input = row;
        } else if ("Comment".equals(field.type)) {
            // a text of up to 140 characters, with its count
            CommentInputLayout comment = new CommentInputLayout(view, activity);
            comment.input.addTextChangedListener(new CharLimitTextWatcher(view, comment));
            comment.input.setOnEditorActionListener(new NoOpTextEditorActionListener(view));
            comment.input.setText(field.value);
            // The comment layout is added here, so its input already has a parent and the shared
            // add below skips it.
            container.addView(comment);
            input = comment.input;
        } else if ("Image".equals(field.type)) {
            // the server's picture; a tap shows it large
            ImageView picture = new ImageView(activity);
            // Unlike the Action case, this URL is built with a 120 by 120 size.
            activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, field.sourceId, 120, 120),
                    picture, null, 120, 120, null, 0);
            picture.setOnClickListener(new OpenImageClickListener(view, field));
            input = picture;
        } else {
            EditText text = new EditText(activity);
            text.setText(field.value);
            text.setOnEditorActionListener(new NoOpTextEditorActionListener(view));
            input = text;
        }
        // A view that already has a parent, such as a comment's input, is not added a second time.
        if (input.getParent() == null) {
            container.addView(input);
        }
        FieldWidget widget = new FieldWidget(field, input);
        view.fieldWidgets.add(widget);
        // a catalog hanging on another field is filled by the choice made there
        if ("Catalog".equals(field.type) && field.parentKey.length() > 0) {
            // Only fields added before this one are searched, so a parent must come before its
            // child in the form. Every earlier spinner with the matching key gets the listener,
            // which replaces any listener it had.
            for (int i = 0; i < view.fieldWidgets.size(); i++) {
                FieldWidget parent = (FieldWidget) view.fieldWidgets.get(i);
                if (parent.field.key.equals(field.parentKey) && parent.view instanceof Spinner) {
                    ((Spinner) parent.view).setOnItemSelectedListener(new CatalogSpinnerListener(view, widget, parent));
                }
            }
        }
    }

    public static void layoutFields(ActionView view) {
        view.container.requestLayout();
    }

    /** A form of another view type: its fields only. */
    public static void renderForm(ActionView view, ViewGroup container, FormShowList form) {
        // The index passed is the field's position in form.fields, and addField records widgets in
        // that same order.
        for (int i = 0; i < form.fields.size(); i++) {
            addField(view, container, (FormField) form.fields.get(i), i);
        }
        layoutFields(view);
    }

    /** Sends the form's values with the chosen action. */
    public static void submit(ActionView view, Context context, ActionItem next, ArrayList fields) {
        // The query is built from every recorded widget at this moment and sent with the given
        // action.
        sendAction(view, view.activity, next, getCurrentData(view).param);
    }

    /** What a field holds as the server takes it. */
    private static String valueOf(ActionView view, FieldWidget widget) {
        // The checks go from the view's class to the field's type. A view that matches none of
        // them, such as an image, sends an empty string.
        if (widget.view instanceof EditText) {
            return ((EditText) widget.view).getText().toString();
        } else if (widget.view instanceof MyRange) {
            return String.valueOf(((MyRange) widget.view).getValue());
        } else if (widget.view instanceof Spinner) {
            int position = ((Spinner) widget.view).getSelectedItemPosition();
            // A position out of range, such as -1 when nothing is selected, gives an empty value
            // instead of an exception.
            return position < 0 || position >= widget.options.size() ? ""
                    : ((OptionItem) widget.options.get(position)).value;
        } else if ("CheckBox".equals(widget.field.type)) {
            // When no pair has the field's key, the method falls through to the empty string at
            // the end.
            for (int i = 0; i < view.checkedValues.size(); i++) {
                TextPair pair = (TextPair) view.checkedValues.get(i);
                if (pair.key.equals(widget.field.key)) {
                    return pair.value;
                }
            }
        } else if ("Photo".equals(widget.field.type) && view.imageUri != null
                || "File".equals(widget.field.type) && view.fileUri != null) {
            // Photo and file fields send the whole file as Base64 without line breaks. If reading
            // fails, the error is logged and the value is empty.
            try {
                Uri uri = "File".equals(widget.field.type) ? view.fileUri : view.imageUri;
                return Base64.encodeToString(Files.readAllBytes(new File(uri.getPath()).toPath()), Base64.NO_WRAP);
            } catch (Exception e) {
                ApiClient.logDebug("ActionView", "photo: " + e);
            }
        }
        return "";
    }

    /** The server refused the form: its message, with its actions, retry and back. */
    public void showFailure(ActionResult result) {
        // There is one item per result action plus back, and retry too when the result is not
        // finished. Two actions with an unfinished result give 2 + 2 = 4 items, with retry at
        // index 2 and back at index 3.
        int count = result.actions.size() + (result.finished ? 1 : 2);
        CharSequence[] items = new CharSequence[count];
        for (int i = 0; i < result.actions.size(); i++) {
            items[i] = ((ActionItem) result.actions.get(i)).name;
        }
        if (!result.finished) {
            items[result.actions.size()] = activity.getString(R.string.retry);
        }
        items[count - 1] = activity.getString(R.string.return_text);
        new AlertDialog.Builder(activity).setTitle(result.message)
                .setItems(items, new ActionDialogClickListener(this, result, items)).show();
    }

    /** The server took the form; called from the sending thread. */
    public static void handleSuccess(ActionView view) {
        // This posts to the main-looper handler, so the message shows from the UI thread. response
        // must be set before this call, or reading its result throws.
        view.handler.post(new FormSuccessRunnable(view, view.response.result.message));
    }

    /** A result for the form: 1 is the camera's photo. */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // The photo is read from a fixed camera.jpg path under the app's folder on external
        // storage. Request code 1 with no photo field is ignored.
        if (requestCode == 1 && imageHolder != null) {
            File photo = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar
                    + "Android/data/" + activity.getPackageName() + "/files/camera.jpg");
            imageUri = Uri.fromFile(photo);
            // decodeFile yields null for a missing or unreadable file, which leaves the preview
            // empty while the remove button still shows.
            imageHolder.imageView.setImageBitmap(BitmapFactory.decodeFile(photo.getAbsolutePath()));
            imageHolder.deleteView.setVisibility(View.VISIBLE);
        } else if (requestCode == 3 && data != null && data.getData() != null) {
            // the file list hands back the file chosen
            setFileUri(this, data.getData());
            // The last path segment names the file, so a URI ending in /docs/report.pdf shows
            // report.pdf.
            fileNameView.setText(data.getData().getLastPathSegment());
            filePickerView.setVisibility(View.GONE);
            fileInfoView.setVisibility(View.VISIBLE);
        }
    }

    public static void setFileUri(ActionView view, Uri uri) {
        view.fileUri = uri;
    }

    public static View getFilePickerView(ActionView view) {
        return view.filePickerView;
    }

    public static View getFileInfoView(ActionView view) {
        return view.fileInfoView;
    }

    public static BaseActivity getActivity(ActionView view) {
        return view.activity;
    }

    public static ActionItem getActionItem(ActionView view) {
        return view.actionItem;
    }

    public static FormShowList getFormShowList(ActionView view) {
        return view.formShowList;
    }

    public static ViewGroup getContainer(ActionView view) {
        return view.container;
    }

    public static ArrayList getFieldWidgets(ActionView view) {
        return view.fieldWidgets;
    }

    public static List getCheckedValues(ActionView view) {
        return view.checkedValues;
    }

    public static Dialog getProgressDialog(ActionView view) {
        return view.progressDialog;
    }

    public static Runnable getLoadRunnable(ActionView view) {
        return view.loadRunnable;
    }

    public static ActionRequest getAction(ActionView view) {
        return view.action;
    }

    public static ActionResponse getResponse(ActionView view) {
        return view.response;
    }

    public static void setResponse(ActionView view, Object response) {
        view.response = (ActionResponse) response;
    }

    public static boolean isDone(ActionView view) {
        return view.done;
    }

    public static void setDone(ActionView view, Boolean done) {
        view.done = done.booleanValue();
    }

    public static PhotoHolder getImageHolder(ActionView view) {
        return view.imageHolder;
    }

    public static void setImageUri(ActionView view, Uri uri) {
        view.imageUri = uri;
    }

    public static boolean isRendered(ActionView view) {
        return view.rendered;
    }

    public static void setRendered(ActionView view, Boolean rendered) {
        view.rendered = rendered.booleanValue();
    }

    public static boolean isResultPending(ActionView view) {
        return view.resultPending;
    }

    public static void setResultPending(ActionView view, Boolean pending) {
        view.resultPending = pending.booleanValue();
    }

    public static int getRequestCode(ActionView view) {
        return view.requestCode;
    }

    public static void setRequestCode(ActionView view, int requestCode) {
        view.requestCode = requestCode;
    }

    public static int getResultCode(ActionView view) {
        return view.resultCode;
    }

    public static void setResultCode(ActionView view, int resultCode) {
        view.resultCode = resultCode;
    }

    public static Intent getResultData(ActionView view) {
        return view.resultData;
    }

    public static void setResultData(ActionView view, Intent data) {
        view.resultData = data;
    }

    /** The form's values now, as a query. */
    public static FormData getCurrentData(ActionView view) {
        // Pairs are joined with "&", and each key and value passes through UrlBuilder.encode. Two
        // widgets give key1=value1&key2=value2, and no widgets give an empty query.
        StringBuilder data = new StringBuilder();
        for (int i = 0; i < view.fieldWidgets.size(); i++) {
            FieldWidget widget = (FieldWidget) view.fieldWidgets.get(i);
            data.append(i > 0 ? "&" : "").append(UrlBuilder.encode(widget.field.key)).append('=')
                    .append(UrlBuilder.encode(valueOf(view, widget)));
        }
        return new FormData(data.toString());
    }

    /** Sends values (a query) with an action; the answer comes back through ActionRunner. */
    public static void sendAction(ActionView view, BaseActivity activity, ActionItem action, Object data) {
        // String.valueOf turns the data into the query string, and a null becomes "null".
        view.action = new ActionRequest(action, String.valueOf(data));
        // done is reset for each send before the thread starts.
        view.done = false;
        view.loadRunnable = new ActionRunner(view);
        // The dialog is shown on the calling thread before the work starts, and ActionRunner,
        // which gets this view, carries the send from there.
        view.progressDialog.show();
        // Each send runs on a new thread, and the runnable stays reachable through
        // getLoadRunnable.
        new Thread(view.loadRunnable).start();
    }
}

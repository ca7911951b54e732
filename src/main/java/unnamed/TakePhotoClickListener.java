/*
 * Starts the camera to take a photo for the form, with the picture written to a fixed file in the
 * app's external files folder. The result returns to the ActionView's activity with request code
 * 1. If external storage is not mounted, a dialog shows the error text followed by the storage
 * state.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.ActionView;

import java.io.File;
import java.io.IOException;

/**
 * 监听拍摄照片控件
 * 
 */
public final class TakePhotoClickListener implements View.OnClickListener {
    private ActionView actionView;

    public TakePhotoClickListener(ActionView actionView) {
        this.actionView = actionView;
    }

    @Override
    public final void onClick(View view) {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            // The same camera.jpg path is used on every click, so each capture targets the same
            // file.
            String path = Environment.getExternalStorageDirectory()
                    .getAbsolutePath()
                    + File.separatorChar
                    + "Android/data/"
                    + ActionView.getActivity(
                            actionView).getPackageName()
                    + "/files/camera.jpg";
            File camFile = new File(path);

            try {
                if (!camFile.exists()) {
                    camFile.getParentFile().mkdirs();
                    camFile.createNewFile();
                }
            } catch (IOException e) {
                // A failure to create the file is only logged, and the camera is still started
                // with that path.
                ApiClient.logError("ZhuiDebug", "Could not create file.", e);
            }

            ApiClient.logDebug("ZhuiDebug", path);

            Uri uri = Uri.fromFile(camFile);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);

            ActionView.getActivity(actionView).startActivityForResult(intent, 1);
        } else {
            new AlertDialog.Builder(ActionView.getActivity(actionView))
                    .setMessage(
                            ActionView.getActivity(actionView).getString(
                                    R.string.ErrorNoSDCard)
                                    + state).setCancelable(true)
                    .create().show();
        }
    }
}

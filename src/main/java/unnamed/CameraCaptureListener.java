/*
 * Starts the camera app to take a photo into a fixed file on external storage, but only when the
 * chosen list has room and storage is mounted. The path is stored on the album view through
 * setCameraPath, and then the capture intent is started for a result with request code 50001.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.WeShopAlbumView;

import java.io.File;
import java.io.IOException;

final class CameraCaptureListener implements View.OnClickListener
{

  private AlbumViewHolder holder;

  CameraCaptureListener(AlbumViewHolder holder)
  {
    this.holder = holder;
  }

  @Override
  public final void onClick(View v)
  {
    // A list with fewer than 10 entries still has room; since getCount reports size minus one,
    // this allows 9 counted photos.
    if (WeShopAlbumView.getAlbumPhotos(this.holder.albumView).size() < 10)
    {
      String state = Environment.getExternalStorageState();
      if (state.equals(Environment.MEDIA_MOUNTED))
      {
        // The path lies under Android/data/<package>/files on the external storage root, so each
        // capture overwrites the same camera.jpg.
        WeShopAlbumView.setCameraPath(this.holder.albumView, Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar + "Android/data/" + WeShopAlbumView.getActivity(this.holder.albumView).getPackageName() + "/files/camera.jpg");
        File file = new File(WeShopAlbumView.getCameraPath(this.holder.albumView));
        try
        {
          // Missing parent folders and an empty file are created first; an IOException is only
          // logged, and the capture still starts.
          if (!file.exists())
          {
            file.getParentFile().mkdirs();
            file.createNewFile();
          }
        }
        catch (IOException e)
        {
          ApiClient.logError("ZhuiDebug", "Could not create file.", e);
        }
        ApiClient.logDebug("ZhuiDebug", WeShopAlbumView.getCameraPath(this.holder.albumView));
        Uri uri = Uri.fromFile(file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // "output" is the key MediaStore.EXTRA_OUTPUT uses, telling the camera app to write the
        // full image to this file.
        intent.putExtra("output", uri);
        WeShopAlbumView.getActivity(this.holder.albumView).startActivityForResult(intent, 50001);
      }
      else
      {
        // The message appends the raw storage state string to the localised prefix.
        new AlertDialog.Builder(WeShopAlbumView.getActivity(this.holder.albumView)).setMessage(WeShopAlbumView.getActivity(this.holder.albumView).getString(R.string.sdcard_unavailable_prefix) + state)
        .setCancelable(true).create().show();
      }
    }
    else
    {
      // photo limit reached
      WeShopAlbumView.getLimitView(this.holder.albumView).startAnimation(WeShopAlbumView.getLimitAnimation(this.holder.albumView));
    }
  }
}

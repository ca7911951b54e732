/*
 * Lists the chosen album photos held by a WeShopAlbumView as rows. It reads the view's photo list
 * on every call and keeps no copy of its own, so changes made through the view appear after
 * notifyDataSetChanged. Each row gets a click listener that removes its photo.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.WeShopAlbumView;

public final class AlbumChosenAdapter extends BaseAdapter
{
  final WeShopAlbumView albumView;

  public AlbumChosenAdapter(WeShopAlbumView albumView)
  {
    this.albumView = albumView;
  }

  @Override
  public final Object getItem(int position)
  {
    return (AlbumPhoto)WeShopAlbumView.getAlbumPhotos(albumView).get(position);
  }

  @Override
  public final int getCount()
  {
    // Reports one fewer row than the list holds, so the last list entry is never shown as a row;
    // with 10 entries there are 9 rows.
    return WeShopAlbumView.getAlbumPhotos(albumView).size() - 1;
  }

  @Override
  public final long getItemId(int position)
  {
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    AlbumPhoto photo = (AlbumPhoto)WeShopAlbumView.getAlbumPhotos(albumView).get(position);
    if (photo != null)
    {
      ImageView image;
      // A recycled row is reused only if it carries the image view as its tag, which the inflation
      // branch sets.
      if ((convertView != null) && (convertView.getTag() != null))
      {
        image = (ImageView)convertView.getTag();
      }
      else
      {
        convertView = LayoutInflater.from(WeShopAlbumView.getActivity(albumView)).inflate(R.layout.album_item, null);
        image = (ImageView)convertView.findViewById(R.id.album_item_image);
        convertView.setTag(image);
      }
      // Only type 1 photos get a thumbnail loaded; for other types a recycled row keeps the image
      // it already shows.
      if (photo.type == 1)
        WeShopAlbumView.getActivity(albumView).imageLoader.loadThumbnail(WeShopAlbumView.getActivity(albumView), "" + photo.path, image, null, 0, 0, null, 5);
      convertView.setOnClickListener(new AlbumItemClickListener(this, position));
    }
    return convertView;
  }
}

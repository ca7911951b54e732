package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.WeShopAlbumView;

/**
 * Grid adapter over the album view's photo list, showing one cell fewer than the list holds.
 */
public final class AlbumChosenAdapter extends BaseAdapter
{
  final WeShopAlbumView albumView;

  public AlbumChosenAdapter(WeShopAlbumView paramWeShopAlbumView)
  {
    this.albumView = paramWeShopAlbumView;
  }

  @Override
  public final Object getItem(int paramInt)
  {
    return (AlbumPhoto)WeShopAlbumView.getAlbumPhotos(albumView).get(paramInt);
  }

  @Override
  public final int getCount()
  {
    // The last entry of the list is left out of the grid.
    return WeShopAlbumView.getAlbumPhotos(albumView).size() - 1;
  }

  @Override
  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    AlbumPhoto localAlbumPhoto = (AlbumPhoto)WeShopAlbumView.getAlbumPhotos(albumView).get(paramInt);
    if (localAlbumPhoto != null)
    {
      ImageView localImageView;
      // A recycled view carries its ImageView as its tag, which skips the lookup.
      if ((paramView != null) && (paramView.getTag() != null))
      {
        localImageView = (ImageView)paramView.getTag();
      }
      else
      {
        paramView = LayoutInflater.from(WeShopAlbumView.getActivity(albumView)).inflate(R.layout.album_item, null);
        localImageView = (ImageView)paramView.findViewById(R.id.album_item_image);
        paramView.setTag(localImageView);
      }
      // Only type 1 entries load a thumbnail; other types load nothing.
      if (localAlbumPhoto.type == 1)
        WeShopAlbumView.getActivity(albumView).imageLoader.loadThumbnail(WeShopAlbumView.getActivity(albumView), "" + localAlbumPhoto.path, localImageView, null, 0, 0, null, 5);
      // A new listener is bound on every bind, so a recycled view removes the entry at its current
      // position.
      paramView.setOnClickListener(new AlbumItemClickListener(this, paramInt));
    }
    return paramView;
  }
}

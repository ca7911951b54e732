/*
 * When a row is tapped, removes that chosen photo; if it is type 1, also clears its mark in the
 * album grid. It then refreshes the count, the title and both adapters.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.WeShopAlbumView;

final class AlbumItemClickListener
  implements View.OnClickListener
{
  private AlbumChosenAdapter adapter;
  /**
   * Row index captured when the row was bound and used as the removal index, so it matches the
   * list only until the rows are rebound.
   */
  private int position;

  AlbumItemClickListener(AlbumChosenAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public final void onClick(View v)
  {
    if (((AlbumPhoto)WeShopAlbumView.getAlbumPhotos(this.adapter.albumView).get(this.position)).type == 1)
    {
      // unmark the removed photo in the album selection
      for (int i = 0; i < WeShopAlbumView.getAlbumImages(this.adapter.albumView).photoPaths.size(); i++)
      {
        // The "" + prefix turns a null path into the text "null" instead of throwing; every
        // matching path is unmarked, duplicates included.
        if (("" + WeShopAlbumView.getAlbumImages(this.adapter.albumView).photoPaths.get(i)).equals(((AlbumPhoto)WeShopAlbumView.getAlbumPhotos(this.adapter.albumView).get(this.position)).path))
          WeShopAlbumView.getAlbumImages(this.adapter.albumView).isChosen.set(i, false);
      }
      WeShopAlbumView.getAlbumAdapter(this.adapter.albumView).notifyDataSetChanged();
    }
    WeShopAlbumView.getAlbumPhotos(this.adapter.albumView).remove(this.position);
    // The count is read after the removal: 4 entries become 3, getCount gives 2, and the title
    // shows "2/9".
    WeShopAlbumView.setEditCount(this.adapter.albumView, this.adapter.getCount());
    WeShopAlbumView.getAlbumTitleText(this.adapter.albumView).setText(this.adapter.getCount() + "/9");
    WeShopAlbumView.getPhotoAdapter(this.adapter.albumView).notifyDataSetChanged();
  }
}

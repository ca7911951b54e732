/*
 * Toggles the ShowImg setting in the htmlshow preferences, relabels the menu item, and reloads
 * content from page 1 on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.ContentShowView;

public final class ShowImageMenuListener
  implements MenuItem.OnMenuItemClickListener
{
  private ContentShowView contentShowView;
  
  public ShowImageMenuListener(ContentShowView contentShowView)
  {
    this.contentShowView = contentShowView;
  }
  
  @Override
  public final boolean onMenuItemClick(MenuItem item)
  {
    SharedPreferences preferences = contentShowView.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = preferences.edit();
    // ShowImg defaults to 1, so the first tap stores 0 and labels the item to offer showing images
    // again. The next tap stores 1 and offers hiding them.
    int showImg = (preferences.getInt("ShowImg", 1) + 1) % 2;
    editor.putInt("ShowImg", showImg);
    editor.commit();
    String title;
    if (showImg == 0) {
      title = contentShowView.context.getString(R.string.menu_show_images);
    } else {
      title = contentShowView.context.getString(R.string.menu_hide_images);
    }
    item.setTitle(title);
    contentShowView.CurrentPage = 1;
    new Thread(contentShowView.loadContent).start();
    return false;
  }
}

/*
 * Flips the NoOptimize setting in the htmlshow preferences between 0 and 1 and relabels the menu
 * item. It then restarts loading from page 1, so LoadContentTask passes the new value to
 * buildContentShowInfo.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.ContentShowView;

public final class NoOptimizeMenuListener
  implements MenuItem.OnMenuItemClickListener
{
  private ContentShowView contentShowView;
  
  public NoOptimizeMenuListener(ContentShowView contentShowView)
  {
    this.contentShowView = contentShowView;
  }
  
  @Override
  public final boolean onMenuItemClick(MenuItem item)
  {
    SharedPreferences preferences = contentShowView.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = preferences.edit();
    // Adding 1 and taking mod 2 toggles the stored value: 0 gives 1 and 1 gives 0, with a missing
    // key read as 0.
    int noOptimize = (preferences.getInt("NoOptimize", 0) + 1) % 2;
    editor.putInt("NoOptimize", noOptimize);
    editor.commit();
    String title;
    if (noOptimize == 0) {
      title = contentShowView.context.getString(R.string.menu_original_layout);
    } else {
      title = contentShowView.context.getString(R.string.menu_optimized_layout);
    }
    item.setTitle(title);
    contentShowView.CurrentPage = 1;
    new Thread(contentShowView.loadContent).start();
    return false;
  }
}

/*
 * Toggles the NightMode flag in the htmlshow preferences and relabels the menu item to offer the
 * opposite mode. It then reloads content from page 1 on a new thread, so LoadContentTask reads the
 * new flag.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.ContentShowView;

public final class NightModeMenuListener
  implements MenuItem.OnMenuItemClickListener
{
  private ContentShowView contentShowView;
  
  public NightModeMenuListener(ContentShowView contentShowView)
  {
    this.contentShowView = contentShowView;
  }
  
  @Override
  public final boolean onMenuItemClick(MenuItem item)
  {
    SharedPreferences preferences = contentShowView.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = preferences.edit();
    boolean nightMode = preferences.getBoolean("NightMode", false);
    editor.putBoolean("NightMode", nightMode ^ true);
    editor.commit();
    String title;
    // nightMode holds the old value. Turning night on (old value false) gives the item the
    // day-mode label, and turning it off gives the night-mode label.
    if (!nightMode) {
      title = contentShowView.context.getString(R.string.menu_day_mode);
    } else {
      title = contentShowView.context.getString(R.string.menu_night_mode);
    }
    item.setTitle(title);
    contentShowView.CurrentPage = 1;
    new Thread(contentShowView.loadContent).start();
    return false;
  }
}

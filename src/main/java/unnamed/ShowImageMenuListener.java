package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.ContentShowView;

/**
 * Menu handler toggling image display and reloading from page 1.
 */
public final class ShowImageMenuListener
  implements MenuItem.OnMenuItemClickListener
{
  private ContentShowView contentShowView;
  
  public ShowImageMenuListener(ContentShowView paramContentShowView)
  {
    contentShowView = paramContentShowView;
  }
  
  @Override
  public final boolean onMenuItemClick(MenuItem paramMenuItem)
  {
    SharedPreferences localSharedPreferences = contentShowView.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
    SharedPreferences.Editor localEditor = localSharedPreferences.edit();
    // Default is 1, so the first toggle turns images off; the flip works as for NoOptimize.
    int i = (localSharedPreferences.getInt("ShowImg", 1) + 1) % 2;
    localEditor.putInt("ShowImg", i);
    localEditor.commit();
    String localTitle;
    if (i == 0) {
      localTitle = contentShowView.context.getString(R.string.menu_show_images);
    } else {
      // The title shows the choice after the toggle; 0 selects one string, 1 the other.
      localTitle = contentShowView.context.getString(R.string.menu_hide_images);
    }
    paramMenuItem.setTitle(localTitle);
    contentShowView.CurrentPage = 1;
    new Thread(contentShowView.loadContent).start();
    return false;
  }
}

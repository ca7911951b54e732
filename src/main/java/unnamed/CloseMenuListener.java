/*
 * Closes the hosting activity's options menu when the item is picked, and returns false so the
 * click is not reported as consumed.
 */
package unnamed;

import android.view.MenuItem;

import cn.ralrotra.client3088934.view.ContentShowView;

public final class CloseMenuListener
  implements MenuItem.OnMenuItemClickListener
{
  private ContentShowView contentShowView;
  
  public CloseMenuListener(ContentShowView contentShowView)
  {
    this.contentShowView = contentShowView;
  }
  
  @Override
  public final boolean onMenuItemClick(MenuItem item)
  {
    contentShowView.context.closeOptionsMenu();
    return false;
  }
}

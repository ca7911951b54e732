/*
 * Opens the content view's webUrl in an external app through an ACTION_VIEW intent. When webUrl is
 * null the click does nothing, and returning false leaves the click unconsumed.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import cn.ralrotra.client3088934.view.ContentShowView;

public final class OpenInBrowserMenuListener
  implements MenuItem.OnMenuItemClickListener
{
  private ContentShowView contentShowView;
  
  public OpenInBrowserMenuListener(ContentShowView contentShowView)
  {
    this.contentShowView = contentShowView;
  }
  
  @Override
  public final boolean onMenuItemClick(MenuItem item)
  {
    if (contentShowView.webUrl != null)
    {
      Intent intent = new Intent(Intent.ACTION_VIEW);
      intent.setData(Uri.parse(contentShowView.webUrl));
      contentShowView.context.startActivity(intent);
    }
    return false;
  }
}

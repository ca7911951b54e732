package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import cn.ralrotra.client3088934.view.ContentShowView;

/**
 * Menu handler that opens the current page URL in an external viewer.
 */
public final class OpenInBrowserMenuListener
  implements MenuItem.OnMenuItemClickListener
{
  private ContentShowView contentShowView;
  
  public OpenInBrowserMenuListener(ContentShowView paramContentShowView)
  {
    contentShowView = paramContentShowView;
  }
  
  @Override
  public final boolean onMenuItemClick(MenuItem paramMenuItem)
  {
    // Nothing happens while no web URL is known.
    if (contentShowView.webUrl != null)
    {
      Intent localIntent = new Intent("android.intent.action.VIEW");
      localIntent.setData(Uri.parse(contentShowView.webUrl));
      // Throws if no activity can handle the URL.
      contentShowView.context.startActivity(localIntent);
    }
    return false;
  }
}

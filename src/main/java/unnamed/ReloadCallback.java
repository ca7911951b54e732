/*
 * Implements StateCallback by reloading the content view's web view each time onReload is invoked.
 */
package unnamed;

import cn.ralrotra.client3088934.view.ContentShowView;

public final class ReloadCallback
  implements StateCallback
{
  private ContentShowView contentShowView;
  
  public ReloadCallback(ContentShowView contentShowView)
  {
    this.contentShowView = contentShowView;
  }
  
  @Override
  public final void onReload()
  {
    contentShowView.webView.reload();
  }
}

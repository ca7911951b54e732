/*
 * Implements Loadable by passing the content view's current contentshowInfo to the hosting
 * context's showInfo when load is called.
 */
package unnamed;

import cn.ralrotra.client3088934.view.ContentShowView;

public final class ShowInfoCallback
  implements Loadable
{
  private ContentShowView contentShowView;
  
  public ShowInfoCallback(ContentShowView contentShowView)
  {
    this.contentShowView = contentShowView;
  }
  
  @Override
  public final void load()
  {
    contentShowView.context.showInfo(contentShowView.contentshowInfo);
  }
}

/*
 * Passes a click on the refresh control to the content view's refresh method, keeping no state
 * beyond that view.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.ContentShowView;

public final class ContentRefreshClickListener
  implements View.OnClickListener
{
  private ContentShowView contentShowView;
  
  public ContentRefreshClickListener(ContentShowView contentShowView)
  {
    this.contentShowView = contentShowView;
  }
  
  @Override
  public final void onClick(View view)
  {
    contentShowView.refresh();
  }
}

/*
 * Passes a click on the forward control to the content view's forward method, keeping no state
 * beyond that view.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.ContentShowView;

public final class ForwardClickListener
  implements View.OnClickListener
{
  private ContentShowView contentShowView;
  
  public ForwardClickListener(ContentShowView contentShowView)
  {
    this.contentShowView = contentShowView;
  }
  
  @Override
  public final void onClick(View view)
  {
    contentShowView.forward();
  }
}

/*
 * Goes back one step in the content view's history when more than one entry exists; with only the
 * current entry left it finishes the hosting activity instead.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.ContentShowView;

public final class BackClickListener
  implements View.OnClickListener
{
  private ContentShowView contentShowView;
  
  public BackClickListener(ContentShowView contentShowView)
  {
    this.contentShowView = contentShowView;
  }
  
  @Override
  public final void onClick(View view)
  {
    if (contentShowView.historyback.size() > 1) {
      contentShowView.back();
    } else {
      contentShowView.context.finish();
    }
  }
}

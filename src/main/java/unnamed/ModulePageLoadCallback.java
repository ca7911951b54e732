/*
 * Shows an unsuccessful load result on the UI thread; ModulePageLoader posts it to the view
 * instead of calling showResult from its worker thread.
 */
package unnamed;

import cn.ralrotra.client3088934.view.ModulePageView;

final class ModulePageLoadCallback
  implements Runnable
{
  private ModulePageLoader loader;
  private ActionResult result;

  ModulePageLoadCallback(ModulePageLoader loader, ActionResult result)
  {
    this.loader = loader;
    this.result = result;
  }

  @Override
  public final void run()
  {
    this.loader.view.showResult(ModulePageView.getActivity(this.loader.view), this.result);
  }
}

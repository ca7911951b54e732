package unnamed;

import cn.ralrotra.client3088934.view.ModulePageView;

/**
 * Posted by the loader to show a failed load result through the module page view.
 */
final class ModulePageLoadCallback
  implements Runnable
{
  private ModulePageLoader loader;
  private ActionResult result;

  ModulePageLoadCallback(ModulePageLoader paramModulePageLoader, ActionResult paramActionResult)
  {
    this.loader = paramModulePageLoader;
    this.result = paramActionResult;
  }

  @Override
  public final void run()
  {
    this.loader.view.showResult(ModulePageView.getActivity(this.loader.view), this.result);
  }
}

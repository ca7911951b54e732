package unnamed;

import cn.ralrotra.client3088934.view.ModulePageView;

/**
 * Same action as the reload listener: any state change reloads the module page.
 */
public final class ModulePageRetryListener
  implements StateCallback
{
  private ModulePageView view;

  public ModulePageRetryListener(ModulePageView view)
  {
    this.view = view;
  }

  @Override
  public final void onReload()
  {
    ModulePageView.reload(this.view);
  }
}

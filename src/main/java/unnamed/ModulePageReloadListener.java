package unnamed;

import cn.ralrotra.client3088934.view.ModulePageView;

/**
 * Any state change reloads the module page.
 */
public final class ModulePageReloadListener
  implements StateCallback
{
  private ModulePageView view;

  public ModulePageReloadListener(ModulePageView view)
  {
    this.view = view;
  }

  @Override
  public final void onReload()
  {
    ModulePageView.reload(this.view);
  }
}

package unnamed;

import cn.ralrotra.client3088934.view.ModulePageView;

/**
 * Reloads the module page: when its list is pulled down, and when a screen opened from it asks
 * for a reload.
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

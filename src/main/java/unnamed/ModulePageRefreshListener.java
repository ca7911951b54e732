package unnamed;

import cn.ralrotra.client3088934.view.ModulePageView;

/**
 * On load, refreshes the module page's views through its static helper.
 */
public final class ModulePageRefreshListener
  implements Loadable
{
  private ModulePageView view;

  public ModulePageRefreshListener(ModulePageView view)
  {
    this.view = view;
  }

  @Override
  public final void load()
  {
    ModulePageView.updateViews(this.view);
  }
}

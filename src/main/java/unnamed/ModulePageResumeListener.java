package unnamed;

import cn.ralrotra.client3088934.view.ModulePageView;

/**
 * When the screen resumes, refreshes the module page's views through its static helper.
 */
public final class ModulePageResumeListener
  implements Loadable
{
  private ModulePageView view;

  public ModulePageResumeListener(ModulePageView view)
  {
    this.view = view;
  }

  @Override
  public final void load()
  {
    // All the work happens in the static updateViews, every time load is called.
    ModulePageView.updateViews(this.view);
  }
}

package unnamed;

import cn.ralrotra.client3088934.view.ModulePageView;

/**
 * Fetches module page data off the main thread; a run while a load is in progress does nothing.
 */
public final class ModulePageLoader
  implements Runnable
{
  final ModulePageView view;

  public ModulePageLoader(ModulePageView view)
  {
    this.view = view;
  }

  @Override
  public final void run()
  {
    try
    {
      if (!ModulePageView.isLoading(this.view))
      {
        ModulePageView.setLoading(this.view, true);
        ModulePageView.setPageData(this.view, ApiClient.loadModulePage(ModulePageView.getActivity(this.view), ModulePageView.getApiPath(this.view), ModulePageView.getActionParam(this.view)));
        // A failed result is posted to the view, not shown from this thread.
        if (!ModulePageView.getPageData(this.view).result.success)
        {
          this.view.post(new ModulePageLoadCallback(this, ModulePageView.getPageData(this.view).result));
        }
        else
        {
          ModulePageView.onPageLoaded(this.view);
          ModulePageView.getProgressDialog(this.view).dismiss();
        }
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      // Any exception clears the loading flag so a retry can run. The error dialog is then posted
      // to the view.
      ModulePageView.setLoading(this.view, false);
      ModulePageView.getProgressDialog(this.view).dismiss();
      this.view.post(new ModulePageErrorDialog(this, e));
    }
  }
}

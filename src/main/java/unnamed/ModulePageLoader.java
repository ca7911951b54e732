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
        // A failed result is shown through the handler, not from this thread.
        if (!ModulePageView.getPageData(this.view).result.success)
        {
          ActionResult localActionResult = ModulePageView.getPageData(this.view).result;
          ModulePageLoadCallback localModulePageLoadCallback = new ModulePageLoadCallback(this, localActionResult);
          ModulePageView.getHandler(this.view).post(localModulePageLoadCallback);
        }
        else
        {
          ModulePageView.onPageLoaded(this.view);
          ModulePageView.getProgressDialog(this.view).dismiss();
        }
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      // Any exception clears the loading flag so a retry can run. The error dialog is then posted
      // to the error handler.
      ModulePageView.setLoading(this.view, false);
      ModulePageView.getProgressDialog(this.view).dismiss();
      ModulePageErrorDialog localModulePageErrorDialog = new ModulePageErrorDialog(this, localException);
      ModulePageView.getErrorHandler(this.view).post(localModulePageErrorDialog);
    }
  }
}

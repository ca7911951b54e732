/*
 * Loads the content to show and reports back through the view's mHandler. A run does nothing while
 * loading is set. Otherwise it reads the NoOptimize and NightMode preferences, requests the
 * content through ApiClient.buildContentShowInfo and dismisses the progress dialog. It then shows
 * an action dialog for a non-direct status or posts ContentLoadedRunnable. Exceptions clear
 * loading and post LoadFailedRunnable.
 */
package unnamed;

import cn.ralrotra.client3088934.view.ContentShowView;

public final class LoadContentTask
  implements Runnable
{
  final ContentShowView contentShowView;
  
  public LoadContentTask(ContentShowView contentShowView)
  {
    this.contentShowView = contentShowView;
  }
  
  @Override
  public final void run()
  {
    try
    {
      // Overlapping starts from the menu listeners or the dialog's reload row are dropped while
      // this flag is set.
      if (!contentShowView.loading)
      {
        ApiClient.logInfo("ZhuiDebug", "screenwidth" + contentShowView.screenwidth + ":");
        contentShowView.loading = true;
        // Page 1 starts a new HTML buffer, while later pages keep the existing webcontent.
        if (contentShowView.CurrentPage == 1)
        {
          contentShowView.webcontent = new StringBuilder();
        }
        int noOptimize = contentShowView.preferences.getInt("NoOptimize", 0);
        contentShowView.NightMode = contentShowView.preferences.getBoolean("NightMode", false);
        contentShowView.contentshowInfo = ApiClient.buildContentShowInfo(contentShowView.context, contentShowView.actionItem.sourceId, contentShowView.actionItem.contentId, contentShowView.url, contentShowView.actionItem.type, contentShowView.CurrentPage, noOptimize, contentShowView.NavID, contentShowView.Refresh, contentShowView.screenwidth, contentShowView.actionItem, contentShowView.Refresh == "1");
        // Refresh is reset after the request so only the first load after a refresh carries it.
        contentShowView.Refresh = "0";
        contentShowView.progressDialog.dismiss();
        ApiClient.logInfo("ZhuiDebug", "EndLoadingHtml");
        if (!contentShowView.contentshowInfo.status.direct)
        {
          contentShowView.progressDialog.dismiss();
          contentShowView.showActionDialog(contentShowView.context, contentShowView.contentshowInfo.status);
        }
        else
        {
          contentShowView.mHandler.post(new ContentLoadedRunnable(this));
          contentShowView.loading = false;
        }
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      contentShowView.loading = false;
      contentShowView.progressDialog.dismiss();
      contentShowView.mHandler.post(new LoadFailedRunnable(this, e));
    }
  }
}

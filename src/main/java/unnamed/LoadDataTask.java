/*
 * Pushes the content view's generated HTML into its web view as UTF-8 text/html with an empty base
 * URL.
 */
package unnamed;

import cn.ralrotra.client3088934.view.ContentShowView;

public final class LoadDataTask
  implements Runnable
{
  private ContentShowView contentShowView;
  
  public LoadDataTask(ContentShowView contentShowView)
  {
    this.contentShowView = contentShowView;
  }
  
  @Override
  public final void run()
  {
    try
    {
      // Network images stay blocked while the HTML loads; InnerWebViewClient.onPageFinished turns
      // them back on.
      contentShowView.webView.getSettings().setBlockNetworkImage(true);
      ApiClient.logInfo("ZhuiDebug", "ReadyLoadData");
      contentShowView.webView.loadDataWithBaseURL("", contentShowView.getHtml(), "text/html", "utf-8", "");
      ApiClient.logInfo("ZhuiDebug", "StartLoadData");
    }
    catch (Exception e) {}
  }
}

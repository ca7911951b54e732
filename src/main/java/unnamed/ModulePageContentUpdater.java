/*
 * Switches a ModulePageView between web and native display, depending on whether its loaded page
 * data carries HTML. In both cases it then refreshes the view's widgets.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.ModulePageView;

public final class ModulePageContentUpdater
  implements Runnable
{
  private ModulePageView view;

  public ModulePageContentUpdater(ModulePageView view)
  {
    this.view = view;
  }

  @Override
  public final void run()
  {
    if (!ModulePageView.getPageData(this.view).html.equals(""))
    {
      ModulePageView.getContentLayout(this.view).setVisibility(View.GONE);
      ModulePageView.getWebView(this.view).setVisibility(View.VISIBLE);
      // The HTML is loaded with the server URL as its base, so relative links resolve against the
      // server. The loading flag is left set here; when ModulePageWebViewClient is the web client,
      // its onPageFinished clears it.
      ModulePageView.getWebView(this.view).loadDataWithBaseURL(UrlBuilder.getServerUrl(ModulePageView.getActivity(this.view), ""), ModulePageView.getPageData(this.view).html, "text/html", "utf-8", "");
    }
    else
    {
      ModulePageView.getWebView(this.view).setVisibility(View.GONE);
      ModulePageView.getContentLayout(this.view).setVisibility(View.VISIBLE);
      // A colour of 0 counts as unset, so a fully transparent black background is never applied.
      if (ModulePageView.getPageData(this.view).backgroundColor != 0)
        ModulePageView.getContentLayout(this.view).setBackgroundColor(ModulePageView.getPageData(this.view).backgroundColor);
      if ((ModulePageView.getPageData(this.view).backgroundImage != null) && (!ModulePageView.getPageData(this.view).backgroundImage.equals("")))
        new BackgroundImageLoadTask(ModulePageView.getActivity(this.view), ModulePageView.getContentLayout(this.view), ModulePageView.getPageData(this.view).backgroundImage).execute();
      ModulePageView.getPageRenderer(this.view).render(ModulePageView.getPageData(this.view), ModulePageView.getActivity(this.view));
      ModulePageView.setLoading(this.view, false);
    }
    ModulePageView.updateViews(this.view);
  }
}

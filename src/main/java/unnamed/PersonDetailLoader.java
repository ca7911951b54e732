/*
 * Loads a person detail page on a worker thread and shows it, guarded by the view's loading flag.
 * A successful result goes to showDetail from this thread, and a failed result is posted as a
 * PersonDetailLoadCallback. An exception clears the flag, dismisses the progress dialog and posts
 * a PersonDetailErrorDialog.
 */
package unnamed;

import cn.ralrotra.client3088934.view.PersonDetailPageView;

public final class PersonDetailLoader
  implements Runnable
{
  final PersonDetailPageView view;

  public PersonDetailLoader(PersonDetailPageView view)
  {
    this.view = view;
  }

  @Override
  public final void run()
  {
    // If a run starts while another is in progress, it returns at once without touching the
    // progress dialog.
    if (PersonDetailPageView.isLoading(this.view))
      return;
    PersonDetailPageView.setLoading(this.view, true);
    ApiClient.logDebug("ZhuiDebug", "StartLoadingHtml");
    try
    {
      PersonDetailPageView.setDetailResult(this.view, ApiClient.loadDetailPage(PersonDetailPageView.getActivity(this.view), PersonDetailPageView.getRequest(this.view).url, PersonDetailPageView.getRequest(this.view).id, "", PersonDetailPageView.getRequest(this.view).params, 1, 0, "", "", 200, PersonDetailPageView.getRequest(this.view), true));
      ApiClient.logDebug("ZhuiDebug", "EndLoadingHtml");
      if (!PersonDetailPageView.getDetailResult(this.view).result.success)
      {
        PersonDetailPageView.getHandler(this.view).post(new PersonDetailLoadCallback(this, PersonDetailPageView.getDetailResult(this.view).result));
        return;
      }
      PersonDetailPageView.showDetail(this.view, PersonDetailPageView.getActivity(this.view), PersonDetailPageView.getDetailResult(this.view).detail.content);
      // The flag and the dialog are cleared only after showDetail returns; if showDetail throws,
      // the catch block clears them instead.
      PersonDetailPageView.setLoading(this.view, false);
      PersonDetailPageView.getProgressDialog(this.view).dismiss();
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
      PersonDetailPageView.setLoading(this.view, false);
      PersonDetailPageView.getProgressDialog(this.view).dismiss();
      PersonDetailPageView.getHandler(this.view).post(new PersonDetailErrorDialog(this, e));
    }
  }
}

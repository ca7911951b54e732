/*
 * Shows an unsuccessful detail load result on the UI thread; PersonDetailLoader posts it through
 * the view's handler instead of calling showResult from its worker thread.
 */
package unnamed;

import cn.ralrotra.client3088934.view.PersonDetailPageView;

final class PersonDetailLoadCallback
  implements Runnable
{
  private PersonDetailLoader loader;
  private ActionResult result;

  PersonDetailLoadCallback(PersonDetailLoader loader, ActionResult result)
  {
    this.loader = loader;
    this.result = result;
  }

  @Override
  public final void run()
  {
    this.loader.view.showResult(PersonDetailPageView.getActivity(this.loader.view), this.result);
  }
}

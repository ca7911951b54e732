/*
 * On load, has the activity show the detail result the view last stored, without fetching it
 * again.
 */
package unnamed;

import cn.ralrotra.client3088934.view.PersonDetailPageView;

public final class PersonDetailRefreshListener
  implements Loadable
{
  private PersonDetailPageView view;

  public PersonDetailRefreshListener(PersonDetailPageView view)
  {
    this.view = view;
  }

  @Override
  public final void load()
  {
    PersonDetailPageView.getActivity(this.view).showDetailResult(PersonDetailPageView.getDetailResult(this.view));
  }
}

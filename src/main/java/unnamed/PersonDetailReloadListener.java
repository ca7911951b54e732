/*
 * On a reload request, calls the view's reload, passing the view's own activity.
 */
package unnamed;

import cn.ralrotra.client3088934.view.PersonDetailPageView;

public final class PersonDetailReloadListener
  implements StateCallback
{
  private PersonDetailPageView view;

  public PersonDetailReloadListener(PersonDetailPageView view)
  {
    this.view = view;
  }

  @Override
  public final void onReload()
  {
    PersonDetailPageView.reload(this.view, PersonDetailPageView.getActivity(this.view));
  }
}

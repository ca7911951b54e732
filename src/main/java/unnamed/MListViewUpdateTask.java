/*
 * Merges the last fetched page into the list view's items and binds them. A page above 1 appends;
 * otherwise the result replaces the list. The first run creates and attaches an MListAdapter, and
 * later runs give the adapter the current list and notify it.
 */
package unnamed;

import cn.ralrotra.client3088934.view.MListView;

public final class MListViewUpdateTask
  implements Runnable
{
  private MListView listView;
  
  public MListViewUpdateTask(MListView listView)
  {
    this.listView = listView;
  }
  
  @Override
  public final void run()
  {
    if (MListView.getPage(listView) > 1) {
      MListView.getItems(listView).addAll(MListView.getResult(listView).items);
    } else {
      MListView.setItems(listView, MListView.getResult(listView).items);
    }
    if (MListView.getAdapter(listView) == null)
    {
      MListView.setAdapter(listView, new MListAdapter(listView, MListView.getActivity(listView), MListView.getListConfig(listView), MListView.getItems(listView)));
      MListView.getListView(listView).setAdapter(MListView.getAdapter(listView));
    }
    else
    {
      MListView.getAdapter(listView).items = MListView.getItems(listView);
      MListView.getAdapter(listView).notifyDataSetChanged();
    }
  }
}

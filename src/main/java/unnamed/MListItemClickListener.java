/*
 * Launches a row's action through ActionLauncher with the list view's activity as context;
 * MListAdapter captures the item when it binds the row.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.MListView;

final class MListItemClickListener
  implements View.OnClickListener
{
  private MListAdapter adapter;
  private PersonalCenterItem item;
  
  MListItemClickListener(MListAdapter adapter, PersonalCenterItem item)
  {
    this.adapter = adapter;
    this.item = item;
  }
  
  @Override
  public final void onClick(View v)
  {
    ActionLauncher.launch(MListView.getActivity(adapter.listView), item.action, null);
  }
}

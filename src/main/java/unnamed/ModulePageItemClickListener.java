/*
 * Handles a choice from the module page's action menu. Indices below the action item count launch
 * that item; the index right after them reloads the page unless refresh is disabled.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client3088934.view.ModulePageView;

public final class ModulePageItemClickListener implements DialogInterface.OnClickListener
{
  private ModulePageView view;
  private ActionResult result;
  private Context context;
  private CharSequence[] items;

  public ModulePageItemClickListener(ModulePageView view, ActionResult result, Context context, CharSequence[] items)
  {
    this.view = view;
    this.result = result;
    this.context = context;
    this.items = items;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    // With 3 action items, choices 0 to 2 launch items and choice 3 reloads; any higher index does
    // nothing.
    if (which < this.result.items.size())
    {
      ActionLauncher.launch(this.context, (ActionItem)this.result.items.get(which), null);
    }
    else if ((which == this.result.items.size()) && (!this.result.refreshDisabled))
    {
      // the entry after the action items reloads the page
      new Thread(ModulePageView.getLoader(view)).start();
    }
  }
}

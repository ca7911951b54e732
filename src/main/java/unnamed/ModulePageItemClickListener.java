package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client3088934.view.ModulePageView;

/**
 * Handles a choice from the action menu built from the result's items.
 */
public final class ModulePageItemClickListener implements DialogInterface.OnClickListener
{
  private ModulePageView view;
  private ActionResult info;
  private Context context;
  private CharSequence[] items;

  public ModulePageItemClickListener(ModulePageView view, ActionResult paramActionResult, Context context, CharSequence[] items)
  {
    this.view = view;
    this.info = paramActionResult;
    this.context = context;
    this.items = items;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // Positions below the item count launch that action. The position equal to the count reloads
    // unless refresh is disabled, and any later position does nothing.
    if (paramInt < this.info.items.size())
    {
      ActionLauncher.launch(this.context, (ActionItem)this.info.items.get(paramInt), null);
    }
    else if ((paramInt == this.info.items.size()) && (!this.info.refreshDisabled))
    {
      // the entry after the action items reloads the page
      new Thread(ModulePageView.getLoader(view)).start();
    }
    else
    {
      CharSequence[] localItems = this.items;
    }
  }
}

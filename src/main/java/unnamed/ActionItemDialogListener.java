/*
 * Reacts to a choice in an actions dialog by launching the chosen action item or by starting a
 * fresh content load on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client3088934.view.ContentShowView;

public final class ActionItemDialogListener
  implements DialogInterface.OnClickListener
{
  private ContentShowView contentView;
  private ActionResult actionInfo;
  private Context context;
  private CharSequence[] sequences;
  
  public ActionItemDialogListener(ContentShowView contentView, ActionResult actionInfo, Context context, CharSequence[] sequences)
  {
    this.contentView = contentView;
    this.actionInfo = actionInfo;
    this.context = context;
    this.sequences = sequences;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    // Indices below the action count launch that action. With three actions, 0 to 2 launch, and 3
    // starts a load thread only when cancellable is false. Any higher index does nothing.
    if (which < actionInfo.actions.size()) {
      ActionLauncher.launch(context, (ActionItem)actionInfo.actions.get(which), null);
    } else if ((which == actionInfo.actions.size()) && (!actionInfo.cancellable)) {
      new Thread(contentView.loadContent).start();
    }
  }
}

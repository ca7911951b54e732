package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client3088934.view.ContentShowView;

/**
 * Handles choices in the action dialog: listed actions first, then one extra button.
 */
public final class ActionItemDialogListener
  implements DialogInterface.OnClickListener
{
  private ContentShowView contentView;
  private ActionResult actionInfo;
  private Context context;
  private CharSequence[] sequences;
  
  public ActionItemDialogListener(ContentShowView paramContentShowView, ActionResult paramActionResult, Context paramContext, CharSequence[] paramArrayOfCharSequence)
  {
    contentView = paramContentShowView;
    actionInfo = paramActionResult;
    context = paramContext;
    sequences = paramArrayOfCharSequence;
  }
  
  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // Indices below the action count launch that action.
    if (paramInt < actionInfo.actions.size()) {
      ActionLauncher.launch(context, (ActionItem)actionInfo.actions.get(paramInt), null);
    } else if ((paramInt == actionInfo.actions.size()) && (!actionInfo.cancellable)) {
      new Thread(contentView.loadContent).start();
    } else {
      CharSequence[] localSequences = sequences;
    }
  }
}

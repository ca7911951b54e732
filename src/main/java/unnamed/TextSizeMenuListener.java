/*
 * Shows a single-choice dialog of small, medium and large text sizes with the stored txtSize
 * preselected. The dialog is kept in the content view's dialog field, and the choice goes to
 * SingleChoiceTextSizeListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.MenuItem;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.ContentShowView;

public final class TextSizeMenuListener
  implements MenuItem.OnMenuItemClickListener
{
  final ContentShowView contentShowView;
  
  public TextSizeMenuListener(ContentShowView contentShowView)
  {
    this.contentShowView = contentShowView;
  }
  
  @Override
  public final boolean onMenuItemClick(MenuItem item)
  {
    // txtSize holds a platform TextAppearance style id and defaults to the small style.
    int size = contentShowView.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE).getInt("txtSize", android.R.style.TextAppearance_Small);
    int checked;
    // Maps the style id to a dialog index: small is 0, medium is 1, and any other value, including
    // large, is 2.
    if (size == android.R.style.TextAppearance_Small) {
      checked = 0;
    } else if (size == android.R.style.TextAppearance_Medium) {
      checked = 1;
    } else {
      checked = 2;
    }
    CharSequence[] sizes = new CharSequence[3];
    sizes[0] = contentShowView.context.getString(R.string.text_size_small);
    sizes[1] = contentShowView.context.getString(R.string.text_size_medium);
    sizes[2] = contentShowView.context.getString(R.string.text_size_large);
    contentShowView.dialog = new AlertDialog.Builder(contentShowView.context).setIcon(R.drawable.dialog_alert_icon).setTitle(R.string.text_size_title).setSingleChoiceItems(sizes, checked, new SingleChoiceTextSizeListener(this)).show();
    return false;
  }
}

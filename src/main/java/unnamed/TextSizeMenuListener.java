package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.MenuItem;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.ContentShowView;

/**
 * Menu handler showing a single-choice dialog of three text sizes.
 */
public final class TextSizeMenuListener
  implements MenuItem.OnMenuItemClickListener
{
  final ContentShowView contentShowView;
  
  public TextSizeMenuListener(ContentShowView paramContentShowView)
  {
    contentShowView = paramContentShowView;
  }
  
  @Override
  public final boolean onMenuItemClick(MenuItem paramMenuItem)
  {
    // The size is stored as a text appearance style id, defaulting to small.
    int j = contentShowView.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE).getInt("txtSize", android.R.style.TextAppearance_Small);
    int i;
    // Small maps to choice 0, medium to 1, anything else, including unknown ids, to 2.
    if (j == android.R.style.TextAppearance_Small) {
      i = 0;
    } else if (j == android.R.style.TextAppearance_Medium) {
      i = 1;
    } else {
      i = 2;
    }
    CharSequence[] arrayOfCharSequence = new CharSequence[3];
    arrayOfCharSequence[0] = contentShowView.context.getString(R.string.text_size_small);
    arrayOfCharSequence[1] = contentShowView.context.getString(R.string.text_size_medium);
    arrayOfCharSequence[2] = contentShowView.context.getString(R.string.text_size_large);
    AlertDialog.Builder localBuilder = new AlertDialog.Builder(contentShowView.context).setIcon(R.drawable.dialog_alert_icon).setTitle(R.string.text_size_title).setSingleChoiceItems(arrayOfCharSequence, i, new SingleChoiceTextSizeListener(this));
    // The shown dialog is kept on the view so the choice listener can dismiss it.
    contentShowView.dialog = localBuilder.show();
    return false;
  }
}

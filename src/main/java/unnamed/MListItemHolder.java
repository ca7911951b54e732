/*
 * Caches the seven child views of one list row so MListAdapter can rebind a recycled row without
 * lookups.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3088934.view.MListView;

public final class MListItemHolder
{
  ImageView badge;
  TextView detail;
  TextView extra;
  ImageView icon;
  TextView price;
  TextView subtitle;
  TextView title;
  
  MListItemHolder(MListView listView) {}
}

/*
 * Opens the share screen for the current content. The click builds an explicit intent to
 * ShareActivity carrying the action item and the title from the share info, then starts it from
 * the content view's context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3088934.ShareActivity;
import cn.ralrotra.client3088934.view.ContentShowView;

public final class ContentShareClickListener
  implements View.OnClickListener
{
  private ContentShowView contentView;
  private ActionItem item;
  private ActionHolder shareInfo;
  
  public ContentShareClickListener(ContentShowView contentView, ActionItem item, ActionHolder shareInfo)
  {
    this.contentView = contentView;
    this.item = item;
    this.shareInfo = shareInfo;
  }
  
  @Override
  public final void onClick(View view)
  {
    Intent intent = new Intent(contentView.context, ShareActivity.class);
    intent.putExtra("ActionItem", item);
    intent.putExtra("Title", shareInfo.title);
    contentView.context.startActivity(intent);
  }
}

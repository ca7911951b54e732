/*
 * Prepares the page's comment input as a reply to one comment. It styles the box as opened, fills
 * it with an @nickname prefix and shows the soft keyboard. It then stores the target user id and
 * comment id on the page.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.WeShopDetailPageView;

final class DetailReplyClickListener implements View.OnClickListener
{

	DetailReplyClickListener(DetailCommentAdapter adapter, Comment item, int position)
	{
        this.adapter = adapter;
        this.item = item;
        this.position = position;
	}
	
	@Override
	public final void onClick(View v)
	{
        WeShopDetailPageView.getCommentInput(adapter.page).setBackgroundResource(R.drawable.box_bottom_opened);
        WeShopDetailPageView.getCommentInput(adapter.page).requestFocus();
        // The prefix is also kept on the page, separately from the input's text.
        WeShopDetailPageView.setReplyPrefix(adapter.page, "@" + item.nickname + ":");
        // For the nickname Ann the text is '@Ann:', which is five characters. The selection index,
        // nickname length plus 2, is also 5, so the cursor lands at the end.
        WeShopDetailPageView.getCommentInput(adapter.page).setText(WeShopDetailPageView.getReplyPrefix(adapter.page));
        // Place the cursor after "@name:"
        WeShopDetailPageView.getCommentInput(adapter.page).setSelection(item.nickname.length() + 2);
        ((InputMethodManager) WeShopDetailPageView.getCommentInput(adapter.page).getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(WeShopDetailPageView.getCommentInput(adapter.page), 0);
        // The ids are read from the adapter's list at the stored position when the click happens,
        // not from the bound comment. They come from whatever entry holds that index then.
        WeShopDetailPageView.setReplyUserId(adapter.page, ((Comment) adapter.items.get(position)).userId);
        WeShopDetailPageView.setReplyCommentId(adapter.page, ((Comment) adapter.items.get(position)).commentId);
	}

    private DetailCommentAdapter adapter;
	private Comment item;
    private int position;

}

/*
 * Binds a list of comments to rows of the detail page's comment list. Each row is inflated once,
 * and its child views are cached in a holder kept as the view's tag, so a recycled row skips the
 * lookups. Each part of a row is shown or hidden depending on whether the comment has that data.
 * Every bind attaches new click listeners for the row's buttons and avatar, and these carry the
 * comment and its position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.component.LayoutImageView;
import cn.ralrotra.client3088934.view.WeShopDetailPageView;

import java.util.ArrayList;

public final class DetailCommentAdapter extends BaseAdapter
{

	public DetailCommentAdapter(WeShopDetailPageView page, ArrayList items)
	{
	    inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(page));
		this.page = page;
	    this.items = items;
	    // Avatar side in pixels, converted from 40 dp for the device. It is used both to request
	    // the scaled image and to size the loaded one.
	    thumbSize = BitmapUtil.dipToPx(WeShopDetailPageView.getActivity(page), 40f);
	}

    @Override
    public final int getCount()
    {
        return items.size();
    }

    @Override
    public final Object getItem(int position)
    {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position)
    {
        return position;
    }

    @Override
    public final View getView(int position, View reuseView, ViewGroup parent)
    {
    	// The list must hold Comment objects, because each entry is cast here.
    	Comment item = (Comment) items.get(position);
    	
    	// A null entry binds nothing and returns the recycled view as it came, which is null when
    	// there was none.
    	if (item != null)
    	{
    		DetailCommentViewHolder holder = null;
    		
    		if (reuseView == null)
        	{
                reuseView = inflater.inflate(R.layout.item_comment, null);
                holder = new DetailCommentViewHolder(this);
                holder.avatar = (ImageView) reuseView.findViewById(R.id.iv_avatar);
                holder.nameView = (TextView) reuseView.findViewById(R.id.tv_name);
                holder.badge = (ImageView) reuseView.findViewById(R.id.iv_badge);
                holder.subtitleView = (TextView) reuseView.findViewById(R.id.tv_subtitle);
                holder.contentView = (TextView) reuseView.findViewById(R.id.tv_content);
                holder.deleteButton = (ImageView) reuseView.findViewById(R.id.iv_delete);
                holder.replyButton = (TextView) reuseView.findViewById(R.id.tv_reply);
                holder.imageList = (LayoutImageView) reuseView.findViewById(R.id.ll_widgetImageView);
                reuseView.setTag(holder);
        	}
        	else
        	{
        		holder = (DetailCommentViewHolder) reuseView.getTag();
        	}

        	// The picture strip is shown only when the picture list exists and is non-empty.
        	// Otherwise it is set to GONE and takes no space.
        	if (item.pictures != null && item.pictures.size() > 0)
        	{
        		holder.imageList.setVisibility(View.VISIBLE);
        		holder.imageList.setImageResource(WeShopDetailPageView.getActivity(page), item.pictures);
        	}
        	else
        	{
        		holder.imageList.setVisibility(View.GONE);
        	}

        	// These fields are compared with equals, so avatarUrl, nickname, time and content must
        	// not be null. An empty string hides the matching view.
        	if (!item.avatarUrl.equals(""))
        	{
        		holder.avatar.setVisibility(ImageView.VISIBLE);
        		// The image URL is built for a thumbSize square, and the page activity's default
        		// image is passed to the loader.
        		WeShopDetailPageView.getActivity(page).imageLoader.loadImage(WeShopDetailPageView.getActivity(page), ApiClient.buildImageUrl(WeShopDetailPageView.getActivity(page), item.avatarUrl, thumbSize, thumbSize), holder.avatar, 
        	    		  WeShopDetailPageView.getActivity(page).defaultImage, thumbSize, thumbSize, null, 0);
        	}
        	else
        	{
        		holder.avatar.setVisibility(ImageView.GONE);
        	}
        	
        	if (!item.nickname.equals(""))
        	{
        		holder.nameView.setVisibility(TextView.VISIBLE);
        		holder.nameView.setText(item.nickname);
        	}
        	else
        	{
        		holder.nameView.setVisibility(TextView.GONE);
        	}
        	
        	// Badge level 0 hides the badge and 1 shows the gold image. Any other value, negative
        	// ones included, shows the silver image.
        	if (item.badgeLevel != 0)
        	{
        		holder.badge.setVisibility(ImageView.VISIBLE);
        		if (item.badgeLevel == 1)
        		{
        			holder.badge.setImageResource(R.drawable.ic_point_gold);
        		}
        		else
        		{
        			holder.badge.setImageResource(R.drawable.ic_point_silver);
        		}
        	}
        	else
        	{
        		holder.badge.setVisibility(ImageView.GONE);
        	}
        	
        	if (!item.time.equals(""))
        	{
            	holder.subtitleView.setVisibility(TextView.VISIBLE);
            	holder.subtitleView.setText(item.time);
        	}
        	else
        	{
        		holder.subtitleView.setVisibility(TextView.GONE);
        	}
        	
        	if (!item.content.equals(""))
        	{
        		holder.contentView.setVisibility(TextView.VISIBLE);
        		holder.contentView.setText(item.content);
        	}
        	else
        	{
        		holder.contentView.setVisibility(TextView.GONE);
        	}

        	if (item.deletable)
        	{
        		holder.replyButton.setVisibility(TextView.VISIBLE);
        	}
        	else
        	{
        		holder.replyButton.setVisibility(TextView.GONE);
        	}

        	holder.replyButton.setOnClickListener(new DetailItemDeleteClickListener(this, item, position));
        	holder.deleteButton.setOnClickListener(new DetailReplyClickListener(this, item, position));
        	// New listener objects are made on every bind and replace those set for the row's
        	// previous comment.
        	holder.avatar.setOnClickListener(new DetailUserClickListener(this, item));
    	}
        return reuseView;
    }
    
    /**
     * Package-visible so that the row listeners can reach the page through the adapter.
     */
    final WeShopDetailPageView page;
    private LayoutInflater inflater;
    /**
     * The list passed to the constructor, held by reference. The delete fade listener removes
     * entries from it directly.
     */
    ArrayList items;
    private int thumbSize;

}

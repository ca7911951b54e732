/*
 * Feeds a list of PicItem entries to a list widget as square thumbnails, each loaded through the
 * activity's imageLoader and wired to a DetailImageClickListener for that item.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client3088934.view.WeShopDetailPageView;

import java.util.ArrayList;

public final class DetailImageAdapter extends BaseAdapter
{
	/**
	 * Raw list whose non-null entries must be PicItem, since getView casts each one.
	 */
	private ArrayList items;
	/**
	 * Package-private so DetailImageClickListener can reach the activity through the adapter.
	 */
	final WeShopDetailPageView detailView; //详情页view
	
	public DetailImageAdapter(WeShopDetailPageView detailView,ArrayList items)
	{
		super();
		this.detailView = detailView;
		this.items = items;
	}
	@Override
	public int getCount() 
	{
		return items.size();
	}

	@Override
	public Object getItem(int position) 
	{
		return items.get(position);
	}

	@Override
	public long getItemId(int position) 
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		// A non-null item always gets a freshly built ImageView, so recycled rows are not reused;
		// a null item returns convertView unchanged.
		PicItem item=(PicItem)items.get(position); 
		if(item!=null)
        {
			ImageView image= new ImageView(WeShopDetailPageView.getActivity(detailView));
			
			// Both sides are screenWidth/8, e.g. 90 by 90 on a 720-pixel screen, and the loader is
			// asked for the same size.
			image.setLayoutParams(new AbsListView.LayoutParams(WeShopDetailPageView.getActivity(detailView).screenWidth/8,WeShopDetailPageView.getActivity(detailView).screenWidth/8));
			WeShopDetailPageView.getActivity(detailView).imageLoader.loadImage(WeShopDetailPageView.getActivity(detailView), item.imageUrl, image, WeShopDetailPageView.getActivity(detailView).screenWidth / 8,
					WeShopDetailPageView.getActivity(detailView).screenWidth / 8, null, 0);
			image.setOnClickListener(new DetailImageClickListener(this,item));
			convertView=image;
		}
		return convertView;
	}
}

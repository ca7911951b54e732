/*
 * Shows the grid view's content items as square image cells. Each cell loads an image sized
 * getItemSize in both dimensions and hands a tap to ContentItemClickListener. items starts as the
 * view's content list and is replaced by GridRefreshTask when later pages arrive.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import cn.ralrotra.client3088934.BaseActivity;
import cn.ralrotra.client3088934.component.MyGridImageView;
import cn.ralrotra.client3088934.view.CListGridView;

import java.util.ArrayList;

public final class ItemGridAdapter extends BaseAdapter {
	
	ArrayList items;
	BaseActivity activity;
	private CListGridView view;
	
	ItemGridAdapter(CListGridView gridView, BaseActivity baseActivity) {
		view = gridView;
		items = CListGridView.getContentItems(view);
		activity = baseActivity;
	}
	
	@Override  
    public final int getCount() {
        return items.size();  
    }  
      
    @Override  
    public final Object getItem(int position) {  
        return items.get(position);  
    }  
  
    @Override  
    public final long getItemId(int position) {  
        return position;  
    }  
  
    @Override  
    public final View getView(int position, View convertView, ViewGroup parent) {
    	MyGridImageView imageView;  
        // The item is read before the recycle check so that both branches use it; only a null item
        // with no view to recycle returns null.
        final ContentItem item = (ContentItem) items.get(position);
        
        if (convertView == null) {
        	if (item == null) {
        		return null;
        	}
        	
            imageView = new MyGridImageView(activity, true); 
            imageView.setLayoutParams(
            		new AbsListView.LayoutParams(
            				CListGridView.getItemSize(view),
            				CListGridView.getItemSize(view)));
            // No scale type is set here, unlike ImageGridAdapter, which centers its images.
            imageView.setAdjustViewBounds(false);
        } else {
        	imageView = (MyGridImageView) convertView;
        }
        
        // Width and height are both getItemSize, matching the square layout of the cell.
        activity.imageLoader.loadImage(activity, 
        		ApiClient.imageUrl(
        				activity, item.imageUrl, CListGridView.getItemSize(view), CListGridView.getItemSize(view)), 
        				imageView, activity.defaultImage, CListGridView.getItemSize(view), CListGridView.getItemSize(view), null, 0);
        
        imageView.setClickable(true);
    	// A fresh listener on each bind ties a recycled cell to the item now at its position.
    	imageView.setOnClickListener(new ContentItemClickListener(this, item));
        
        return imageView;  
    }
}

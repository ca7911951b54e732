/*
 * Shows the grid view's image items as square image cells. Each cell loads a scaled image and, on
 * tap, reloads the grid for that item. items starts as the view's image list and is reassigned by
 * GridRefreshTask when later pages arrive, so counts and positions follow that list.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client3088934.BaseActivity;
import cn.ralrotra.client3088934.component.MyGridImageView;
import cn.ralrotra.client3088934.view.CListGridView;

import java.util.ArrayList;

public final class ImageGridAdapter extends BaseAdapter {

	final CListGridView view;
	/**
	 * Holds ImageItem objects; GridRefreshTask assigns it the view's image list on later pages.
	 */
	ArrayList items;
	private BaseActivity activity;
	
	ImageGridAdapter(CListGridView gridView, BaseActivity baseActivity) {
		view = gridView;
		items = CListGridView.getImageItems(view);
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
        // A new cell is a square of getItemSize on each side and is centered without scaling; a
        // recycled cell is reused as it is, so convertView must be a MyGridImageView.
        if (convertView == null) {
        	ImageItem item = (ImageItem) items.get(position);
        	
        	// A null item with no view to recycle yields null instead of a cell.
        	if (item == null) {
        		return null;
        	}
        	
            imageView = new MyGridImageView(activity, true); 
            imageView.setLayoutParams(
            		new AbsListView.LayoutParams(
            				CListGridView.getItemSize(view),
            				CListGridView.getItemSize(view)));
            imageView.setAdjustViewBounds(false);
            imageView.setScaleType(ImageView.ScaleType.CENTER);
        } else {
        	imageView = (MyGridImageView) convertView;
        }
        
        final ImageItem item = (ImageItem) items.get(position);
        
        activity.imageLoader.loadImage(activity, 
        		ApiClient.getScaledImageUrl(activity, item.imageUrl, CListGridView.getItemSize(view)), 
        		imageView, activity.defaultImage, CListGridView.getItemSize(view), 0, null, 0);
        
        imageView.setClickable(true);
    	// A new listener is attached on every bind, so a recycled cell reacts to the item now at
    	// its position.
    	imageView.setOnClickListener(new ImageClickListener(this, item));
    	
        return imageView;  
    }  
}

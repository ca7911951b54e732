/*
 * Supplies full-width images for a gallery of picture URLs. Each row is one ImageView, sized to
 * the screen width and to a height of 739/1000 of that width, and cropped to fill. The same size
 * is requested from the image URL builder and passed to the loader. The ImageView itself is kept
 * as the row's tag for reuse.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.WeShopDetailPageView;

import java.util.List;

public final class DetailGalleryAdapter extends BaseAdapter
{

    public DetailGalleryAdapter(WeShopDetailPageView page, List urls)
    {
        this.page = page;
    	this.urls = urls;
        inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(page));
    }

    @Override
    public final int getCount()
    {
        return urls.size();
    }
    
    @Override
    public final Object getItem(int position)
    {
        return urls.get(position);
    }

    @Override
    public final long getItemId(int position)
    {
        return position;
    }

    @Override
    public final View getView(int position, View reuseView, ViewGroup parent)
    {
    	ImageView image;
    	
    	if (reuseView == null)
    	{
            reuseView = inflater.inflate(R.layout.item_detail2, null);
            image = (ImageView) reuseView.findViewById(R.id.iv_image);
            image.getLayoutParams().width = WeShopDetailPageView.getActivity(page).screenWidth;
            // Integer arithmetic truncates: a 1080 px wide screen gives 1080 * 739 / 1000 = 798
            // px.
            image.getLayoutParams().height = WeShopDetailPageView.getActivity(page).screenWidth * 739 / 1000;
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            reuseView.setTag(image);
    	}
    	else
    	{
    		// Reused rows keep the size set when they were inflated. Sizing is only done in the
    		// branch above.
    		image = (ImageView) reuseView.getTag();
    	}
    	
        // Every bind starts a load for the current position, reused rows included.
        WeShopDetailPageView.getActivity(page).imageLoader.loadImage(WeShopDetailPageView.getActivity(page), ApiClient.buildImageUrl(WeShopDetailPageView.getActivity(page), (String) urls.get(position), WeShopDetailPageView.getActivity(page).screenWidth, WeShopDetailPageView.getActivity(page).screenWidth * 739 / 1000), image, 
        		WeShopDetailPageView.getActivity(page).defaultImage, WeShopDetailPageView.getActivity(page).screenWidth, WeShopDetailPageView.getActivity(page).screenWidth * 739 / 1000, null, 0);
        
        return reuseView;
    }
    
    private LayoutInflater inflater;
    private List urls;
    private WeShopDetailPageView page;
}

/*
 * Inflates the map card layout into this LinearLayout, then registers its image view, four text
 * views and dial area with the activity through static setters. Loading starts last, so every view
 * is in place when it begins.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3088934.MapCardActivity;
import cn.ralrotra.client3088934.R;

public final class MapCardLayoutView extends LinearLayout {
	public MapCardLayoutView(MapCardActivity activity, Context context) {
		super(context);
		inflate(context, R.layout.map_card, this);		 
		 
        MapCardActivity.setMapImageView(activity, (ImageView) findViewById(R.id.mapcardView));  
        
        // View ids do not match the roles: title uses textHouseAddr, address uses textHouseName,
        // description uses textHouseRoomNumber and phone uses textHousePrice.
        MapCardActivity.setTitleView(activity, (TextView) findViewById(R.id.textHouseAddr));
        MapCardActivity.setAddressView(activity, (TextView) findViewById(R.id.textHouseName));
        MapCardActivity.setDescriptionView(activity, (TextView) findViewById(R.id.textHouseRoomNumber));
        MapCardActivity.setPhoneView(activity, (TextView) findViewById(R.id.textHousePrice));        
        
        MapCardActivity.setDialLayout(activity, (RelativeLayout) findViewById(R.id.house_share_layout1));
        
        MapCardActivity.startLoading(activity);
    }
}

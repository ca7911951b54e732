/*
 * Tapping the dial area opens the phone dialer prefilled with the card's phone number. ACTION_DIAL
 * only opens the dialer and does not place the call.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.ralrotra.client3088934.MapCardActivity;

final class MapCardDialClickListener implements View.OnClickListener {
	
	private MapCardPopulator owner;
	
	MapCardDialClickListener(MapCardPopulator owner) {
		this.owner = owner;
	}
	
    public final void onClick(View v) {
        Uri uri = Uri.parse("tel:" + MapCardActivity.getCardInfo(owner.activity).phone);
        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
        owner.activity.startActivity(intent);
    }
}

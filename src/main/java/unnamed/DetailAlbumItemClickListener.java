/*
 * Opens AlbumActivity from the detail page's picture list, sending the tapped position together
 * with every picture URL of the current detail info, and starts it from the detail view's
 * activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3088934.AlbumActivity;
import cn.ralrotra.client3088934.view.WeShopDetailPageView;

/**
 * 点击小图弹出相册
 * */
public final class DetailAlbumItemClickListener implements AdapterView.OnItemClickListener
{
	private WeShopDetailPageView detailView;	//详情页面
	
	public DetailAlbumItemClickListener(WeShopDetailPageView detailView)
	{
		this.detailView = detailView; 
	}
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) 
	{
		// Opens the full album at the thumbnail that was tapped.
		Intent intent = new Intent(WeShopDetailPageView.getActivity(detailView),AlbumActivity.class);
		intent.putExtra("isExtends", true);
		intent.putExtra("position", position);
		// The whole URL list is sent as a String array, with position serving as the start index
		// into it.
		intent.putExtra("piclist", (String[]) WeShopDetailPageView.getDetailInfo(detailView).pictures.urls.toArray(new String[0]));
		WeShopDetailPageView.getActivity(detailView).startActivity(intent);
	}

}

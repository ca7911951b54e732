/*
 * Loops on its own thread, moving the detail page's gallery one picture per cycle and bouncing
 * between the ends; the direction is kept in the detail view's scroll-backward flag, and the
 * manual-scroll flag is cleared before each automatic move.
 */
package unnamed;

import cn.ralrotra.client3088934.view.WeShopDetailPageView;

/**
 * 自动滚动的线程
 * */
public final class DetailAutoScrollRunnable implements Runnable
{
	private WeShopDetailPageView detailView;	//详情页view 
	
	public DetailAutoScrollRunnable(WeShopDetailPageView detailView)
	{
		this.detailView = detailView;
	}
	@Override
	public final void run()
	{
		//自动前后滚动图片
		while(true)
		{
			try 
			{
				// Advances one picture every 3 seconds; an interrupt ends the loop and this
				// thread.
				Thread.sleep(3000);
			} 
			catch (InterruptedException e) 
			{
				e.printStackTrace();
				return;
			}
			// position is read before scrolling, so the flag flips on the step taken from an end:
			// with 4 pictures, a forward step from position 3 turns the next step backward.
			int position=WeShopDetailPageView.getGallery(detailView).getSelectedItemPosition();
			WeShopDetailPageView.setManualScroll(detailView, false);
			if (WeShopDetailPageView.isScrollBackward(detailView))
			{
				WeShopDetailPageView.getGallery(detailView).scrollToPrevious();
				if (position<=0)
				{
					WeShopDetailPageView.setScrollBackward(detailView, !WeShopDetailPageView.isScrollBackward(detailView));
				}
			}
			else
			{
				//向后滚动
				WeShopDetailPageView.getGallery(detailView).scrollToNext();
				if (position>=WeShopDetailPageView.getDetailInfo(detailView).pictures.urls.size()-1)
				{
					//向前滚动
					WeShopDetailPageView.setScrollBackward(detailView, !WeShopDetailPageView.isScrollBackward(detailView));
				}
			}
			
		}
	}
}

package unnamed;

import android.os.Build;
import android.view.View;

import cn.ralrotra.client3088934.view.WeShopDetailPageView;

/**
 * 点击展开划出分页菜单
 * */
public final class DetailExpandClickListener implements View.OnClickListener
{
	private WeShopDetailPageView detailView;	//详情页view
	
	public DetailExpandClickListener(WeShopDetailPageView detailView)
	{
		this.detailView = detailView;
	}
	
	@Override
	public final void onClick(View v) 
	{
		// Clicks during a running animation are ignored so two animations never move the options
		// panel at once.
		if (!WeShopDetailPageView.isAnimating(detailView))
		{
			if (WeShopDetailPageView.isCollapsed(detailView))
			{
				WeShopDetailPageView.getSpecPanel(detailView).setVisibility(View.VISIBLE);
				if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB)
				{
					// Arrow rotation needs API 11; older devices skip it and only animate the
					// options panel.
					WeShopDetailPageView.getArrowView(detailView).setRotation(180);
				}
				//展开
				new DetailExpandAnimTask(detailView).execute(new Integer[]{Math.abs(WeShopDetailPageView.getSpecPanel(detailView).getHeight()),15});
			}
			else
			{
				//隐藏
				if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB)
				{
					WeShopDetailPageView.getArrowView(detailView).setRotation(360);
				}
				// Collapses faster, in steps of 22 pixels, moving the options panel the other way.
				new DetailExpandAnimTask(detailView).execute(new Integer[]{Math.abs(WeShopDetailPageView.getSpecPanel(detailView).getHeight()),-22});
			}
		}
	}
}

package unnamed;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3088934.BaseActivity;
import cn.ralrotra.client3088934.view.MListView;

import java.util.List;

/**
 * List adapter showing image, title and price for each item; the other row fields are always
 * hidden.
 */
public final class MListAdapter
  extends BaseItemAdapter
{
  final MListView listView;
  private BaseActivity activity;
  private LayoutInflater inflater;
  List items;
  
  public MListAdapter(MListView paramMListView, BaseActivity paramBaseActivity, ListConfig paramOrderListConfig, List paramList)
  {
    super(paramBaseActivity, paramOrderListConfig, paramList);
    listView = paramMListView;
    activity = paramBaseActivity;
    inflater = LayoutInflater.from(paramBaseActivity);
    items = paramList;
  }
  
  @Override
  public final int getCount()
  {
    return items.size();
  }
  
  @Override
  public final Object getItem(int paramInt)
  {
    return items.get(paramInt);
  }
  
  @Override
  public final long getItemId(int paramInt)
  {
    // Item ids are positions, so they are not stable across data changes.
    return paramInt;
  }
  
  @Override
  protected final View createItemView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    PersonalCenterItem localPersonalCenterItem = (PersonalCenterItem)items.get(paramInt);
    ItemViewHolder2 localHolder;
    // Views are recycled through a holder kept in the tag, so the findViewById lookups happen once
    // per row view.
    if (paramView == null)
    {
      localHolder = new ItemViewHolder2(listView);
      // Inflated without a parent, so layout params from the root element are not applied.
      paramView = inflater.inflate(2130903096, null);
      localHolder.icon = ((ImageView)paramView.findViewById(2131362041));
      localHolder.title = ((TextView)paramView.findViewById(2131362008));
      localHolder.subtitle = ((TextView)paramView.findViewById(2131361906));
      localHolder.price = ((TextView)paramView.findViewById(2131361905));
      localHolder.detail = ((TextView)paramView.findViewById(2131362054));
      localHolder.badge = ((ImageView)paramView.findViewById(2131362055));
      localHolder.extra = ((TextView)paramView.findViewById(2131362053));
      paramView.setTag(localHolder);
    }
    else
    {
      localHolder = (ItemViewHolder2)paramView.getTag();
    }
    // Every item must have at least one image entry; an empty list throws, while an empty string
    // hides the icon.
    if (!((String)localPersonalCenterItem.images.get(0)).equals(""))
    {
      // Visibility 0 is VISIBLE and 8 is GONE; each field must be set both ways because recycled
      // rows keep the old state.
      localHolder.icon.setVisibility(0);
      // Icon size is 95 dp converted to pixels, e.g. 190 px at density 2, and the image URL
      // requests that square size.
      int i = BitmapUtil.dpToPx(activity, 95.0F);
      activity.imageLoader.display(activity, ApiClient.buildImageUrl(activity, (String)localPersonalCenterItem.images.get(0), i, i), localHolder.icon, activity.placeholder, i, i, null, 0);
    }
    else
    {
      localHolder.icon.setVisibility(8);
    }
    if (!localPersonalCenterItem.title.equals(""))
    {
      localHolder.title.setVisibility(0);
      // Titles may contain HTML markup, which is rendered rather than shown as text.
      localHolder.title.setText(Html.fromHtml(localPersonalCenterItem.title));
    }
    else
    {
      localHolder.title.setVisibility(8);
    }
    if (localPersonalCenterItem.price != null)
    {
      localHolder.price.setVisibility(0);
      localHolder.price.setText(localPersonalCenterItem.price.format());
    }
    else
    {
      localHolder.price.setVisibility(8);
    }
    // These fields are hidden on every bind, so recycled rows never show stale content there.
    localHolder.subtitle.setVisibility(8);
    localHolder.detail.setVisibility(8);
    localHolder.badge.setVisibility(8);
    localHolder.extra.setVisibility(8);
    // A new listener per bind ties the click to the item now at this position, not the one the
    // view first held.
    paramView.setOnClickListener(new ItemClickListener3(this, localPersonalCenterItem));
    return paramView;
  }
}

/*
 * Binds PersonalCenterItem entries to mlist_item rows, caching an MListItemHolder in each row's
 * tag so recycled rows skip view lookups. A row shows the first image as a 95 dp square icon, an
 * HTML title and a formatted price, each hidden when empty or null. The other four views are
 * always hidden. Clicking a row launches the item's action.
 */
package unnamed;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3088934.BaseActivity;
import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.MListView;

import java.util.List;

public final class MListAdapter
  extends BaseItemAdapter
{
  final MListView listView;
  private BaseActivity activity;
  private LayoutInflater inflater;
  /**
   * Package-visible so MListViewUpdateTask can swap in a new list before notifyDataSetChanged;
   * getCount and getItem read it on every call.
   */
  List items;
  
  public MListAdapter(MListView listView, BaseActivity activity, ListConfig listConfig, List items)
  {
    super(activity, listConfig, items);
    this.listView = listView;
    this.activity = activity;
    inflater = LayoutInflater.from(activity);
    this.items = items;
  }
  
  @Override
  public final int getCount()
  {
    return items.size();
  }
  
  @Override
  public final Object getItem(int position)
  {
    return items.get(position);
  }
  
  @Override
  public final long getItemId(int position)
  {
    // Positions serve as ids, so ids do not stay stable when the list changes.
    return position;
  }
  
  @Override
  protected final View createItemView(int position, View convertView, ViewGroup parent)
  {
    // Elements must be PersonalCenterItem, or the cast throws ClassCastException.
    PersonalCenterItem item = (PersonalCenterItem)items.get(position);
    MListItemHolder holder;
    if (convertView == null)
    {
      holder = new MListItemHolder(listView);
      convertView = inflater.inflate(R.layout.mlist_item, null);
      holder.icon = ((ImageView)convertView.findViewById(R.id.mlist_icon));
      holder.title = ((TextView)convertView.findViewById(R.id.item_title));
      holder.subtitle = ((TextView)convertView.findViewById(R.id.item_old_price));
      holder.price = ((TextView)convertView.findViewById(R.id.item_price));
      holder.detail = ((TextView)convertView.findViewById(R.id.mlist_detail));
      holder.badge = ((ImageView)convertView.findViewById(R.id.mlist_badge));
      holder.extra = ((TextView)convertView.findViewById(R.id.mlist_extra));
      convertView.setTag(holder);
    }
    else
    {
      holder = (MListItemHolder)convertView.getTag();
    }
    // images needs at least one entry because get(0) runs unconditionally; an empty first entry
    // hides the icon.
    if (!((String)item.images.get(0)).equals(""))
    {
      // Each field must be set both ways because recycled rows keep the old state.
      holder.icon.setVisibility(View.VISIBLE);
      int size = BitmapUtil.dipToPx(activity, 95.0F);
      // The same pixel size goes into the image URL and the load call, matching the square icon.
      activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, (String)item.images.get(0), size, size), holder.icon, activity.placeholder, size, size, null, 0);
    }
    else
    {
      holder.icon.setVisibility(View.GONE);
    }
    if (!item.title.equals(""))
    {
      holder.title.setVisibility(View.VISIBLE);
      holder.title.setText(Html.fromHtml(item.title));
    }
    else
    {
      holder.title.setVisibility(View.GONE);
    }
    if (item.price != null)
    {
      holder.price.setVisibility(View.VISIBLE);
      holder.price.setText(item.price.format());
    }
    else
    {
      holder.price.setVisibility(View.GONE);
    }
    holder.subtitle.setVisibility(View.GONE);
    holder.detail.setVisibility(View.GONE);
    holder.badge.setVisibility(View.GONE);
    holder.extra.setVisibility(View.GONE);
    // A listener is set on every bind so a recycled row launches the item now at its position.
    convertView.setOnClickListener(new MListItemClickListener(this, item));
    return convertView;
  }
}

/*
 * Supplies the menu bar's list of ActionItem rows, inflating each row once and reusing it through
 * a MenuItemHolder stored as the view's tag. Four menu types get a fixed icon, label and click
 * listener. Every other item picks a built-in icon from its action id, zid and keywords in its
 * name, falls back to loading its own icon URL, and opens through MenuItemClickListener. The click
 * listeners receive this adapter and read its menuBar and activity fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.BaseMenuBar;

import java.util.ArrayList;

/**
 * A {@link android.widget.BaseAdapter} object for the {@code BaseMenuBar} class
 */
public final class MenuItemAdapter extends BaseAdapter {

	/**
	 * The {@link cn.ralrotra.client3088934.view.BaseMenuBar} object
	 */
	final BaseMenuBar menuBar;
	
	/**
	 * The parent {@link android.app.Activity} object
	 */
	Activity activity;
	
	/**
	 * The {@link java.util.ArrayList} object
	 */
	private ArrayList items;
	
	/**
	 * The {@link android.view.LayoutInflater} object
	 */
	private LayoutInflater inflater;
	
	/**
	 * The ID string
	 */
	String mId;
	
	/**
	 * Create Menu Item Adapter object with some parameters
	 * @param baseMenuBar
	 * @param activity
	 * @param items
	 * @param mId
	 */
	public MenuItemAdapter(final BaseMenuBar baseMenuBar, final Activity activity, final ArrayList items, final String mId) {
		super();
		
		menuBar = baseMenuBar;
		this.activity = activity;
		this.items = items;
		this.mId = mId;
		
		// The inflater is taken from the activity once and reused by every getView call.
		inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(final int position) {
		return this.items.get(position);
	}

	@Override
	public final long getItemId(final int position) {
		// Positions double as ids, so an id is stable only while the list is unchanged.
		return position;
	}

	@Override
	public final View getView(final int position, final View convertView, final ViewGroup parent) {
		int resourceId = 0;
		ActionItem item = (ActionItem) this.items.get(position);
		View view = convertView;
		MenuItemHolder holder;
	
		// A null item skips binding and hands back convertView as it came.
		if (item != null) {
			// A recycled view is reused only when its tag is a MenuItemHolder. Otherwise a fresh
			// row is inflated and its icon and text views are cached in a new holder.
			if (view == null || view.getTag() == null || !(view.getTag() instanceof MenuItemHolder)) {
				holder = new MenuItemHolder(this);
				view = this.inflater.inflate(R.layout.menu_item, null);
				holder.icon = (ImageView) view.findViewById(R.id.menu_item_icon);
				holder.text = (TextView) view.findViewById(R.id.menu_item_text);
				view.setTag(holder);
			} else {
				holder = (MenuItemHolder) view.getTag();
			}
			
			// Types 100, 101, 102 and 105 are the fixed home, quit, more and message entries, each
			// with its own drawable, string and listener.
			switch (item.menuType) {
				case 100:
					holder.icon.setBackgroundResource(R.drawable.menu_icon_home);
					holder.text.setText(this.menuBar.getResources().getString(R.string.menu_home));
					view.setOnClickListener(new MenuHomeClickListener(this));
					break;
				case 101:
					holder.icon.setBackgroundResource(R.drawable.menu_icon_quit);
					holder.text.setText(this.menuBar.getResources().getString(R.string.menu_quit));
					view.setOnClickListener(new MenuQuitClickListener(this));
					break;
				case 102:
					holder.icon.setBackgroundResource(R.drawable.menu_icon_more);
					holder.text.setText(this.menuBar.getResources().getString(R.string.menu_more));
					view.setOnClickListener(new MenuActionClickListener(this));
					break;
				case 105:
					holder.icon.setBackgroundResource(R.drawable.menu_icon_message);
					holder.text.setText(this.menuBar.getResources().getString(R.string.menu_message));
					view.setOnClickListener(new MenuMessageClickListener(this));
					break;
				default:
					try {
						int zid = item.zid;
						int actionId = item.actionId;
						String name = item.name;
						// The tests run in order and the first match wins. An actionId 500 item
						// whose name holds both the news and products keywords gets the news icon.
						// An actionId 800 item named with the map keyword still gets the action800
						// icon. An actionId 500 item that matches no keyword ends on the page
						// icon.
						if (actionId == 401) {
							resourceId = R.drawable.menu_icon_action401;
						} else if (zid == 5 && actionId == 1 && name.indexOf(this.activity.getString(R.string.menu_kw_homepage)) != -1) {
							resourceId = R.drawable.menu_icon_homepage;
						} else if (actionId == 500 && name.indexOf(this.activity.getString(R.string.menu_kw_news)) != -1) {
							resourceId = R.drawable.menu_icon_news;
						} else if (actionId == 500 && name.indexOf(this.activity.getString(R.string.menu_kw_products)) != -1) {
							resourceId = R.drawable.menu_icon_products;
						} else if (actionId == 800) {
							resourceId = R.drawable.menu_icon_action800;
						} else if (actionId == 500 && name.indexOf(this.activity.getString(R.string.menu_kw_promotions)) != -1) {
							resourceId = R.drawable.menu_icon_promotions;
						} else if (actionId == 500 && name.indexOf(this.activity.getString(R.string.menu_kw_about)) != -1) {
							resourceId = R.drawable.menu_icon_about;
						} else if (actionId == 500 && name.indexOf(this.activity.getString(R.string.menu_kw_contact)) != -1) {
							resourceId = R.drawable.menu_icon_contact;
						} else if (name.indexOf(this.activity.getString(R.string.menu_kw_map)) != -1 || name.indexOf(this.activity.getString(R.string.menu_kw_location)) != -1) {
							resourceId = R.drawable.menu_icon_map;
						} else if (name.indexOf(this.activity.getString(R.string.menu_kw_phone)) != -1) {
							resourceId = R.drawable.menu_icon_phone;
						} else if (name.indexOf(this.activity.getString(R.string.menu_kw_guestbook)) != -1) {
							resourceId = R.drawable.menu_icon_guestbook;
						} else if (name.indexOf(this.activity.getString(R.string.menu_kw_search)) != -1) {
							resourceId = R.drawable.menu_icon_search;
						} else if (actionId == 500) {
							resourceId = R.drawable.menu_icon_page;
						}					
					} catch (Exception e) {
						// no built-in icon; the item's own icon is used below
					}
	
					// When a built-in icon is found, it is used and the item's remote icon is not
					// loaded.
					if (resourceId != 0) {
						holder.icon.setBackgroundResource(resourceId);
					} else if (!item.iconUrl.equals("")) {
						// The size swap is written back into the item, so later binds reuse the
						// already changed URL. A URL without 32x32 is left as it is.
						item.iconUrl = item.iconUrl.replace("32x32", "64x64");
						BaseMenuBar.getImageLoader(this.menuBar).loadImage(this.activity, item.iconUrl, holder.icon, null, 128, 128, null, 0);
					}
					
					// An empty name clears whatever label a recycled row held.
					if (!item.name.equals("")) {
						holder.text.setText(item.name);
					} else {
						holder.text.setText("");
					}
	
					// A new listener is set on each bind, so a recycled row opens the item it now
					// shows.
					view.setOnClickListener(new MenuItemClickListener(this, item));
					break;
			}
		}

		return view;
	}

}

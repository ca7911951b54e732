/*
 * Binds a list of ActionItem entries to menu rows for the image viewer. Each row shows an icon and
 * a label chosen by the item's type, and gets a click listener for that type. The listeners read
 * the adapter's context and activity fields back to navigate home or to start an image task.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3088934.ImageViewerActivity;
import cn.ralrotra.client3088934.R;

import java.util.ArrayList;

public final class ActionItemAdapter extends BaseAdapter {
	/**
	 * Package-visible so the home listener can start the main screen from it.
	 */
	Context context;
	private LayoutInflater inflater;
	/**
	 * Holds ActionItem objects; getView casts each element when it binds the row.
	 */
	private ArrayList items;

	public ActionItemAdapter(final ImageViewerActivity activity, Context context,
			ArrayList items) {
		this.activity = activity;
		this.context = context;
		this.items = items;
		this.inflater = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int position) {
		return this.items.get(position);
	}

	public final long getItemId(int position) {
		// Positions double as ids, so an id changes whenever the list changes.
		return position;
	}

	public final View getView(int position, View view,
			ViewGroup parent) {
		ActionItemViewHolder holder;
		// A recycled view is reused only when its tag is an ActionItemViewHolder. Otherwise a
		// fresh menu_item row is inflated and its holder is stored in the tag, so later binds skip
		// the view lookups.
		if ((view == null) || (view.getTag() == null)
				|| (!(view.getTag() instanceof ActionItemViewHolder))) {
			holder = new ActionItemViewHolder(this);
			view = this.inflater.inflate(R.layout.menu_item, null);
			holder.icon = ((ImageView) view.findViewById(R.id.menu_item_icon));
			holder.label = ((TextView) view.findViewById(R.id.menu_item_text));
			view.setTag(holder);
		} else {
			holder = (ActionItemViewHolder) view.getTag();
		}

		// Type 100 binds the home entry and 105 the message entry; any other type leaves the row,
		// listener included, as inflated or as it was last bound.
		switch (((ActionItem) this.items.get(position)).type) {
		case 100:
			holder.icon.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.menu_icon_home));
			holder.label.setText(this.activity.getResources().getString(R.string.menu_home));
			view.setOnClickListener(new MainNavigateListener(this));
			break;
		case 105:
			holder.icon.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.menu_icon_message));
			holder.label.setText(this.activity.getResources().getString(R.string.menu_message));
			view.setOnClickListener(new LoadTaskClickListener(this));
			break;
		default:
			break;
		}
		return view;
	}

	/**
	 * Package-visible so the message listener can pass the viewer to the image task.
	 */
	final ImageViewerActivity activity;
}

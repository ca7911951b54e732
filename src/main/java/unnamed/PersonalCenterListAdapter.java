/*
 * Shows a list of rows as two cells side by side; each row is a two-slot PersonalCenterItem array.
 * getView inflates personal_center_row only when no view is recycled and keeps its cells in a
 * PersonalCenterRowHolder tag. It then fills each slot through showCell and gives each filled slot
 * a click listener. The rows list is held as given, so callers can swap items and call
 * notifyDataSetChanged.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3088934.BaseActivity;
import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.WeShopPersonalCenterView;

import java.util.ArrayList;
import java.util.List;

/**
 * A personal center's goods or pictures, two to a row (PersonalCenterItem pairs, the second may
 * be null); a cell opens its item's action.
 */
public class PersonalCenterListAdapter extends BaseAdapter {

    public List items;
    private PersonalCenterContext context;

    public PersonalCenterListAdapter(WeShopPersonalCenterView view, Context context, ArrayList rows) {
        // The context is cast to BaseActivity, so it must be one; its image loader draws every
        // cell.
        this.context = new PersonalCenterContext((BaseActivity) context, view);
        items = rows;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PersonalCenterRowHolder cells;
        // The holder stored as the tag saves the findViewById lookups each time a view is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(context.activity).inflate(R.layout.personal_center_row, null);
            cells = new PersonalCenterRowHolder(context.view);
            cells.firstCell = (LinearLayout) convertView.findViewById(R.id.pc_cell1);
            cells.firstImage = (ImageView) convertView.findViewById(R.id.pc_cell1_image);
            cells.firstTitle = (TextView) convertView.findViewById(R.id.pc_cell1_title);
            cells.secondCell = (LinearLayout) convertView.findViewById(R.id.pc_cell2);
            cells.secondImage = (ImageView) convertView.findViewById(R.id.pc_cell2_image);
            cells.secondTitle = (TextView) convertView.findViewById(R.id.pc_cell2_title);
            convertView.setTag(cells);
        } else {
            cells = (PersonalCenterRowHolder) convertView.getTag();
        }
        // Each row must have at least two slots; a null slot stands for an empty cell.
        PersonalCenterItem[] row = (PersonalCenterItem[]) items.get(position);
        showCell(cells.firstCell, cells.firstImage, cells.firstTitle, row[0]);
        showCell(cells.secondCell, cells.secondImage, cells.secondTitle, row[1]);
        // Only filled slots get a listener; an empty slot is hidden by showCell instead.
        if (row[0] != null) {
            cells.firstCell.setOnClickListener(new PersonalCenterItemClickListener(context, row[0]));
        }
        if (row[1] != null) {
            cells.secondCell.setOnClickListener(new PersonalCenterItemClickListener(context, row[1]));
        }
        return convertView;
    }

    private void showCell(View cell, ImageView image, TextView title, PersonalCenterItem item) {
        // INVISIBLE rather than GONE keeps the empty cell's space in the row.
        cell.setVisibility(item == null ? View.INVISIBLE : View.VISIBLE);
        if (item != null) {
            // A priced item shows its title, a space and the formatted price; an item without a
            // price shows only its title.
            title.setText(item.price == null ? item.title : item.title + " " + item.price.format());
            // Only the first image is shown; an item with no images passes a null URL to the
            // loader.
            context.activity.imageLoader.loadImage(context.activity, item.images.isEmpty() ? null
                    : ApiClient.imageUrl(context.activity, item.images.get(0), 0, 0), image, 0, 0, null, 0);
        }
    }
}

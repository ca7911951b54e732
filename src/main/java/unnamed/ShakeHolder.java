package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.CShakeView;

/**
 * The shake page's result: the item's picture and title; a tap opens the item.
 */
public class ShakeHolder {

    public CShakeView view;
    public View itemView;
    public ImageView icon;
    public TextView title;

    public ShakeHolder(CShakeView view, View itemView) {
        this.view = view;
        this.itemView = itemView;
        // Both ids must be in itemView's layout, or icon and title are null.
        icon = (ImageView) itemView.findViewById(R.id.shake_item_icon);
        title = (TextView) itemView.findViewById(R.id.shake_item_title);
        // The holder wires its own tap, so creating it is enough to make the row clickable.
        itemView.setOnClickListener(new ShakeItemClickListener(this));
    }
}

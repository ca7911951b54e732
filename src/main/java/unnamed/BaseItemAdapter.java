package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.ralrotra.client3088934.BaseActivity;

/**
 * An adapter of a screen's list whose rows a subclass makes in createItemView; the subclass keeps
 * the activity and the items it shows.
 */
public abstract class BaseItemAdapter extends BaseAdapter {

    protected final ListConfig listConfig;

    /**
     * Only listConfig is kept; activity and items are dropped here, so a subclass keeps its own.
     */
    public BaseItemAdapter(BaseActivity activity, ListConfig listConfig, java.util.List items) {
        this.listConfig = listConfig;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every row comes from the subclass, with convertView passed on for reuse.
        return createItemView(position, convertView, parent);
    }

    protected abstract View createItemView(int position, View convertView, ViewGroup parent);
}

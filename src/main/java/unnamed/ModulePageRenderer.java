package unnamed;

import android.app.Activity;

import cn.ralrotra.client3088934.BaseActivity;
import cn.ralrotra.client3088934.component.XListView;
import cn.ralrotra.client3088934.view.ModulePageView;

/**
 * Shows a module page's native content: its items in the page's list; a tap opens an item.
 */
public class ModulePageRenderer {

    private ModulePageView view;

    public ModulePageRenderer(ModulePageView view) {
        this.view = view;
    }

    public void render(ModulePage page, Activity activity) {
        // The content layout must be an XListView, or this cast throws.
        XListView list = (XListView) ModulePageView.getContentLayout(view);
        // The activity must be a BaseActivity, because the adapter loads icons through its
        // imageLoader.
        list.setAdapter(new ModulePageItemAdapter((BaseActivity) activity, page.items));
        list.setOnItemClickListener(new ModulePageItemOpenListener(activity));
    }
}

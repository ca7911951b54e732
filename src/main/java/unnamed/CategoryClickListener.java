package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.WeShopShopHomeView;

/**
 * A catalogue entry of the shop home: shows the goods of its category (none: all goods).
 */
public final class CategoryClickListener implements View.OnClickListener {

    private WeShopShopHomeView view;
    /**
     * Fixed when the entry is built; every click on that entry selects the same category.
     */
    private long categoryId;

    public CategoryClickListener(WeShopShopHomeView view, long categoryId) {
        this.view = view;
        this.categoryId = categoryId;
    }

    public final void onClick(View v) {
        view.selectCategory(categoryId);
    }
}

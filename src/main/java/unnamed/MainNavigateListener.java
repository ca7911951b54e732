/*
 * Returns to the main screen. CLEAR_TOP finishes the activities above an existing main instance,
 * and SINGLE_TOP hands that instance the intent instead of creating another.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3088934.main;

final class MainNavigateListener implements View.OnClickListener {

    MainNavigateListener(ActionItemAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View view) {
        Intent intent = new Intent(adapter.context, main.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        adapter.context.startActivity(intent);
    }

    private ActionItemAdapter adapter;
}

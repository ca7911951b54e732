/*
 * Checks the module page opened from the "Our shop" home cell. A BaseActivity built from the
 * cell's intent holds a ModulePageView, whose content layout is an XListView. The test checks the
 * title and the three ActionItems the server lists. It then refreshes and waits both for a new
 * adapter and for loading to finish. Finally it clicks the first item, which must start the Goods
 * action.
 */
package cn.ralrotra.client3088934;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;

import cn.ralrotra.client3088934.component.XListView;
import cn.ralrotra.client3088934.view.ModulePageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;
import unnamed.ActionItem;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ModulePageTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer(0, new File("stubs/standin")).start();
        AppRunner.useServer(server.url());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theModulePageShowsTheServersItemsAndReloads() throws Exception {
        Activity home = AppRunner.launch().get();
        AppRunner.waitFor(() -> home.findViewById(R.id.mainui).getVisibility() == View.VISIBLE);
        AppRunner.tapHomeCell(home, "Our shop");
        // A one-element array lets the waitFor lambda store the intent, since a lambda can only
        // capture effectively final locals.
        Intent[] opened = new Intent[1];
        AppRunner.waitFor(() -> (opened[0] = shadowOf(home).getNextStartedActivity()) != null);
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, opened[0]).setup().get();
        ModulePageView view = (ModulePageView) activity.contentLayout.getChildAt(0);
        XListView list = (XListView) ModulePageView.getContentLayout(view);
        // The adapter appears only once the server's items have arrived.
        AppRunner.waitFor(() -> list.getAdapter() != null);
        assertEquals("Our shop", activity.titleText.getText().toString());
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Articles", ((ActionItem) list.getAdapter().getItem(1)).name);

        // The first adapter is kept so the wait below can tell when the refresh has replaced it.
        ListAdapter first = list.getAdapter();
        list.refresh();
        // Both conditions are needed: a new adapter alone could come before the page stops
        // loading.
        AppRunner.waitFor(() -> list.getAdapter() != first && !ModulePageView.isLoading(view));
        assertEquals(3, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        Intent goods = shadowOf(activity).getNextStartedActivity();
        assertEquals("Goods", ((ActionItem) goods.getSerializableExtra("ActionItem")).name);
    }
}

/*
 * Robolectric tests of an action group opened from the home screen's group grid. Each test starts
 * a local server on a free port, launches the app and waits for the main UI. The group's first
 * action then opens in a BaseActivity, whose menu lists the group's actions and whose tabs slide
 * another action into view; stopServer shuts the server down after each test.
 */
package cn.ralrotra.client3088934;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;
import unnamed.ActionItem;
import unnamed.TitledItemView;
import cn.ralrotra.client3088934.view.CListFullView;
import cn.ralrotra.client3088934.view.CListView;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ActionsTest {

    private StandInServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void groupOpensItsFirstActionWithTheGroupInTheMenu() throws Exception {
        server = new StandInServer(0, new File("stubs/standin")).start();
        AppRunner.useServer(server.url());
        Activity home = AppRunner.launch().get();
        AppRunner.waitFor(() -> home.findViewById(R.id.mainui).getVisibility() == View.VISIBLE);
        GridView groups = (GridView) home.findViewById(R.id.mainui_groups);
        // Clicking the first group starts an intent whose ActionItem is the group's first action,
        // News.
        groups.performItemClick(null, 0, 0);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals("News", ((ActionItem) intent.getSerializableExtra("ActionItem")).name);

        BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
        assertEquals("News", ((TextView) screen.findViewById(R.id.title_text)).getText().toString());
        screen.findViewById(R.id.menu_button).performClick();
        // the group's two actions, then home, messages, more and quit
        GridView entries = findGrid(screen);
        // Six entries: the group's two actions followed by home, messages, more and quit.
        assertEquals(6, entries.getAdapter().getCount());
        // Position 1 is the group's second action, Photos; clicking it starts a screen for that
        // action.
        View photos = entries.getAdapter().getView(1, null, entries);
        photos.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals("Photos", ((ActionItem) next.getSerializableExtra("ActionItem")).name);
    }

    @Test
    public void aGroupsTabSlidesItsActionIntoTheScreen() throws Exception {
        server = new StandInServer(0, new File("stubs/standin")).start();
        AppRunner.useServer(server.url());
        Activity home = AppRunner.launch().get();
        AppRunner.waitFor(() -> home.findViewById(R.id.mainui).getVisibility() == View.VISIBLE);
        ((GridView) home.findViewById(R.id.mainui_groups)).performItemClick(null, 0, 0);
        BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // the first action's list has its page (its title with it)
        CListView news = (CListView) screen.contentLayout.getChildAt(0);
        // Waiting until the News list has its page and has stopped loading keeps the tab switch
        // from racing that load.
        AppRunner.waitFor(() -> CListView.getPageData(news) != null && !CListView.isLoading(news));
        // The tab strip is the second child of the view that holds the content layout.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) screen.contentLayout.getParent()).getChildAt(1);
        ((TitledItemView) tabs.getChildAt(1)).titleView.performClick();
        // Right after the tap the content is scrolled one screen width to the left, then it slides
        // back to 0.
        assertEquals(-screen.screenWidth, screen.contentLayout.getScrollX());
        AppRunner.waitFor(() -> screen.contentLayout.getScrollX() == 0);
        assertEquals("Photos", ((TextView) screen.findViewById(R.id.title_text)).getText().toString());
        // The Photos action shows a CListFullView in place of the News list.
        assertTrue(screen.contentLayout.getChildAt(0) instanceof CListFullView);
    }

    private static GridView findGrid(Activity activity) {
        // The menu bar is the last child of the column that holds the content layout, and its
        // first child is the entries grid.
        ViewGroup column = (ViewGroup) activity.findViewById(R.id.content_layout).getParent();
        ViewGroup menuBar = (ViewGroup) column.getChildAt(column.getChildCount() - 1);
        return (GridView) menuBar.getChildAt(0);
    }
}

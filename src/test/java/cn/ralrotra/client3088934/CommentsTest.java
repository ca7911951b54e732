/*
 * Tests the comment list view of a shop against a local server started from the stubs directory.
 * The setup launches a comments action from the home screen, but only captures the intent it
 * starts, without running it. Each call to comments builds a new BaseActivity from that intent and
 * waits for the comments to load. A second call is therefore a fresh screen reading from the
 * server, which is how the tests check that posts, replies and approvals persist rather than only
 * changing the local list. Tests may replace the intent's ActionItem extra before calling comments
 * to open a different list.
 */
package cn.ralrotra.client3088934;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.ralrotra.client3088934.view.WeShopCommentListView;
import standin.StandInServer;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.Comment;
import unnamed.HttpClient;
import unnamed.UrlBuilder;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CommentsTest {

    private StandInServer server;
    private Intent intent;

    @Before
    public void openComments() throws Exception {
        server = new StandInServer(0, new File("stubs/standin")).start();
        AppRunner.useServer(server.url());
        Activity home = AppRunner.launch().get();
        AppRunner.waitFor(() -> home.findViewById(R.id.mainui).getVisibility() == View.VISIBLE);
        // Type 222 with ShopID 5 and OrderID 0 is the list most tests use; other tests swap this
        // ActionItem on the intent.
        ActionLauncher.launch(home, new ActionItem(new JSONObject(
                "{\"Name\": \"Comments\", \"Type\": 222, \"Params\": \"&ShopID=5&OrderID=0\"}")), null);
        // The started intent is popped once here and reused for every screen the test builds.
        intent = shadowOf(home).getNextStartedActivity();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The shop's comments on a new screen, once they are in. */
    private WeShopCommentListView comments(int count) throws Exception {
        // setup runs the whole activity lifecycle, so the view starts loading as soon as it is
        // built.
        BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
        // The comment view is the first child of the screen's content layout.
        WeShopCommentListView view = (WeShopCommentListView) ((ViewGroup) screen.findViewById(R.id.content_layout)).getChildAt(0);
        // Waits for the loaded list to reach the expected size, so the tests never read a
        // half-loaded list.
        AppRunner.waitFor(() -> WeShopCommentListView.getComments(view).size() == count);
        return view;
    }

    private static View row(WeShopCommentListView view, int position) {
        ListView list = WeShopCommentListView.getListView(view);
        return list.getAdapter().getView(position, null, list);
    }

    private static Comment comment(WeShopCommentListView view, int position) {
        return (Comment) WeShopCommentListView.getComments(view).get(position);
    }

    @Test
    public void postedCommentsAndRepliesShowAndStayOnTheServer() throws Exception {
        WeShopCommentListView view = comments(3);
        EditText input = WeShopCommentListView.getCommentInput(view);
        // The send control is the input's sibling at index 1 in their shared parent.
        View send = ((ViewGroup) input.getParent()).getChildAt(1);
        // an empty comment is refused with the server's message
        send.performClick();
        // The refusal text is the toast's text; the comment count must stay at 3.
        AppRunner.waitFor(() -> "Please write your comment first.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, WeShopCommentListView.getComments(view).size());

        input.setText("Lovely tea!");
        send.performClick();
        AppRunner.waitFor(() -> WeShopCommentListView.getComments(view).size() == 4);
        // A new post goes to index 0, ahead of the three older comments.
        assertEquals("Lovely tea!", comment(view, 0).content);
        // The input is cleared after a successful post.
        assertEquals("", input.getText().toString());

        // a reply to Ann, from her row
        row(view, 1).findViewById(R.id.thumb_image).performClick();
        assertEquals("@Ann:", input.getText().toString());
        input.append(" thanks");
        send.performClick();
        AppRunner.waitFor(() -> WeShopCommentListView.getComments(view).size() == 5);

        // A fresh screen must show both new posts at the top, newest first, which proves the
        // server kept them.
        WeShopCommentListView again = comments(5);
        assertEquals("@Ann: thanks", comment(again, 0).content);
        assertEquals("Lovely tea!", comment(again, 1).content);
        // The third comment reports 3 replies, and its row shows the reply label followed by " 3".
        assertEquals(3, comment(again, 2).replyCount);
        assertEquals(screen(again).getString(R.string.item_replys) + " 3",
                ((TextView) row(again, 2).findViewById(R.id.count_text)).getText().toString());
    }

    @Test
    public void approvingACommentChangesWhatTheServerHolds() throws Exception {
        WeShopCommentListView view = comments(3);
        // The approve control is the row's reply_text view, and it must be visible before the
        // click.
        View approve = row(view, 1).findViewById(R.id.reply_text);
        assertEquals(View.VISIBLE, approve.getVisibility());
        approve.performClick();
        // the row fades out (time passes) and leaves the list
        AppRunner.waitFor(() -> {
            // Each poll advances the main looper's clock by 100 ms, so the row's fade-out can run
            // to its end and the row leaves the list.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return WeShopCommentListView.getComments(view).size() == 2;
        });

        // A fresh screen lists all 3 comments again. The approved one stays on the server with
        // canReply false, and its approve control is gone.
        WeShopCommentListView again = comments(3);
        assertFalse(comment(again, 1).canReply);
        assertEquals(View.GONE, row(again, 1).findViewById(R.id.reply_text).getVisibility());
    }

    @Test
    public void aGoodsCommentsPageByTheFooterUpToTheLast() throws Exception {
        // Replaces the captured ActionItem before the screen is built, so this screen opens type
        // 221 for ShopID 101.
        intent.putExtra("ActionItem", new ActionItem(new JSONObject("{\"Name\": \"Comments\", \"Type\": 221, \"Params\": \"&ShopID=101\"}")));
        WeShopCommentListView view = comments(20);
        // The footer is the view's second-to-last child.
        View footer = view.getChildAt(view.getChildCount() - 2);
        assertEquals(View.VISIBLE, footer.getVisibility());
        footer.performClick();
        // One footer tap loads the remaining 5 comments, 20 to 25, after which the footer hides
        // because the last page is in.
        AppRunner.waitFor(() -> WeShopCommentListView.getComments(view).size() == 25);
        assertEquals(View.GONE, footer.getVisibility());
    }

    @Test
    public void approvingWithoutANetworkClosesTheDialogAndSaysSo() throws Exception {
        WeShopCommentListView view = comments(3);
        // Clearing the active network info makes the screen see no connection at all.
        shadowOf((ConnectivityManager) screen(view).getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        row(view, 0).findViewById(R.id.pic_container).performClick();
        // Without a network, the progress dialog is closed at once and a toast says there is no
        // network.
        assertFalse(WeShopCommentListView.getProgressDialog(view).isShowing());
        assertEquals(screen(view).getString(R.string.qzone_msg_none_network), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theFilterSaysWhenTheUserHasNoCommentsAndClosesItsDialogWhenRefused() throws Exception {
        WeShopCommentListView view = comments(3);
        // Waits for the first load's progress dialog to close, so the wait after the click cannot
        // pass on the earlier dialog.
        AppRunner.waitFor(() -> !WeShopCommentListView.getProgressDialog(view).isShowing());
        WeShopCommentListView.getFilterButton(view).performClick();
        AppRunner.waitFor(() -> !WeShopCommentListView.getProgressDialog(view).isShowing());
        // The user has no comments of their own, so a toast says so and all 3 comments stay
        // listed.
        assertEquals(screen(view).getString(R.string.comment_none), ShadowToast.getTextOfLatestToast());
        assertEquals(3, WeShopCommentListView.getComments(view).size());

        // logged out, the server refuses the user's own comments: all of them stay
        WeShopCommentListView again = comments(3);
        AppRunner.waitFor(() -> !WeShopCommentListView.getProgressDialog(again).isShowing());
        String login = UrlBuilder.loginString;
        // loginString is a static field, so the empty login is restored in finally; otherwise it
        // would leak into later tests even when a wait fails.
        UrlBuilder.loginString = "";
        try {
            WeShopCommentListView.getFilterButton(again).performClick();
            AppRunner.waitFor(() -> !WeShopCommentListView.getProgressDialog(again).isShowing());
        } finally {
            UrlBuilder.loginString = login;
        }
        // After the refused request the view is not in own-comments mode and keeps all 3 comments.
        assertFalse(WeShopCommentListView.isShowingOwn(again));
        assertEquals(3, WeShopCommentListView.getComments(again).size());
    }

    @Test
    public void aPullAfterTheLastCommentWentEmptiesTheList() throws Exception {
        intent.putExtra("ActionItem", new ActionItem(new JSONObject("{\"Name\": \"Comments\", \"Type\": 222, \"Params\": \"&ShopID=6&OrderID=0\"}")));
        // ShopID 6 starts with no comments, so the wait is for 0.
        WeShopCommentListView view = comments(0);
        AppRunner.waitFor(() -> !WeShopCommentListView.getProgressDialog(view).isShowing());
        EditText input = WeShopCommentListView.getCommentInput(view);
        input.setText("First!");
        ((ViewGroup) input.getParent()).getChildAt(1).performClick();
        AppRunner.waitFor(() -> WeShopCommentListView.getComments(view).size() == 1);
        // deleted elsewhere, then the list pulled
        HttpClient.fetchString(screen(view), server.url() + "/weshop/item/WsCommentDelete.ashx?commentId=" + comment(view, 0).commentId
                + UrlBuilder.getCommonParams(screen(view)), 0, false, false);
        WeShopCommentListView.getListView(view).refresh();
        // Both conditions are waited for, so the assertion runs only after the refresh has
        // finished.
        AppRunner.waitFor(() -> WeShopCommentListView.getComments(view).isEmpty() && !WeShopCommentListView.getProgressDialog(view).isShowing());
        // The ListView's own count must be 0, not just the view's comment list.
        assertEquals(0, WeShopCommentListView.getListView(view).getCount());
    }

    private static BaseActivity screen(View view) {
        // Each comment view's context is the BaseActivity that hosts it.
        return (BaseActivity) view.getContext();
    }
}

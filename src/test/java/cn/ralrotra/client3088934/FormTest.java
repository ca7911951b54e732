package cn.ralrotra.client3088934;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;

import cn.ralrotra.client3088934.component.MyRange;
import cn.ralrotra.client3088934.view.ActionView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.FormCalls;
import standin.StandInServer;
import unnamed.ActionItem;
import unnamed.CheckBoxItemLayout;
import unnamed.FieldWidget;

import java.io.File;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FormTest {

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

    /** The form the home screen's "Contact us" opens, shown. */
    private ActionView openForm() throws Exception {
        Activity home = AppRunner.launch().get();
        AppRunner.waitFor(() -> home.findViewById(R.id.mainui).getVisibility() == View.VISIBLE);
        GridView grid = (GridView) home.findViewById(R.id.mainui_grid);
        for (int i = 0; i < grid.getAdapter().getCount() - 1; i++) {
            if (((ActionItem) grid.getAdapter().getItem(i)).name.equals("Contact us")) {
                grid.getAdapter().getView(i, null, grid).performClick();
            }
        }
        Intent[] opened = new Intent[1];
        AppRunner.waitFor(() -> (opened[0] = shadowOf(home).getNextStartedActivity()) != null);
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, opened[0]).setup().get();
        ActionView form = (ActionView) activity.contentLayout.getChildAt(0);
        AppRunner.waitFor(() -> ActionView.isRendered(form));
        return form;
    }

    private static View input(ActionView form, int index) {
        return (View) ((FieldWidget) ActionView.getFieldWidgets(form).get(index)).view;
    }

    private static void send(ActionView form) throws InterruptedException {
        ViewGroup container = ActionView.getContainer(form);
        ((ViewGroup) container.getChildAt(container.getChildCount() - 1)).getChildAt(0).performClick();
        AppRunner.waitFor(() -> ActionView.isDone(form));
        // what the sending thread posted on its way
        AppRunner.waitFor(() -> true);
    }

    @Test
    public void theValuesTypedAreSentAndTheServerKeepsThem() throws Exception {
        ActionView form = openForm();
        ((EditText) input(form, 0)).setText("Li Wei");
        ((EditText) input(form, 1)).setText("Do you ship abroad?");
        ((CheckBoxItemLayout) ((ViewGroup) input(form, 2)).getChildAt(1)).checkBox.setChecked(true);
        ((ViewGroup) input(form, 3)).getChildAt(2).performClick();
        Spinner region = (Spinner) input(form, 4);
        region.getOnItemSelectedListener().onItemSelected(region, null, 0, 0);
        Spinner shop = (Spinner) input(form, 5);
        assertEquals(2, shop.getAdapter().getCount());
        shop.setSelection(1);
        send(form);

        assertEquals("Thank you, your form no. 1 has been received", ShadowToast.getTextOfLatestToast());
        Map<String, String> stored = FormCalls.submitted(server).get(0);
        assertEquals("contact", stored.get("FormID"));
        assertEquals("Li Wei", stored.get("Name"));
        assertEquals("Do you ship abroad?", stored.get("Message"));
        assertEquals("ware,", stored.get("Topics"));
        assertEquals("3", stored.get("Guests"));
        assertEquals("north", stored.get("Region"));
        assertEquals("oldtown", stored.get("Shop"));
    }

    @Test
    public void aRequiredFieldLeftEmptyIsRefusedWithTheServersMessage() throws Exception {
        ActionView form = openForm();
        ((EditText) input(form, 1)).setText("Hello");
        send(form);
        assertEquals("Your name is required",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertTrue(FormCalls.submitted(server).isEmpty());
    }
}

/*
 * Builds the on-screen form for an ActionView from its FormShowList, then finishes the view's
 * setup. View type 0 adds each field and lays them out. It then appends a right-aligned row with
 * one button per next action, and a click submits that action with the form's fields. Any other
 * type is handed to ActionView.renderForm. After that the result's command runs, the view is
 * marked rendered, and an activity result stored earlier by ActivityResultForwarder is replayed.
 */
package unnamed;

import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.ActionView;


/**
 * 动作视图渲染器
 * */
public final class ActionViewRenderer implements Runnable {
    final ActionView actionView;

    public ActionViewRenderer(ActionView actionView) {
        this.actionView = actionView;
    }

    @Override
    public final void run() {
        if (ActionView.getFormShowList(this.actionView).viewType == 0) {
            int count = ActionView.getFormShowList(this.actionView).fields.size();

            for (int i = 0; i < count; i++) {
                // A field that throws while being added is skipped, so one bad field does not stop
                // the rest of the form.
                try {
                    ActionView.addField(this.actionView, ActionView.getContainer(this.actionView),
                            (FormField) ActionView.getFormShowList(this.actionView).fields
                                    .get(i), i);
                } catch (Exception e) {
                    continue;
                }
            }

            // Layout runs once, after all fields are in the container.
            ActionView.layoutFields(this.actionView);

            LinearLayout btnLayout = new LinearLayout(
                    ActionView
                            .getActivity(this.actionView));

            btnLayout.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT,
                    LinearLayout.LayoutParams.FILL_PARENT));
            btnLayout.setOrientation(LinearLayout.HORIZONTAL);
            // The buttons line up at the top right.
            btnLayout.setGravity(Gravity.TOP | Gravity.RIGHT);

            if (ActionView.getFormShowList(this.actionView).nextActions != null
                    && ActionView.getFormShowList(this.actionView).nextActions
                            .size() > 0) {
                // Every next action gets its own button in the same row, in list order.
                for (int i = 0; i < ActionView.getFormShowList(this.actionView).nextActions
                        .size(); i++) {
                    Button nextButton = new Button(
                            ActionView
                                    .getActivity(this.actionView));

                    nextButton.setBackgroundResource(R.drawable.bt_style);
                    nextButton
                            .setTextColor(this.actionView
                                    .getResources()
                                    .getColor(
                                            R.color.white));
                    nextButton
                            .setText(((ActionItem) ActionView.getFormShowList(this.actionView).nextActions
                                    .get(i)).title);
                    nextButton.setTextSize(20.0F);
                    nextButton.setPadding(60, 15, 60, 15);

                    nextButton.setOnClickListener(new NextActionClickListener(
                            this,
                            (ActionItem) ActionView.getFormShowList(this.actionView).nextActions
                                    .get(i),
                            ActionView.getFormShowList(this.actionView).fields));

                    LinearLayout.LayoutParams btnLayoutParam = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);

                    btnLayoutParam.setMargins(0, 20, 8, 0);

                    btnLayout.addView(nextButton,
                            btnLayoutParam);

                    // Removing the row before adding it keeps it attached only once, as the last
                    // child of the container, even though this runs on every loop pass.
                    ActionView.getContainer(this.actionView).removeView(btnLayout);

                    ActionView.getContainer(this.actionView).addView(
                            btnLayout,
                            new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.FILL_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT));

                }

            }
        }
        else {

            ActionView.renderForm(this.actionView, ActionView.getContainer(this.actionView),
                    ActionView.getFormShowList(this.actionView));
        }

        // The command runs only once the form and its buttons are in place.
        new ActionCallback(this.actionView, ActionView.getFormShowList(this.actionView)).load();

        // 页面渲染标记
        ActionView.setRendered(this.actionView, Boolean
                .valueOf(true));

        // 如果有活动结果未处理，则发送
        if (ActionView.isResultPending(this.actionView)) {

            // Replays the request code, result code and data that ActivityResultForwarder stored
            // before rendering. Because the rendered flag is already set, later results go
            // straight to handleActivityResult instead of being stored.
            this.actionView.handleActivityResult(
                    ActionView.getRequestCode(this.actionView),
                    ActionView.getResultCode(this.actionView),
                    ActionView.getResultData(this.actionView));

            // Clearing the flag stops the same stored result from being replayed again.
            ActionView.setResultPending(this.actionView,
                    Boolean.valueOf(false));
        }
    }
}

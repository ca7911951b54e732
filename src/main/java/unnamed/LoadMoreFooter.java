/*
 * A list footer that shows a hint and a progress view for loading more items. It inflates the
 * footer layout and keeps its content, progress and hint views. setState switches which of them is
 * visible, while the margin, collapse and expand methods change the content view's layout params
 * to move or hide it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.component.XListView;

/**
 * 自定义的控件
 * */
public final class LoadMoreFooter extends LinearLayout {
    private TextView hintText;
    private View loadingView;
    private Context context;
    private View contentView;

    public LoadMoreFooter(XListView listView, Context context) {
        super(context);
        this.context = context;

        LinearLayout moreView = (LinearLayout) LayoutInflater.from(this.context)
                .inflate(R.layout.xlistview_footer, null);
        addView(moreView);
        moreView.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
                LayoutParams.WRAP_CONTENT));

        this.contentView = moreView.findViewById(R.id.xlistview_footer_content);
        this.loadingView = moreView
                .findViewById(R.id.xlistview_footer_progressbar);
        this.hintText = (TextView) moreView
                .findViewById(R.id.xlistview_footer_hint_textview);
    }

    /**
     * 设置状态
     * */
    public final void setState(int state) {
        // Both views are reset to INVISIBLE first, so each state shows only what it turns on.
        this.hintText.setVisibility(View.INVISIBLE);
        this.loadingView.setVisibility(View.INVISIBLE);

        // State 1 shows the ready hint, and 2 shows the progress view with the hint text left as
        // it was. State 0 removes both from the layout, and any other value shows the normal hint.
        if (state == 1) {
            this.hintText.setVisibility(View.VISIBLE);
            this.hintText.setText(R.string.xlistview_footer_hint_ready);
        } else if (state == 2) {
            this.loadingView.setVisibility(View.VISIBLE);
            this.hintText.setVisibility(View.VISIBLE);
        } else if (state == 0) {
            this.hintText.setVisibility(View.GONE);
            this.loadingView.setVisibility(View.GONE);
        } else {
            this.hintText.setVisibility(View.VISIBLE);
            this.hintText.setText(R.string.xlistview_footer_hint_normal);
        }
    }

    /**
     * 修改布局的底部间距
     * */
    public final void setBottomMargin(int height) {
        // Negative heights are ignored, so this method never sets the margin below zero.
        if (height < 0)
            return;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) this.contentView
                .getLayoutParams();
        lp.bottomMargin = height;
        this.contentView.setLayoutParams(lp);
    }

    /**
     * 获取布局的底部间距
     * */
    public final int getBottomMargin() {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) this.contentView
                .getLayoutParams();
        return lp.bottomMargin;
    }

    /**
     * 折叠
     * */
    public final void collapse() {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) this.contentView
                .getLayoutParams();
        // A height of 0 hides the content while the footer itself stays in the list; expand
        // restores wrap_content.
        lp.height = 0;
        this.contentView.setLayoutParams(lp);
    }

    /**
     * 展开
     * */
    public final void expand() {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) this.contentView
                .getLayoutParams();
        lp.height = LayoutParams.WRAP_CONTENT;
        this.contentView.setLayoutParams(lp);
    }
}

/*
 * Editor action listener that always returns false, so editor actions are never consumed here; the
 * ActionView argument is not kept.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import cn.ralrotra.client3088934.view.ActionView;

/**
 * 空操作编辑器活动监听器
 * 
 * */
public final class NoOpTextEditorActionListener implements
        TextView.OnEditorActionListener {
    public NoOpTextEditorActionListener(ActionView actionView) {

    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return false;
    }
}

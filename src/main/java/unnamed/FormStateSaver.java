/*
 * Saves the current entries of an ActionView's form into a Bundle, keyed by each field's key: the
 * text for EditText widgets and the selected position for Spinners.
 */
package unnamed;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;

import cn.ralrotra.client3088934.view.ActionView;

import java.util.ArrayList;

/**
 * 动作状态保存器
 * 
 * */
public final class FormStateSaver implements SaveStateCallback {
    private ActionView actionView;

    public FormStateSaver(ActionView actionView) {
        this.actionView = actionView;
    }

    @Override
    public final void onSaveState(Bundle state) {
        for (FieldWidget actionField : (ArrayList<FieldWidget>) ActionView.getFieldWidgets(
                this.actionView)) {
            // Widgets of other types are not saved. If two fields share a key, only the later
            // one's value is kept.
            if (actionField.view instanceof android.widget.EditText)
                state.putString(
                        actionField.field.key,
                        ((EditText) actionField.view)
                                .getText().toString());
            else if (actionField.view instanceof android.widget.Spinner)
                state.putInt(actionField.field.key,
                        ((Spinner) actionField.view)
                                .getSelectedItemPosition());
        }
    }
}

package unnamed;

import java.util.ArrayList;

/**
 * A form field on the screen: the field, the view that takes its value, and its choices.
 */
public class FieldWidget {

    public FormField field;
    public Object view;
    public ArrayList options;

    public FieldWidget(FormField field, Object view) {
        this.field = field;
        this.view = view;
        // The choices are copied into a new list, so changes here leave the field's own list
        // alone. field.options must not be null.
        options = new ArrayList(field.options);
    }
}

package cn.ralrotra.client3088934.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.CheckedTextView;

/**
 * An option to choose (e.g. a colour of a goods item): a text in a border, red when chosen, grey
 * when it can't be chosen.
 */
public class MyBorderTextView extends CheckedTextView {

    private final Paint paint = new Paint();

    public MyBorderTextView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        setPadding(16, 8, 16, 8);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Disabled wins over checked, so a chosen option that can't be chosen still draws grey.
        paint.setColor(!isEnabled() ? Color.LTGRAY : isChecked() ? Color.RED : Color.DKGRAY);
        // Inset by 1 so the 2-pixel stroke, centred on the edge, isn't half clipped by the view's
        // bounds.
        canvas.drawRect(1, 1, getWidth() - 1, getHeight() - 1, paint);
    }
}

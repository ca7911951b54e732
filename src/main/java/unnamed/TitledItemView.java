/*
 * Inflates the titled item layout into this LinearLayout and exposes its content view and title
 * text view as public fields for callers to fill.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3088934.BaseActivity;
import cn.ralrotra.client3088934.R;

public final class TitledItemView extends LinearLayout {
	
	public View contentView;
	public TextView titleView;
	
	public TitledItemView(BaseActivity activity, Context context) {
		super(context);	
		inflate(context, R.layout.titled_item, this);
		contentView = findViewById(R.id.item_content);
		titleView = (TextView) findViewById(R.id.text_title);
	}
}

/*
 * Binds the receiver addresses of a WeShopReceiverAddressMgtView to list rows. The adapter keeps
 * no list of its own: count, item and row data are read from the view's address info on every
 * call. The rows shown therefore follow whatever the view holds when the list asks. Row taps go to
 * AddressSelectClickListener and AddressDetailClickListener, which reach the same view and
 * activity through this adapter's package-private fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client3088934.BaseActivity;
import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.WeShopReceiverAddressMgtView;

/**
 * Lists the receiver addresses held by the management view; each row has a select tap target and
 * a detail tap target.
 */
public final class ReceiverAddressAdapter extends BaseAdapter {
    final WeShopReceiverAddressMgtView view;
    private LayoutInflater             inflater;
    /**
     * The click listeners use this activity to start the detail screen, or to set a result and
     * finish.
     */
    BaseActivity                       activity;

    public ReceiverAddressAdapter(WeShopReceiverAddressMgtView addressMgtView, BaseActivity activity) {
        super();
        this.view = addressMgtView;
        this.activity = activity;
        this.inflater = LayoutInflater.from(this.activity);
    }

    @Override
    public final int getCount() {
        return WeShopReceiverAddressMgtView.getAddressInfo(this.view).receivers.size();
    }

    @Override
    public final Object getItem(int pos) {
        return WeShopReceiverAddressMgtView.getAddressInfo(this.view).receivers.get(pos);
    }

    @Override
    public final long getItemId(int pos) {
        return pos;
    }

    @Override
    public final View getView(int pos, View convertView, ViewGroup parent) {
        View view;
        ReceiverAddressViewHolder holder;
        // Only a null convertView is inflated; a reused view is assumed to carry the
        // ReceiverAddressViewHolder set here.
        if (convertView == null) {
            view = this.inflater.inflate(R.layout.receiver_address_item, null);
            holder = new ReceiverAddressViewHolder(this.view);
            holder.nameText = (TextView) view.findViewById(R.id.receiver_address_receiver_name_text_id);
            holder.phoneText = (TextView) view.findViewById(R.id.receiver_address_receiver_phone_text_id);
            holder.postcodeText = (TextView) view.findViewById(R.id.receiver_address_receiver_postcode_text_id);
            holder.addressText = (TextView) view.findViewById(R.id.receiver_address_receiver_address_text_id);
            holder.defaultText = (TextView) view.findViewById(R.id.receiver_address_receiver_default_text_id);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ReceiverAddressViewHolder) convertView.getTag();
        }
        ReceiverInfo receiver = (ReceiverInfo) WeShopReceiverAddressMgtView.getAddressInfo(this.view).receivers.get(pos);
        // The default label is hidden for non-default receivers so that a reused row does not keep
        // it.
        if (receiver.isDefault) {
            holder.defaultText.setVisibility(View.VISIBLE);
        } else {
            holder.defaultText.setVisibility(View.GONE);
        }
        holder.nameText.setText(receiver.name);
        holder.phoneText.setText(receiver.phone);
        holder.postcodeText.setText(receiver.postcode);
        holder.addressText.setText(receiver.address);
        // The name text selects the address and the phone text opens its details. Both listeners
        // are rebuilt on each bind so they hold the current position.
        holder.nameText.setOnClickListener(new AddressSelectClickListener(this, pos));
        holder.phoneText.setOnClickListener(new AddressDetailClickListener(this, pos));
        return view;
    }
}

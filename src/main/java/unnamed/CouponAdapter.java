/*
 * Binds each coupon of the user's list to a row showing its name, its shop and a state label. The
 * row's buttons depend on the state: accept and reject for an offered coupon (0), draw for one on
 * offer (-1). Each button gets a CouponRowClickListener with the activity, the coupon and a code:
 * 1 for accept, -1 for reject, 0 for draw.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client3088934.MyCouponActivity;
import cn.ralrotra.client3088934.R;

import java.util.List;

/**
 * The user's coupons: name, shop and state; one offered to the user can be accepted or rejected,
 * one on offer drawn.
 */
public class CouponAdapter extends BaseAdapter {

    private MyCouponActivity activity;
    private LayoutInflater inflater;
    private List coupons;

    public CouponAdapter(MyCouponActivity activity, Context context, List coupons) {
        this.activity = activity;
        this.coupons = coupons;
        inflater = LayoutInflater.from(context);
    }

    public int getCount() {
        return coupons.size();
    }

    public Object getItem(int position) {
        return coupons.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; a new one is inflated with no parent.
        View view = convertView != null ? convertView : inflater.inflate(R.layout.coupon_item, null);
        CouponItem coupon = (CouponItem) coupons.get(position);
        ((TextView) view.findViewById(R.id.coupon_name)).setText(coupon.name);
        ((TextView) view.findViewById(R.id.coupon_shop)).setText(coupon.shopName);
        // The label index is status + 1, so -1→0, 0→1, 1→2 and 2→3. The index is clamped to the
        // array's bounds, so an unknown status shows the first or last label instead of throwing.
        String[] states = view.getResources().getStringArray(R.array.coupon_states);
        ((TextView) view.findViewById(R.id.coupon_state)).setText(states[Math.max(0, Math.min(states.length - 1, coupon.status + 1))]);
        View accept = view.findViewById(R.id.coupon_accept);
        View reject = view.findViewById(R.id.coupon_reject);
        View draw = view.findViewById(R.id.coupon_draw);
        // Visibility is set on every call, both ways, so a recycled row never keeps buttons from
        // the coupon it showed before.
        accept.setVisibility(coupon.status == 0 ? View.VISIBLE : View.GONE);
        reject.setVisibility(coupon.status == 0 ? View.VISIBLE : View.GONE);
        draw.setVisibility(coupon.status == -1 ? View.VISIBLE : View.GONE);
        // New listeners are attached on each call, so a tap on a reused row acts on the coupon now
        // in it.
        accept.setOnClickListener(new CouponRowClickListener(activity, coupon, 1));
        reject.setOnClickListener(new CouponRowClickListener(activity, coupon, -1));
        draw.setOnClickListener(new CouponRowClickListener(activity, coupon, 0));
        return view;
    }
}

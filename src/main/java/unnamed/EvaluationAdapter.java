/*
 * Supplies the grid cells for the pictures attached to an evaluation, backed by a list of
 * UploadPicItem objects. An item of type 3 becomes an add-picture button. Every other item becomes
 * a picture cell that shows its upload progress as a percentage under a mask, plus a retry button
 * when the upload failed. PicUploadTask and UploadFailRunnable change an item's progress and
 * failed fields and call notifyDataSetChanged, which makes getView redraw these states.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.WeShopEvaluationView;

import java.util.ArrayList;

public final class EvaluationAdapter extends BaseAdapter
{
    final WeShopEvaluationView evaluationView;
    /**
     * The constructor swaps in the caller's list, so items added to or removed from that list
     * change what the adapter shows after notifyDataSetChanged.
     */
    private ArrayList items = new ArrayList();
    private LayoutInflater inflater;

    @Override
    public final Object getItem(int position) {
        return getItemAt(position);
    }
    
    public EvaluationAdapter(WeShopEvaluationView evaluationView, ArrayList items)
    {
        this.evaluationView = evaluationView;
        this.inflater = LayoutInflater.from(WeShopEvaluationView.getActivity(evaluationView));
        this.items = items;
    }

    @Override
    public final int getCount()
    {
        return this.items.size();
    }

    public final ArrayList getItems() {
        return this.items;
    }

    /**
     * Throws ClassCastException if a list entry is not an UploadPicItem, and
     * IndexOutOfBoundsException for a position outside the list.
     */
    public final UploadPicItem getItemAt(int position) {
        return (UploadPicItem)this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Positions double as ids, so an item's id changes when items before it are inserted or
        // removed.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        EvaluationViewHolder holder;
        UploadPicItem item = (UploadPicItem)this.items.get(position);
        // A null entry returns the recycled view unchanged, which may itself be null.
        if (item == null) return convertView;
        if (item.type == 3)
        {
            // The add cell is always inflated fresh and gets no tag, so a picture cell that later
            // reuses it fails the tag check below and inflates its own layout.
            convertView = this.inflater.inflate(R.layout.evaluation_add_item, null);
            ImageView addView = (ImageView)convertView.findViewById(R.id.evaluation_add_button);
            addView.setImageResource(R.drawable.evaluation_add_pic);
            addView.setOnClickListener(new EvaluationAddClickListener(this));
            return convertView;
        }
        else
        {
            // A holder is reused only when the recycled view carries an EvaluationViewHolder tag.
            if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof EvaluationViewHolder))
            {
                holder = new EvaluationViewHolder(this);
                convertView = this.inflater.inflate(R.layout.evaluation_pic_item, null);
                holder.image = (ImageView)convertView.findViewById(R.id.album_item_image);
                holder.progressText = (TextView)convertView.findViewById(R.id.evaluation_pic_progress);
                holder.mask = convertView.findViewById(R.id.evaluation_pic_mask);
                holder.retryButton = (ImageView)convertView.findViewById(R.id.evaluation_pic_retry);
                convertView.setTag(holder);
            }
            else
                holder = (EvaluationViewHolder)convertView.getTag();
            if (item.type == 1)
            {
                // Only type 1 items load an image, by picId; for other picture types a reused cell
                // keeps the image it showed before.
                WeShopEvaluationView.getActivity(this.evaluationView).imageLoader.loadImage(WeShopEvaluationView.getActivity(this.evaluationView), item.picId + "", holder.image, null, 0, 0, null, 5);
            }
            if (item.progress != 100) {
                holder.progressText.setVisibility(View.VISIBLE);
                holder.mask.setVisibility(View.VISIBLE);
                holder.progressText.setText(item.progress + "%");
                try {
                    ViewGroup.LayoutParams params = holder.mask.getLayoutParams();
                    // The mask covers the part still to upload: at 40% on a 200-pixel image it is
                    // (100 - 40) * 200 / 100 = 120 pixels tall. Exceptions here, such as null
                    // layout params, are only printed.
                    params.height = ((100 - item.progress) * holder.image.getLayoutParams().height / 100);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                holder.progressText.setVisibility(View.GONE);
                holder.mask.setVisibility(View.GONE);
            }
            if (item.failed != 0) {
                holder.retryButton.setVisibility(View.VISIBLE);
                // A new listener is set on every bind, so the retry targets this position and not
                // the one the recycled view had before.
                holder.retryButton.setOnClickListener(new UploadRetryClickListener(this, position));
            } else {
                holder.retryButton.setVisibility(View.GONE);
            }
            return convertView;
        }
    }
}

/*
 * Fills the commodity detail page from a DetailInfo once it has been loaded, and is meant to run
 * where views may be touched. It first copies the actions, pictures and gallery into
 * CommodityDetailPageView. The click listeners it creates later read these values back from the
 * view through this updater. It then sets texts, images and button states section by section,
 * hiding any section without data. It always ends by passing the view's detail result to the base
 * activity.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.CommodityDetailPageView;

public final class DetailPageUpdater implements Runnable {
    /**
     * The view, data and activity are read directly by the listeners created here, so they must
     * stay set for as long as those listeners can fire.
     */
    final CommodityDetailPageView view;
    final DetailInfo data;
    final Activity activity;

    public DetailPageUpdater(CommodityDetailPageView commodityDetailPageView, DetailInfo detailInfo, Activity activity) {
        this.view = commodityDetailPageView;
        this.data = detailInfo;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // With null data every page update is skipped, but the final result callback still runs.
        if (this.data != null) {
            // These values are stored on the view before any listener exists, because the primary,
            // secondary, tertiary, image and album listeners read them from the view on click.
            CommodityDetailPageView.setPrimaryAction(this.view, this.data.main.action);
            CommodityDetailPageView.setSecondaryAction(this.view, this.data.secondary.action);
            CommodityDetailPageView.setPicList(this.view, this.data.main.pics);
            CommodityDetailPageView.setTertiaryAction(this.view, this.data.tertiary.action);
            CommodityDetailPageView.setImageAction(this.view, this.data.imageSection.action);
            CommodityDetailPageView.setGalleryItems(this.view, this.data.gallery);
            if (this.data.main != null) {
                // Only the first picture decides whether the main image is loaded and made
                // clickable. An empty first entry leaves the image untouched.
                if (!CommodityDetailPageView.getPicList(this.view)[0].equals("")) {
                    // The image is a square at 95 percent of screen width: a 720 px screen gives
                    // 720 * 95 / 100 = 684.
                    int size = (CommodityDetailPageView.getBaseActivity(this.view).screenWidth * 95) / 100;
                    CommodityDetailPageView.getMainImage(this.view).getLayoutParams().width = size;
                    CommodityDetailPageView.getMainImage(this.view).getLayoutParams().height = size;
                    // The same size is written into the layout params and requested from
                    // ApiClient.buildImageUrl, so the downloaded image matches the view.
                    CommodityDetailPageView.getBaseActivity(this.view).imageLoader.loadImage(this.activity, ApiClient.buildImageUrl(this.activity, CommodityDetailPageView.getPicList(this.view)[0], size, size), CommodityDetailPageView.getMainImage(this.view), CommodityDetailPageView.getBaseActivity(this.view).detailPlaceholder, size, size, null, 0);
                    CommodityDetailPageView.getMainImage(this.view).setOnClickListener(new AlbumOpenListener(this));
                }
                // An empty title, summary or price leaves the view's existing text in place rather
                // than clearing it.
                if (!this.data.main.title.equals("")) {
                    CommodityDetailPageView.getTitleText(this.view).setText(this.data.main.title);
                }
                if (!this.data.main.summary.equals("")) {
                    CommodityDetailPageView.getSummaryText(this.view).setText(this.data.main.summary);
                }
                if (!this.data.main.price.equals("")) {
                    CommodityDetailPageView.getPriceText(this.view).setText(this.data.main.price);
                }
                // Optional text fields are hidden when empty so their space collapses.
                if (!this.data.main.oldPrice.equals("")) {
                    CommodityDetailPageView.getOldPriceText(this.view).setVisibility(View.VISIBLE);
                    CommodityDetailPageView.getOldPriceText(this.view).setText(this.data.main.oldPrice);
                    // The old price is drawn with a strike-through paint flag.
                    CommodityDetailPageView.getOldPriceText(this.view).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    CommodityDetailPageView.getOldPriceText(this.view).setVisibility(View.GONE);
                }
                if (!this.data.main.note.equals("")) {
                    CommodityDetailPageView.getNoteText(this.view).setVisibility(View.VISIBLE);
                    CommodityDetailPageView.getNoteText(this.view).setText(this.data.main.note);
                } else {
                    CommodityDetailPageView.getNoteText(this.view).setVisibility(View.GONE);
                }
                if (!this.data.main.tag.equals("")) {
                    CommodityDetailPageView.getTagText(this.view).setVisibility(View.VISIBLE);
                    CommodityDetailPageView.getTagText(this.view).setText(this.data.main.tag);
                } else {
                    CommodityDetailPageView.getTagText(this.view).setVisibility(View.GONE);
                }
                if (!this.data.main.remark.equals("")) {
                    CommodityDetailPageView.getRemarkText(this.view).setVisibility(View.VISIBLE);
                    CommodityDetailPageView.getRemarkText(this.view).setText(this.data.main.remark);
                } else {
                    CommodityDetailPageView.getRemarkText(this.view).setVisibility(View.GONE);
                }
                // The primary button is hidden when there is no button state or no primary action,
                // and also when the state marks it invisible.
                if (this.data.main.buttonState != null && CommodityDetailPageView.getPrimaryAction(this.view) != null) {
                    if (this.data.main.buttonState.visible) {
                        CommodityDetailPageView.getPrimaryButton(this.view).setVisibility(View.VISIBLE);
                        CommodityDetailPageView.getPrimaryButton(this.view).setClickable(true);
                        CommodityDetailPageView.getPrimaryButtonText(this.view).setText(this.data.main.buttonState.text);
                        // A disabled button stays visible and clickable and shows the page
                        // background, but no click listener is set on it here.
                        if (!this.data.main.buttonState.disabled) {
                            // Style 0 selects the page background, 1 the cart background and 2 the
                            // submit background. Any other value keeps the current background but
                            // still gets the click listener.
                            switch (this.data.main.buttonState.style) {
                                case 0:
                                    CommodityDetailPageView.getPrimaryButton(this.view).setBackgroundResource(R.drawable.general_btn_page);
                                    break;
                                case 1:
                                    CommodityDetailPageView.getPrimaryButton(this.view).setBackgroundResource(R.drawable.general_btn_cart);
                                    break;
                                case 2:
                                    CommodityDetailPageView.getPrimaryButton(this.view).setBackgroundResource(R.drawable.general_btn_submit);
                                    break;
                            }
                            CommodityDetailPageView.getPrimaryButton(this.view).setOnClickListener(new PrimaryActionListener(this));
                        } else {
                            CommodityDetailPageView.getPrimaryButton(this.view).setBackgroundResource(R.drawable.general_btn_page);
                        }
                    } else {
                        CommodityDetailPageView.getPrimaryButton(this.view).setVisibility(View.GONE);
                    }
                } else {
                    CommodityDetailPageView.getPrimaryButton(this.view).setVisibility(View.GONE);
                }
                // The whole secondary block depends on its title. An empty title hides the layout
                // even when the detail or note has text.
                if (this.data.secondary.title.equals("")) {
                    CommodityDetailPageView.getSecondaryLayout(this.view).setVisibility(View.GONE);
                } else {
                    CommodityDetailPageView.getSecondaryLayout(this.view).setVisibility(View.VISIBLE);
                    if (!this.data.secondary.title.equals("")) {
                        CommodityDetailPageView.getSecondaryTitleText(this.view).setText(this.data.secondary.title);
                    }
                    if (!this.data.secondary.detail.equals("")) {
                        CommodityDetailPageView.getSecondaryDetailText(this.view).setText(this.data.secondary.detail);
                    }
                    if (!this.data.secondary.note.equals("")) {
                        CommodityDetailPageView.getSecondaryNoteText(this.view).setText(this.data.secondary.note);
                    }
                    // The secondary layout becomes clickable only when a secondary action exists.
                    if (CommodityDetailPageView.getSecondaryAction(this.view) != null) {
                        CommodityDetailPageView.getSecondaryLayout(this.view).setOnClickListener(new SecondaryActionListener(this));
                    }
                }
                // The tertiary button follows the same visibility, style and disabled rules as the
                // primary button.
                if (this.data.tertiary.buttonState != null && CommodityDetailPageView.getTertiaryAction(this.view) != null) {
                    if (this.data.tertiary.buttonState.visible) {
                        CommodityDetailPageView.getTertiaryButton(this.view).setVisibility(View.VISIBLE);
                        CommodityDetailPageView.getTertiaryButton(this.view).setClickable(true);
                        CommodityDetailPageView.getTertiaryButtonText(this.view).setText(this.data.tertiary.buttonState.text);
                        if (!this.data.tertiary.buttonState.disabled) {
                            switch (this.data.tertiary.buttonState.style) {
                                case 0:
                                    CommodityDetailPageView.getTertiaryButton(this.view).setBackgroundResource(R.drawable.general_btn_page);
                                    break;
                                case 1:
                                    CommodityDetailPageView.getTertiaryButton(this.view).setBackgroundResource(R.drawable.general_btn_cart);
                                    break;
                                case 2:
                                    CommodityDetailPageView.getTertiaryButton(this.view).setBackgroundResource(R.drawable.general_btn_submit);
                                    break;
                            }
                            CommodityDetailPageView.getTertiaryButton(this.view).setOnClickListener(new TertiaryActionListener(this));
                        } else {
                            CommodityDetailPageView.getTertiaryButton(this.view).setBackgroundResource(R.drawable.general_btn_page);
                        }
                    } else {
                        CommodityDetailPageView.getTertiaryButton(this.view).setVisibility(View.GONE);
                    }
                } else {
                    CommodityDetailPageView.getTertiaryButton(this.view).setVisibility(View.GONE);
                }
                // The image section is shown only when its title is non-empty. Its image, icon and
                // click area are set up only in that case.
                if (this.data.imageSection.title.equals("")) {
                    CommodityDetailPageView.getImageSectionLayout(this.view).setVisibility(View.GONE);
                } else {
                    CommodityDetailPageView.getImageSectionLayout(this.view).setVisibility(View.VISIBLE);
                    if (!this.data.imageSection.imageUrl.equals("")) {
                        // One size, derived from the section image's current width via dipToPx, is
                        // used for both dimensions of the request.
                        int imageSize = BitmapUtil.dipToPx(this.activity, CommodityDetailPageView.getSectionImage(this.view).getWidth());
                        CommodityDetailPageView.getBaseActivity(this.view).imageLoader.loadImage(this.activity, ApiClient.buildImageUrl(this.activity, this.data.imageSection.imageUrl, imageSize, imageSize), CommodityDetailPageView.getSectionImage(this.view), CommodityDetailPageView.getBaseActivity(this.view).detailPlaceholder, imageSize, imageSize, null, 0);
                    }
                    if (!this.data.imageSection.title.equals("")) {
                        CommodityDetailPageView.getSectionTitleText(this.view).setText(this.data.imageSection.title);
                    }
                    if (!this.data.imageSection.icon.equals("")) {
                        // a bundled drawable is used when one matches, else the icon is loaded from its URL
                        int iconId = BitmapUtil.getDrawableId(CommodityDetailPageView.getBaseActivity(this.view), this.data.imageSection.icon);
                        // An id of 0 means no bundled drawable matched the icon name.
                        if (iconId == 0) {
                            CommodityDetailPageView.getBaseActivity(this.view).imageLoader.loadImage(this.activity, this.data.imageSection.icon, CommodityDetailPageView.getSectionIcon(this.view), CommodityDetailPageView.getBaseActivity(this.view).detailPlaceholder, CommodityDetailPageView.getSectionIcon(this.view).getWidth(), CommodityDetailPageView.getSectionIcon(this.view).getHeight(), "png", 1);
                        } else {
                            CommodityDetailPageView.getSectionIcon(this.view).setImageResource(iconId);
                        }
                    }
                    // The click area is wired only when an image action is present.
                    if (CommodityDetailPageView.getImageAction(this.view) != null) {
                        CommodityDetailPageView.getImageSectionClickArea(this.view).setOnClickListener(new ImageActionListener(this));
                    }
                }
                // Only the first gallery entry is checked. A null or empty gallery, or one whose
                // first URL is empty, hides the gallery.
                if (this.data.gallery == null || this.data.gallery.size() == 0 || ((GalleryImage) this.data.gallery.get(0)).imageUrl.equals("")) {
                    CommodityDetailPageView.getGalleryLayout(this.view).setVisibility(View.GONE);
                } else {
                    CommodityDetailPageView.getGalleryLayout(this.view).setVisibility(View.VISIBLE);
                    // The adapter reads the gallery items stored on the view earlier in this
                    // method.
                    CommodityDetailPageView.getGallery(this.view).setAdapter(new ImageListAdapter(this.view, CommodityDetailPageView.getBaseActivity(this.view)));
                }
                CommodityDetailPageView.getShareButton(this.view).setImageResource(R.drawable.right_btn_share);
                // The share listener reads the title and first picture from this updater's data
                // when tapped.
                CommodityDetailPageView.getShareButton(this.view).setOnClickListener(new ShareClickListener(this));
            }
        }
        // This runs in every case, including null data, so the base activity is always handed the
        // view's current detail result.
        CommodityDetailPageView.getBaseActivity(this.view).onResultLoaded(CommodityDetailPageView.getDetailResult(this.view));
    }
}

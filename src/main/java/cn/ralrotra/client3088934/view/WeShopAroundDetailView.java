/*
 * Shows one shop from the JSON text the server returned. setData parses the text into ShopInfo,
 * inflates the detail layout and looks up its text views, image view and embedded web view. It
 * then wires the web view's page, download and chrome clients. Filling the views is left to
 * AroundDetailRefresher, posted to run later. That runnable and the other helpers read the views
 * through the static accessors.
 */
package cn.ralrotra.client3088934.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3088934.BaseActivity;
import cn.ralrotra.client3088934.R;

import org.json.JSONObject;

import unnamed.AroundDetailDownloadListener;
import unnamed.AroundDetailRefresher;
import unnamed.AroundDetailWebViewClient;
import unnamed.DialClickListener;
import unnamed.JsAlertChromeClient;
import unnamed.ShopInfo;

/**
 * A nearby shop's page (WeShop): its logo, name, hours, address, phone (which dials), introduction,
 * remark, discount tag and its own web page.
 */
public class WeShopAroundDetailView extends LinearLayout {

    /**
     * Bound to the main looper, so work posted through getUiHandler from any thread runs on the UI
     * thread.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper());
    private BaseActivity activity;
    /**
     * Stays null when the JSON cannot be parsed.
     */
    private ShopInfo shopInfo;
    private ImageView logoImage;
    private TextView nameText;
    private TextView hoursText;
    private TextView addressText;
    private TextView phoneText;
    private TextView introText;
    private TextView remarkText;
    private TextView discountTag;
    private WebView webView;

    public WeShopAroundDetailView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    /**
     * Shows the shop whose JSON text the server gave.
     */
    public void setData(BaseActivity activity, String detail) {
        this.activity = activity;
        try {
            shopInfo = new ShopInfo(new JSONObject(detail));
        } catch (Exception e) {
            e.printStackTrace();
        }
        View layout = LayoutInflater.from(activity).inflate(R.layout.weshop_around_detail, null);
        addView(layout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        logoImage = (ImageView) layout.findViewById(R.id.shop_logo);
        nameText = (TextView) layout.findViewById(R.id.shop_name);
        discountTag = (TextView) layout.findViewById(R.id.hot_text);
        hoursText = (TextView) layout.findViewById(R.id.business_hours);
        addressText = (TextView) layout.findViewById(R.id.shop_address);
        phoneText = (TextView) layout.findViewById(R.id.weshop_around_detail_phone);
        introText = (TextView) layout.findViewById(R.id.weshop_around_detail_intro);
        remarkText = (TextView) layout.findViewById(R.id.weshop_around_detail_remark);
        webView = (WebView) layout.findViewById(R.id.weshop_around_detail_web);
        webView.setWebViewClient(new AroundDetailWebViewClient(this));
        webView.setDownloadListener(new AroundDetailDownloadListener(this));
        webView.setWebChromeClient(new JsAlertChromeClient(this, new WebChromeClient()));
        // Without parsed data there is no shop to dial, so the phone text gets no click listener.
        if (shopInfo != null) {
            phoneText.setOnClickListener(new DialClickListener(this, shopInfo));
        }
        // Posting defers filling the views until the current UI work ends; View.post holds the
        // runnable until the view is attached if it is not attached yet.
        post(new AroundDetailRefresher(this));
    }

    public static BaseActivity getActivity(WeShopAroundDetailView view) {
        return view.activity;
    }

    public static Handler getUiHandler(WeShopAroundDetailView view) {
        return view.uiHandler;
    }

    /**
     * May return null; see the parse step in setData.
     */
    public static ShopInfo getShopInfo(WeShopAroundDetailView view) {
        return view.shopInfo;
    }

    public static ImageView getLogoImage(WeShopAroundDetailView view) {
        return view.logoImage;
    }

    public static TextView getNameText(WeShopAroundDetailView view) {
        return view.nameText;
    }

    public static TextView getHoursText(WeShopAroundDetailView view) {
        return view.hoursText;
    }

    public static TextView getAddressText(WeShopAroundDetailView view) {
        return view.addressText;
    }

    public static TextView getPhoneText(WeShopAroundDetailView view) {
        return view.phoneText;
    }

    public static TextView getIntroText(WeShopAroundDetailView view) {
        return view.introText;
    }

    public static TextView getRemarkText(WeShopAroundDetailView view) {
        return view.remarkText;
    }

    public static TextView getDiscountTag(WeShopAroundDetailView view) {
        return view.discountTag;
    }

    public static WebView getWebView(WeShopAroundDetailView view) {
        return view.webView;
    }
}

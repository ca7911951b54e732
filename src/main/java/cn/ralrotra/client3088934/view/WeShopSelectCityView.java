/*
 * Shows one level of the city picker as a list whose adapter receives this view, the activity and
 * the intent's city list. bind reads the level and the earlier choices from the intent, creates a
 * loading dialog and installs the activity's result callback. The static getters expose these
 * values to other objects, such as the adapter and callback that are given this view.
 */
package cn.ralrotra.client3088934.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.ralrotra.client3088934.BaseActivity;
import cn.ralrotra.client3088934.R;

import unnamed.ActionItem;
import unnamed.CityListAdapter;
import unnamed.CityListInfo;
import unnamed.LoadingDialog;
import unnamed.SelectCityResultHandler;

import java.util.ArrayList;

/**
 * One level of the city picker (type 200005): the intent's "cityListInfo" at its "level" (0
 * provinces, 1 cities, 2 districts), the areas chosen so far ("preCity") on the first rows.
 */
public class WeShopSelectCityView extends LinearLayout {

    private BaseActivity activity;
    private int level;
    private ArrayList preCities;
    private Dialog progressDialog;

    public WeShopSelectCityView(Context context) {
        super(context);
    }

    public void bind(BaseActivity activity, ActionItem item) {
        this.activity = activity;
        inflate(activity, R.layout.weshop_select_city, this);
        // A missing extra gives level 0.
        level = activity.getIntent().getIntExtra("level", 0);
        preCities = activity.getIntent().getParcelableArrayListExtra("preCity");
        // A missing list becomes an empty one, so getPreCities returns a non-null list once bind
        // has run.
        if (preCities == null) {
            preCities = new ArrayList();
        }
        progressDialog = LoadingDialog.create(activity);
        activity.resultCallback = new SelectCityResultHandler(this);
        // The intent must carry a CityListInfo; its cities are handed to the adapter through an
        // ArrayList cast.
        CityListInfo info = (CityListInfo) activity.getIntent().getSerializableExtra("cityListInfo");
        ((ListView) findViewById(R.id.select_city_list)).setAdapter(new CityListAdapter(this, activity, (ArrayList) info.cities));
    }

    public static Activity getActivity(WeShopSelectCityView view) {
        return view.activity;
    }

    public static int getLevel(WeShopSelectCityView view) {
        return view.level;
    }

    public static ArrayList getPreCities(WeShopSelectCityView view) {
        return view.preCities;
    }

    public static Dialog getProgressDialog(WeShopSelectCityView view) {
        return view.progressDialog;
    }
}

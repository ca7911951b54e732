/*
 * Fills a dependent spinner from the server when the parent spinner's selection changes. Each
 * selection starts a new thread that reads the chosen option's value, builds a Catalog request URL
 * from the view's ActionItem and the catalog field, and fetches a CatalogList over HTTP. UI work
 * goes back through actionView.handler. A failed status becomes a toast with its message, and any
 * exception a toast with its text. A success replaces the catalog field's options and its spinner
 * adapter.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import cn.ralrotra.client3088934.BaseActivity;
import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.ActionView;

import java.util.ArrayList;

/**
 * 级联选择后，请求后台数据，动态填充下一级级联的下拉选框选项
 * 
 */
public final class CatalogSpinnerListener implements AdapterView.OnItemSelectedListener {
    private FieldWidget parentField;
    private FieldWidget catalogField;
    final ActionView actionView;

    public CatalogSpinnerListener(ActionView actionView, FieldWidget catalogField,
            FieldWidget parentField) {
        this.actionView = actionView;
        this.catalogField = catalogField;
        this.parentField = parentField;
    }

    /**
     * The HTTP request runs on a thread of its own; the new options are posted to the handler, and
     * failures as toasts.
     */
    @Override
    public final void onItemSelected(AdapterView parent, View view,
            final int position, long id) {
        // Each selection starts its own thread, so two quick selections can finish in either
        // order, and the last to finish fills the spinner.
        new Thread(new Runnable() {
            public void run() {
                String url;

                try {
                    BaseActivity baseActivity = ActionView.getActivity(actionView);

                    int zid = ActionView.getActionItem(actionView).zid;
                    int actionid = ActionView.getActionItem(actionView).actionId;
                    String catalogid = catalogField.field.catalogId;
                    // The selected value is read from the parent field's options by position, while the
                    // results fill this catalog field's spinner.
                    String chosenValue = ((OptionItem) parentField.options.get(position)).value;
                    String sourceId = ActionView.getActionItem(actionView).sourceId;
                    String actionParam = ActionView.getActionItem(actionView).actionParam;
                    ActionItem item = ActionView.getActionItem(
                            actionView);

                    // SourceID and CataValue are added only when not null, and actionParam is
                    // appended raw, so any separator must already be in it.
                    url = UrlBuilder.getServerUrl(baseActivity, item.urlType)
                            + "/action/Catalog." + UrlBuilder.extension;
                    url = url + "?ActionID=" + actionid + "&ZID=" + zid
                            + "&CataLogID=" + catalogid
                            + UrlBuilder.getCommonParams(baseActivity);
                    if (sourceId != null)
                        url = url + "&SourceID=" + sourceId;
                    if (chosenValue != null)
                        url = url + "&CataValue=" + chosenValue;
                    if (actionParam != null)
                        url = url + actionParam;

                    // A cacheTime of zero or more is passed with the cache flag set; a negative
                    // one turns the flag off.
                    final CatalogList formCatalog = new CatalogList(HttpClient.get(baseActivity,
                            url, item.cacheTime, (item.cacheTime >= 0), false));

                    if (!formCatalog.status.success) {
                        actionView.handler.post(new ShowToastRunnable(CatalogSpinnerListener.this, formCatalog.status.message));
                    } else {
                        actionView.handler.post(new Runnable() {
                            public void run() {
                                // A catalog field whose view is not a Spinner is left unchanged,
                                // options included.
                                if (catalogField.view instanceof Spinner) {
                                    Spinner spinner = (Spinner) catalogField.view;
                                    int count = formCatalog.options.size();
                                    ArrayList catalogs = catalogField.options;

                                    // The options list is cleared and refilled in place, so
                                    // anything else holding catalogField.options sees the new
                                    // entries. Position i in the list matches position i in the
                                    // adapter.
                                    catalogs.clear();

                                    ArrayList<String> catalognames = new ArrayList<String>();

                                    for (int i = 0; i < count; i++) {
                                        catalogs.add(formCatalog.options.get(i));
                                        catalognames.add(((OptionItem) formCatalog.options.get(i)).name);
                                    }

                                    ArrayAdapter<String> catalogAdapter = new ArrayAdapter<String>(
                                            ActionView.getActivity(actionView),
                                            R.layout.simple_spinner_item,
                                            catalognames.toArray(new String[0]));

                                    // The same item layout serves the closed spinner and its
                                    // drop-down rows.
                                    catalogAdapter
                                            .setDropDownViewResource(R.layout.simple_spinner_item);
                                    spinner.setAdapter(catalogAdapter);
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    actionView.handler.post(new ShowErrorRunnable(CatalogSpinnerListener.this, e));
                }
            }
        }).start();
    }

    /**
     * Clearing the selection leaves the dependent spinner as it is.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> parent) {

    }
}

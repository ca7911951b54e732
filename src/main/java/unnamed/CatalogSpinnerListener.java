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
    private FieldWidget targetField;
    private FieldWidget sourceField;
    final ActionView actionView;

    public CatalogSpinnerListener(ActionView actionView, FieldWidget sourceField,
            FieldWidget targetField) {
        this.actionView = actionView;
        this.sourceField = sourceField;
        this.targetField = targetField;
    }

    /**
     * This sends a blocking HTTP request from the selection callback. Failures are posted to the
     * handler as toasts.
     */
    @Override
    public final void onItemSelected(AdapterView parent, View view,
            int position, long id) {
        String url;
        final String error;

        try {
            BaseActivity baseActivity = ActionView.getActivity(this.actionView);

            int zid = ActionView.getActionItem(this.actionView).zid;
            int actionid = ActionView.getActionItem(this.actionView).actionId;
            String catalogid = this.sourceField.field.catalogId;
            // The selected value is read from the target field's options by position, while the
            // results fill the source field's spinner.
            String name = ((OptionItem) this.targetField.options.get(position)).value;
            String sourceValue = ActionView.getActionItem(this.actionView).sourceId;
            String actionParam = ActionView.getActionItem(this.actionView).actionParam;
            ActionItem item = ActionView.getActionItem(
                    this.actionView);

            url = UrlBuilder.getHost(baseActivity, item.urlType)
                    + "/action/Catalog." + UrlBuilder.extension;
            // Source ID and value are only added when they are not null. actionParam is appended
            // as it stands, so it must bring its own "&".
            url = url + "?ActionID=" + actionid + "&ZID=" + zid
                    + "&CataLogID=" + catalogid
                    + UrlBuilder.getCommonParams(baseActivity);
            if (sourceValue != null)
                url = url + "&SourceID=" + sourceValue;
            if (name != null)
                url = url + "&CataValue=" + name;
            if (actionParam != null)
                url = url + actionParam;

            // A negative cacheTime turns caching off.
            CatalogList formCatalog = new CatalogList(HttpClient.get(baseActivity,
                    url, item.cacheTime, (item.cacheTime >= 0), false));

            if (!formCatalog.status.success) {
                error = formCatalog.status.message;

                this.actionView.handler.post(new ShowToastRunnable(this, error));
            } else {
                if (this.sourceField.view instanceof Spinner) {
                    Spinner spinner = (Spinner) this.sourceField.view;
                    int count = formCatalog.options.size();
                    ArrayList catalogs = this.sourceField.options;

                    // The option list is cleared and refilled in server order, so adapter
                    // positions match option indexes.
                    catalogs.clear();

                    ArrayList<String> catalognames = new ArrayList<String>();

                    for (int i = 0; i < count; i++) {
                        catalogs.add(formCatalog.options.get(i));
                        catalognames.add(((OptionItem) formCatalog.options.get(i)).name);
                    }

                    ArrayAdapter<String> catalogAdapter = new ArrayAdapter<String>(
                            ActionView.getActivity(this.actionView),
                            R.layout.simple_spinner_item,
                            catalognames.toArray(new String[0]));

                    catalogAdapter
                            .setDropDownViewResource(R.layout.simple_spinner_item);
                    spinner.setAdapter(catalogAdapter);
                }
            }
        } catch (Exception e) {
            this.actionView.handler.post(new ShowErrorRunnable(this, e));
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {

    }
}

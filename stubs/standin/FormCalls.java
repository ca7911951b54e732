package standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The stand-in server's forms (forms.json): a form by the FormID its action names, the choices of
 * a catalog for the value chosen in the field it hangs on, and the forms sent, kept while the
 * server runs; a form without a value for a required field is refused.
 */
public final class FormCalls {

    private static final Map<StandInServer, List<Map<String, String>>> SUBMITTED =
            Collections.synchronizedMap(new WeakHashMap<>());

    private FormCalls() {
    }

    /** The forms the server has taken, in order: the form's id and its values by key. */
    public static List<Map<String, String>> submitted(StandInServer s) {
        return SUBMITTED.get(s);
    }

    @SuppressWarnings("unchecked")
    static void register(StandInServer s) {
        Map<String, Object> data = (Map<String, Object>) s.load("forms.json");
        Map<String, Object> forms = (Map<String, Object>) data.get("Forms");
        Map<String, Object> catalogs = (Map<String, Object>) data.get("Catalogs");
        List<Map<String, String>> submitted = new ArrayList<>();
        SUBMITTED.put(s, submitted);
        s.on("action/formshowlist", params -> {
            Map<String, Object> form = (Map<String, Object>) forms.get(params.getOrDefault("FormID", ""));
            if (form == null) {
                return StandInServer.status(false, "There is no form " + params.getOrDefault("FormID", ""));
            }
            Map<String, Object> answer = StandInServer.status(true, "");
            answer.putAll(form);
            return answer;
        });
        s.on("action/catalog", params -> {
            Map<String, Object> catalog = (Map<String, Object>) catalogs.get(params.getOrDefault("CataLogID", ""));
            if (catalog == null) {
                return StandInServer.status(false, "There is no catalog " + params.getOrDefault("CataLogID", ""));
            }
            Map<String, Object> answer = StandInServer.status(true, "");
            answer.put("Options", catalog.getOrDefault(params.getOrDefault("CataValue", ""), new ArrayList<>()));
            return answer;
        });
        s.on("action/actionsubmit", params -> {
            String id = params.getOrDefault("FormID", "");
            Map<String, Object> form = (Map<String, Object>) forms.get(id);
            if (form == null) {
                return StandInServer.status(false, "There is no form " + id);
            }
            Map<String, String> values = new LinkedHashMap<>();
            values.put("FormID", id);
            for (Object f : (List<Object>) form.get("Fields")) {
                Map<String, Object> field = (Map<String, Object>) f;
                String value = params.getOrDefault((String) field.get("Key"), "").trim();
                if (Boolean.TRUE.equals(field.get("Required")) && value.isEmpty()) {
                    return StandInServer.status(false, field.get("Title") + " is required");
                }
                values.put((String) field.get("Key"), value);
            }
            submitted.add(values);
            return StandInServer.status(true, "Thank you, your form no. " + submitted.size() + " has been received");
        });
    }
}

package unnamed;

/**
 * What a form holds now: its values as the query the server takes.
 */
public class FormData {

    /**
     * The form's values joined into the query string, as given.
     */
    public String param;

    public FormData(String param) {
        this.param = param;
    }
}

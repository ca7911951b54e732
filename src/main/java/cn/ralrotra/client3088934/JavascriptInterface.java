package cn.ralrotra.client3088934;

/**
 * The object HTML mode pages reach as "zhuievent". Nothing in the app calls on it.
 */
public class JavascriptInterface {

    public JavascriptInterface(HtmlModeActivity activity) {
    }
}

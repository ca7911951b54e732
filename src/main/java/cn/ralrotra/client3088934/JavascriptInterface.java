package cn.ralrotra.client3088934;

import unnamed.ToggleVisibilityRunnable;

/**
 * The object web pages reach as "zhuievent". On the main screen's web home, the page swaps the
 * home for its image ("hide") and back.
 */
public class JavascriptInterface {

    private main home;

    /**
     * This constructor keeps no home, so home stays null for HtmlModeActivity's pages.
     */
    public JavascriptInterface(HtmlModeActivity activity) {
    }

    public JavascriptInterface(main home) {
        this.home = home;
    }

    @android.webkit.JavascriptInterface
    public void toggleVisibility(String value) {
        // Calls from the page arrive off the main thread; posting to the root view runs the swap
        // on it.
        main.getRootView().post(new ToggleVisibilityRunnable(home, value));
    }
}

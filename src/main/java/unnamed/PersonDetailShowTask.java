package unnamed;

import cn.ralrotra.client3088934.view.PersonDetailPageView;

/**
 * Shows a loaded person's page in its web view and hands the result to the screen.
 */
public final class PersonDetailShowTask implements Runnable {

    private PersonDetailPageView view;
    private String html;

    public PersonDetailShowTask(PersonDetailPageView view, String html) {
        this.view = view;
        this.html = html;
    }

    public final void run() {
        // The HTML is loaded as a string rather than fetched from a URL.
        view.webView.loadDataWithBaseURL("", html, "text/html", "utf-8", "");
        // The refresh listener's load runs only after the page's HTML is set in the web view.
        new PersonDetailRefreshListener(view).load();
    }
}

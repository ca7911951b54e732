package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * A page's download link: the file is handed to the system, which downloads or opens it.
 */
final class PageDownloadListener implements DownloadListener {

    private HtmlModeInitializer owner;

    PageDownloadListener(HtmlModeInitializer owner) {
        this.owner = owner;
    }

    /**
     * Only the URL is used; the user agent, disposition, type and length are ignored.
     */
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType,
            long contentLength) {
        // The system picks an app for the URL; it may download or open the file.
        owner.owner.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}

package unnamed;

/**
 * HtmlModeActivity keeps a slot for a page loader (setPageLoader, getPageLoader); nothing on its
 * path fills it or calls on it, so it has no members.
 */
public class PageLoader {
}

package unnamed;

/**
 * HttpClient under its other name (HttpHelper.request is HttpClient.request).
 */
public class HttpHelper extends HttpClient {
}

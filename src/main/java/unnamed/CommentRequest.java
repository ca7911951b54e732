package unnamed;

/**
 * What a comment list shows: its kind (222: a shop's comments, else a goods item's), the
 * parameters that name the shop or goods, and the address its comments are asked at now.
 */
public class CommentRequest {

    public int type;
    public String params;
    public String url;

    public CommentRequest(int type, String params, String url) {
        this.type = type;
        this.params = params;
        this.url = url;
    }
}

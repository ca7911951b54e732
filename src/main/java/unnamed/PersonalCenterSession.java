package unnamed;

/**
 * The viewer's day in a personal center: who they are, and their sign-in (whether today is signed,
 * how many days, and what the server said of it).
 */
public class PersonalCenterSession {

    public LoginUser user;
    public boolean signedIn;
    /**
     * Raised by one on the UI thread each time a sign-in success is applied.
     */
    public int signInCount;
    public Object signInData;

    public PersonalCenterSession(LoginUser user) {
        this.user = user;
    }
}

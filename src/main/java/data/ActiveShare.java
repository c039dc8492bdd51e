package data;

/**
 * A share the user holds, with its end date and purchase token.
 */
public final class ActiveShare {
    public final String name;
    public final String expireDate;
    public final String token;

    public ActiveShare(String name, String expireDate, String token) {
        this.name = name;
        this.expireDate = expireDate;
        this.token = token;
    }
}

package data;

/**
 * A header and its text.
 */
public final class RuleItem {
    public final String header;
    public final String text;

    public RuleItem(String header, String text) {
        this.header = header;
        this.text = text;
    }
}

package data;

/**
 * A Leitner category with cards to review: its title, how many are due, and its key.
 */
public final class CategoryItem {
    public final String title;
    public final String count;
    public final String name;

    public CategoryItem(String title, String count, String name) {
        this.title = title;
        this.count = count;
        this.name = name;
    }
}

package data;

/**
 * A course card: its image and its name.
 */
public final class Subject {
    public final int image;
    public final String name;

    public Subject(int image, String name) {
        this.image = image;
        this.name = name;
    }
}

package entity;

/**
 * A course card: its image and its name.
 */
public final class RiaziCourse {
    public final int image;
    public final String name;

    public RiaziCourse(int image, String name) {
        this.image = image;
        this.name = name;
    }
}

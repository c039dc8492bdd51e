package entity;

/**
 * A course card: its image and its name.
 */
public final class CourseItem {
    public final int image;
    public final String name;

    public CourseItem(int image, String name) {
        this.image = image;
        this.name = name;
    }
}

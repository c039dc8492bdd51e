package data;

import java.util.Arrays;

/**
 * A category that holds Leitner cards: its image, its title and its key.
 */
public final class LeitnerBox {
    public final int image;
    public final String name;
    public final String englishName;

    public LeitnerBox(int image, String englishName) {
        this.image = image;
        this.englishName = englishName;
        this.name = CategoryData.categoryTitles[Arrays.asList(CategoryData.categoryKeys).indexOf(englishName)];
    }
}

package entity;

/**
 * A flashcard from the server; extra is its category.
 */
public final class FlashcardItem {
    public final int id;
    public final String question;
    public final String answer;
    public final String extra;

    public FlashcardItem(int id, String question, String answer, String extra) {
        this.id = id;
        this.question = question;
        this.answer = answer;
        this.extra = extra;
    }
}

package model;

/**
 * A card under review, with the deck it is in.
 */
public final class CardState {
    public final int id;
    public final String question;
    public final String answer;
    public final int box;

    public CardState(int id, String question, String answer, int box) {
        this.id = id;
        this.question = question;
        this.answer = answer;
        this.box = box;
    }
}

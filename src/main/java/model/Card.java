package model;

/**
 * A card of the Leitner table as the card lists show it.
 */
public final class Card {
    public final int id;
    public final String question;
    public final String answer;
    public final String situation;
    public final int box;

    public Card(int id, String question, String answer, String situation, int box) {
        this.id = id;
        this.question = question;
        this.answer = answer;
        this.situation = situation;
        this.box = box;
    }
}

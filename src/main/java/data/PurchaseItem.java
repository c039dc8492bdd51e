/*
 * An immutable record of one package for sale: its id, name, option text and price. The price is
 * kept as text, not as a number.
 */
package data;

/**
 * A package on sale.
 */
public final class PurchaseItem {
    public final int id;
    public final String name;
    public final String options;
    public final String price;

    public PurchaseItem(int id, String name, String options, String price) {
        this.id = id;
        this.name = name;
        this.options = options;
        this.price = price;
    }
}

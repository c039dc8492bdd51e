package app.db;

/**
 * One of the share management listeners that SharePurchaseAdapter holds.
 */
public interface ShareHandler {
}

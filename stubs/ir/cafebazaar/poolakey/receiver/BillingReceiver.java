/*
 * Stand-in for the app store's billing client library (it can't be had here; no store is
 * installed): the receiver of the store's broadcasts: a lock and the listeners waiting on it.
 */
package ir.cafebazaar.poolakey.receiver;

import java.util.ArrayList;
import java.util.List;

public final class BillingReceiver {
    public static final Object a = new Object();
    public static final List<q2.b_2> b = new ArrayList<>();
}

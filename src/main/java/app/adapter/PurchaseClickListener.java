/*
 * Maps the clicked item's id to a package id: 1, 2 and 3 give the riazi, ensani and tajrobi ids.
 * It passes that id to SharePurchaseAdapter.startPurchase. Any other id returns without starting a
 * purchase. PackageResultHandler matches these same strings when the result comes back.
 */
package app.adapter;

import android.util.Log;
import android.view.View;

import data.PurchaseItem;

public final class PurchaseClickListener implements View.OnClickListener {
    public final SharePurchaseAdapter activity;
    public final PurchaseItem purchaseItem;

    @Override
    public final void onClick(View view) {
        SharePurchaseAdapter activity = this.activity;
        Log.e("paymentConnection", activity.connection.a.toString());
        Log.e("Button_buy", Integer.toString(this.purchaseItem.id));
        String str;
        int id = this.purchaseItem.id;
        if (id == 1) {
            str = "12riazi_package_account";
        } else if (id == 2) {
            str = "12ensani_package_acount";
        } else if (id == 3) {
            str = "12tajrobi_package_account";
        } else {
            return;
        }
        SharePurchaseAdapter.startPurchase(activity, str);
    }

    public PurchaseClickListener(SharePurchaseAdapter activity, PurchaseItem purchaseItem) {
        this.activity = activity;
        this.purchaseItem = purchaseItem;
    }
}

/*
 * Stand-in for the app store's billing client library (it can't be had here; no store is
 * installed): the store's in-app billing service interface.
 */
package com.android.vending.billing;

import android.os.Bundle;
import android.os.RemoteException;

public interface IInAppBillingService {
    int consumePurchase(int apiVersion, String packageName, String purchaseToken) throws RemoteException;

    Bundle getFeatureConfig() throws RemoteException;

    Bundle checkTrialSubscription(String packageName) throws RemoteException;
}

/*
 * Serves two separate jobs, chosen by the mode that the constructors set: billing dispatch for
 * instances built from a Context, and emoji support for an EditText in mode 3. In the billing
 * modes, target holds the Context, whose package name is sent to the billing service. In those
 * modes, callback holds the config, which function casts to dispatch.ResultCallback so it can
 * queue one result task for each outcome. In mode 3, callback holds the EditText and target holds
 * an EmojiEditText wrapper, which wrapKeyListener, wrapInputConnection and updateEnabled cast and
 * use. loadAttributes reads the enabled flag from the styled attributes and passes it to
 * updateEnabled.
 */
package app.billing2;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

import com.android.vending.billing.IInAppBillingService;

import common.CategoryData;

import emoji.EmojiEditText;
import emoji.EmojiInputConnection;
import emoji.EmojiKeyListener;
import emoji.EmojiState;

import entity.TrialInfo;

import ir.cafebazaar.poolakey.billing.BillingFunction;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import query.PurchaseError;
import query.PurchaseRequest;

import requests.BillingRequestBase;

import util.ObjectsUtil;

import trial.SubscriptionRequest;
import trial.SubscriptionStateError;
import trial.TrialCheckError;
import trial.TrialCheckFailure;
import trial.TrialCheckTask;

public final class BillingRequestHandler implements BillingFunction {
    /**
     * Selects the branch in function: 0 is consume, 1 is purchase, and any other value is the
     * trial-subscription check; 3 marks the emoji-helper form.
     */
    public final int mode;
    public final Object target;
    public final Object callback;


    /**
     * Both switch arms store the same values, so every mode passed here ends with target as the
     * non-null context and callback as the config that function later casts to
     * dispatch.ResultCallback.
     */
    public BillingRequestHandler(Context context, dispatch.BillingConfig billingConfig, int mode) {
        this.mode = mode;
        switch (mode) {
            default:
                ObjectsUtil.checkNotNull(context, "context");
                this.target = context;
                this.callback = billingConfig;
                break;
            case 2:
                ObjectsUtil.checkNotNull(context, "context");
                this.target = context;
                this.callback = billingConfig;
                break;
        }
    }

    /**
     * Number key listeners are returned unchanged, an EmojiKeyListener is not wrapped twice, and
     * null stays null; any other listener is wrapped in an EmojiKeyListener. The helper is
     * dereferenced first, so a null helper throws before any wrapping.
     */
    public KeyListener wrapKeyListener(KeyListener keyListener) {
        if (!(keyListener instanceof NumberKeyListener)) {
            EmojiEditText.Helper emojiEditTextHelper = ((EmojiEditText) target).helper;
            emojiEditTextHelper.getClass();
            if (!(keyListener instanceof EmojiKeyListener)) {
                keyListener = keyListener == null ? null : new EmojiKeyListener(keyListener);
            }
        }
        return keyListener;
    }

    /**
     * Returns null for a null connection and reuses an existing EmojiInputConnection; otherwise it
     * wraps the connection around the helper's edit text and the given EditorInfo.
     */
    public InputConnection wrapInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        EmojiEditText emojiEditText = (EmojiEditText) target;
        if (inputConnection == null) {
            emojiEditText.getClass();
            return null;
        }
        EmojiEditText.Helper emojiEditTextHelper = emojiEditText.helper;
        emojiEditTextHelper.getClass();
        if (!(inputConnection instanceof EmojiInputConnection)) {
            inputConnection = new EmojiInputConnection(emojiEditTextHelper.editText, inputConnection, editorInfo);
        }
        return inputConnection;
    }

    /**
     * Does nothing when the flag already matches. On a change, it first unregisters any pending
     * EmojiCompat init callback so that callback is no longer called. It then stores the flag and,
     * when enabling, reprocesses the current text with EmojiCompat's present load state.
     */
    public void updateEnabled(boolean enabled) {
        EmojiState emojiState = ((EmojiEditText) target).helper.emojiState;
        if (emojiState.enabled != enabled) {
            if (emojiState.initCallback != null) {
                EmojiCompat emojiCompat = EmojiCompat.get();
                emojiCompat.getClass();
                CategoryData.checkNotNull(emojiState.initCallback, "initCallback cannot be null");
                // EmojiCompat removes it under its own write lock.
                emojiCompat.unregisterInitCallback(emojiState.initCallback);
            }
            emojiState.enabled = enabled;
            if (emojiState.enabled) {
                EmojiState.processTextOnEnabled(
                        emojiState.editText,
                        EmojiCompat.get().getLoadState());
            }
        }
    }

    /**
     * Runs one billing call on the given service and reports the outcome by queueing a task on the
     * ResultCallback held in callback. The request is cast to the type its mode expects, so a
     * request of another type throws ClassCastException.
     */
    @Override
    public void function(IInAppBillingService billingService, BillingRequestBase billingRequestBase) {
        Integer num = null;

        switch (mode) {
            case 0:
                BillingRequest billingRequest = (BillingRequest) billingRequestBase;
                ObjectsUtil.checkNotNull(billingService, "billingService");
                ObjectsUtil.checkNotNull(billingRequest, "request");
                try {
                    int responseCode = billingService.consumePurchase(3, ((Context) target).getPackageName(), null);
                    // Code 0 sets num and queues ConsumeFollowupTask below; any other code queues
                    // ConsumeSuccessTask instead, so only one of the two tasks is queued per call.
                    if (responseCode == 0) {
                        num = Integer.valueOf(responseCode);
                    } else {
                        ((dispatch.ResultCallback) this.callback).execute(new ConsumeSuccessTask(billingRequest, billingService));
                    }
                    if (num != null) {
                        num.intValue();
                        ((dispatch.ResultCallback) this.callback).execute(new ConsumeFollowupTask(billingRequest, billingService));
                    }
                } catch (RemoteException e) {
                    ((dispatch.ResultCallback) this.callback).execute(new ConsumeErrorTask(billingRequest, e));
                }
                return;
            case 1:
                PurchaseRequest purchaseRequest = (PurchaseRequest) billingRequestBase;
                ObjectsUtil.checkNotNull(billingService, "billingService");
                ObjectsUtil.checkNotNull(purchaseRequest, "request");
                try {
                    // never runs; keeps the RemoteException handler below valid
                    if (false) {
                        throw (RemoteException) null;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("ITEM_ID_LIST", new ArrayList(null));
                    ((Context) target).getPackageName();
                } catch (RemoteException e) {
                    ((dispatch.ResultCallback) this.callback).execute(new PurchaseError(purchaseRequest, e));
                    return;
                }
                throw null;
            default:
                SubscriptionRequest subscriptionRequest = (SubscriptionRequest) billingRequestBase;
                ObjectsUtil.checkNotNull(billingService, "billingService");
                ObjectsUtil.checkNotNull(subscriptionRequest, "request");
                try {
                    Bundle featureConfig = billingService.getFeatureConfig();
                    // A null feature bundle or a missing flag counts as unsupported.
                    boolean trialSupported = featureConfig != null && featureConfig.getBoolean("INTENT_TRIAL_SUBSCRIPTION_SUPPORT", false);
                    if (trialSupported) {
                        Bundle checkTrialSubscription = billingService.checkTrialSubscription(((Context) target).getPackageName());
                        if (checkTrialSubscription != null) {
                            dispatch.ResultCallback resultCallback = (dispatch.ResultCallback) this.callback;
                            // A response code other than 0 queues SubscriptionStateError; setting
                            // the bundle to null skips every later step.
                            if (!ObjectsUtil.equal(checkTrialSubscription.get("RESPONSE_CODE"), 0)) {
                                resultCallback.execute(new SubscriptionStateError(resultCallback));
                                checkTrialSubscription = null;
                            }
                            if (checkTrialSubscription != null) {
                                dispatch.ResultCallback dataCallback = (dispatch.ResultCallback) this.callback;
                                // Without the data key, TrialCheckError is queued and processing
                                // stops in the same way.
                                if (!checkTrialSubscription.containsKey("CHECK_TRIAL_SUBSCRIPTION_DATA")) {
                                    dataCallback.execute(new TrialCheckError(dataCallback));
                                    checkTrialSubscription = null;
                                }
                                if (checkTrialSubscription != null) {
                                    TrialInfo trialInfo = null;
                                    String trialData = checkTrialSubscription.getString("CHECK_TRIAL_SUBSCRIPTION_DATA");
                                    // A null data string leaves trialInfo null, and the method
                                    // returns without queueing anything. Missing JSON fields fall
                                    // back to the org.json defaults, so {"trialPeriodDays":7}
                                    // gives TrialInfo(false, 7).
                                    if (trialData != null) {
                                        JSONObject trialJson = new JSONObject(trialData);
                                        trialInfo = new TrialInfo(trialJson.optBoolean("isAvailable"), trialJson.optInt("trialPeriodDays"));
                                    }
                                    if (trialInfo != null) {
                                        ((dispatch.ResultCallback) this.callback).execute(new TrialCheckTask(trialInfo, subscriptionRequest, billingService));
                                        return;
                                    }
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    }
                } catch (RemoteException e) {
                    ((dispatch.ResultCallback) this.callback).execute(new TrialCheckFailure(subscriptionRequest, e));
                    return;
                } catch (JSONException e) {
                    // A malformed data string therefore leaves function as a JSONException instead
                    // of being reported through the callback.
                    throw sneakyThrow(e);
                }
                throw null;
        }
    }

    /**
     * Emoji-helper form: mode 3, with the EditText kept in callback for reading attributes and its
     * EmojiEditText wrapper kept in target for the emoji methods.
     */
    public BillingRequestHandler(EditText editText) {
        this.mode = 3;
        this.callback = editText;
        this.target = new EmojiEditText(editText);
    }

    public void loadAttributes(AttributeSet attributeSet, int defStyleAttr) {
        // Index 14 of CategoryData.editTextAttrs is read as the enabled flag, which defaults to
        // true when the attribute has no value.
        TypedArray attributes = ((EditText) this.callback).getContext().obtainStyledAttributes(attributeSet, CategoryData.editTextAttrs, defStyleAttr, 0);
        boolean enabled = true;
        try {
            if (attributes.hasValue(14)) {
                enabled = attributes.getBoolean(14, true);
            }
        } finally {
            // Recycled in finally, so the TypedArray is released even if reading throws, and
            // before updateEnabled runs.
            attributes.recycle();
        }
        updateEnabled(enabled);
    }

    // Rethrows a checked exception unchanged without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

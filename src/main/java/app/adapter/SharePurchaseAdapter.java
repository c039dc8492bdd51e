/*
 * Lists purchasable share packages and wires each row's subscribe button to an in-app payment
 * flow. The constructor decrypts a stored preference with a key from the Android keystore and uses
 * it to build the billing object. Every bind rebuilds a billing connection: it tries to bind the
 * Bazaar in-app billing service and, if that fails, installs a pending fallback that may send a
 * support-check broadcast. The result is stored in the connection field. startPurchase registers
 * result launchers on the given registry and starts a purchase for a SKU. connectPayment queues a
 * share request carrying the saved phone number.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Typeface;
import android.os.Build;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.PurchaseRequest;
import app.db.ShareCallback;
import app.db.ShareHandler;
import app.db.ShareListener;
import app.network.NetworkQueue;

import com.example.bist.R;

import data.PurchaseItem;

import ir.cafebazaar.poolakey.receiver.BillingReceiver;

import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;

import model.Keys;

import security.SecureStorage;
import security.SecureStorageKeys;

import util.ObjectsUtil;

public final class SharePurchaseAdapter extends RecyclerView.Adapter<SharePurchaseAdapter.ShareViewHolder> {
   /**
    * Rows in display order; the element at a position supplies the name, options and price texts
    * and the item handed to PurchaseClickListener.
    */
   public final List<PurchaseItem> items;
   public final o2.h_2 billing;
   public final android.content.Context context;
   /**
    * Replaced on every onBindViewHolder, so it holds the connection built for the most recently
    * bound row.
    */
   public w2.g_2 connection;
   public ShareCallback connectionListener;
   public ShareHandler purchaseListener;
   public ShareListener consumeListener;
   /**
    * Used only by startPurchase, which registers two launchers on it without a lifecycle owner.
    */
   public final ActivityResultRegistry registry;

   public SharePurchaseAdapter(@NonNull android.content.Context context, @NonNull ArrayList items, @NonNull ActivityResultRegistry registry) {
      super();
      this.context = context;
      this.items = items;
      this.registry = registry;
      // The preference is read and decrypted synchronously here, so the keystore entry and its
      // stored IV must exist before the adapter is created; any keystore or cipher failure
      // surfaces as a RuntimeException that aborts construction.
      SecureStorage storage = new SecureStorage(new SecureStorageKeys.KeyMaterial(this.decryptPreference("seventhone")));
      this.billing = new o2.h_2(this.context, storage);
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @NonNull
   @Override
   public SharePurchaseAdapter.ShareViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      View itemView = LayoutInflater.from(parent.getContext())
         .inflate(R.layout.shares_cast, parent, false);
   
      return new SharePurchaseAdapter.ShareViewHolder(itemView);
   }

   @Override
   public void onBindViewHolder(@NonNull SharePurchaseAdapter.ShareViewHolder holder, int position) {
      PurchaseItem item = this.items.get(position);
      holder.nameText.setText(item.name);
      holder.optionsText.setText(item.options);
      holder.priceText.setText(item.price);
            
      o2.h_2 localBilling = this.billing;
            
      // The callback is given the new connection object before the components record it and before
      // any binding is attempted.
      ConnectionCallback internalCallback = new ConnectionCallback(this);
      localBilling.getClass();
            
      o2.f_2 components = localBilling.a;
      components.getClass();
            
      o2.c_2 binder = new o2.c_2(components);
      w2.g_2 connection = new w2.g_2(binder);
            
      internalCallback.d(connection);
            
      // The components must hold this connection before the steps below, which read it back and
      // throw IllegalArgumentException if it is null.
      components.a = connection;
            
      // This object is later passed to bindService as the ServiceConnection; it stays the active
      // interface only if that bind succeeds, otherwise the pending object replaces it.
      q2.d_2 newConnection = new q2.d_2(
               components.d,
               components.k,
               components.f,
               components.e,
               components.g,
               components.h,
               components.j,
               new o2.d_2(components)
        );
            
      q2.a_2 connectionInterface = newConnection;
            
      q2.c_2 pending = new q2.c_2(
              components.e,
              components.g
        );

        // Re-reads the components' context and connection; a null connection becomes an
        // IllegalArgumentException with a fixed message.
        Context ctx = components.d;
        w2.g_2 conn = components.a;

        if (conn == null) {
            IllegalArgumentException e =
                new IllegalArgumentException("Required value was null.".toString());
            throw e;
        }

        ObjectsUtil.checkNotNull(ctx, "context");

        // Weak references mean holding newConnection does not keep the connection or context from
        // being garbage-collected.
        newConnection.c = new WeakReference<>(conn);
        newConnection.d = new WeakReference<>(ctx);

        // Try binding to Bazaar's in-app billing service first
        Intent bindIntent = new Intent("ir.cafebazaar.pardakht.InAppBillingService.BIND");
        bindIntent.setPackage("com.farsitel.bazaar");
        bindIntent.setClassName(
                "com.farsitel.bazaar",
                "com.farsitel.bazaar.inappbilling.service.InAppBillingService"
        );

        Collection services = ctx.getPackageManager().queryIntentServices(bindIntent, 0);

        // canBind is false when no installed service matches the explicit package and class. In
        // that case, or when a1.z_2.F(ctx) is false, an object is passed to the connection's c
        // handler and bindIntent is set to null, so bindService is skipped and bound stays false.
        boolean canBind = services != null && !services.isEmpty();

        if (!canBind) {
            ((h3.l_2) conn.c).d(new z2.a_2(0));
            bindIntent = null;
        }

        boolean bound = false;

        if (bindIntent != null && !a1.z_2.F(ctx)) {
            ((h3.l_2) conn.c).d(new z2.a_2(0));
            bindIntent = null;
        }

        if (bindIntent != null) {
            try {
                // Flag 1 is Context.BIND_AUTO_CREATE, which creates the service if needed. A
                // SecurityException is handed to the connection's handler instead of propagating,
                // leaving bound false.
                bound = ctx.bindService(bindIntent, newConnection, 1);
            } catch (SecurityException ex) {
                ((h3.l_2) conn.c).d(ex);
            }
        }

        // Every path that skips or fails the bind ends here, so the pending object becomes the
        // components' interface instead of newConnection.
        if (!bound) {
            // Bazaar نصب نیست یا bind شکست خورد
            // Pending supported-check
            Context ctx2 = components.d;
            w2.g_2 conn2 = components.a;

            if (conn2 == null) { // Required value was null.
                IllegalArgumentException e =
                        new IllegalArgumentException("Required value was null.".toString());
                throw e;
            }

            ObjectsUtil.checkNotNull(ctx2, "context");

            pending.a = new WeakReference<>(conn2);
            pending.b = new WeakReference<>(ctx2);

            // The version lookup and broadcast happen only when a1.z_2.F(ctx2) is true; otherwise
            // pending is installed without sending anything.
            if (a1.z_2.F(ctx2)) {

                PackageInfo info = null;
                try {
                    // A missing package throws NameNotFoundException, which the catch absorbs,
                    // leaving info null and the version 0.
                    info = ctx2.getPackageManager().getPackageInfo("com.farsitel.bazaar", 0);
                } catch (Exception ex) {
                    // Bazaar package info unavailable; treated as version 0
                }

                long versionCode;
                if (info != null) {
                    // getLongVersionCode exists from API 28; older releases only have the int
                    // versionCode field.
                    if (Build.VERSION.SDK_INT >= 28) {
                        versionCode = info.getLongVersionCode();
                    } else {
                        versionCode = info.versionCode;
                    }
                } else {
                    versionCode = 0L;
                }

                // Example: version 801302 registers the listener and sends the broadcast; 801301
                // or any lower positive version passes a z2.b_2 object to the connection's
                // handler; 0 does neither.
                if (versionCode > 801301L) {
                    q2.b_2 listener = new q2.b_2(pending);
                    pending.c = listener;

                    // The listener is added to BillingReceiver.b inside a block synchronized on
                    // BillingReceiver.a, so the add is exclusive with any other block locking the
                    // same object.
                    synchronized (BillingReceiver.a) {
                        BillingReceiver.b.add(listener);
                    }

                    Intent supportIntent =
                            pending.c(); // تابع سازنده Intent
                    supportIntent.setAction("com.farsitel.bazaar.billingSupport");

                    // The broadcast is sent through the weakly held context; if that context has
                    // already been collected, nothing is sent.
                    Reference contextRef = pending.b;
                    if (contextRef != null) {
                        Context ctxSend = (Context) contextRef.get();
                        if (ctxSend != null) {
                            ctxSend.sendBroadcast(supportIntent);
                        }
                    }

                } else if (versionCode > 0) {
                    ((h3.l_2) conn2.c).d(new z2.b_2(0));
                }
            }

            // حالت pending همان connection فعلی است
            connectionInterface = pending;
        }

        // Whichever object was chosen, the bound service connection or the pending fallback, is
        // set on the components before the connection is published to this adapter.
        components.c = connectionInterface;

        // ذخیره مرجع اصلی
        w2.g_2 finalConn = components.a;

        if (finalConn == null) {
            IllegalArgumentException e =
                    new IllegalArgumentException("Required value was null.".toString());
            throw e;
        }

        // Overwritten on every bind, so after scrolling it refers to the connection made for the
        // last row bound.
        SharePurchaseAdapter.this.connection = finalConn;

      Log.e("paymentConnection", SharePurchaseAdapter.this.connection.a.toString());
      // A new listener per bind means a recycled holder's button refers to the item now at this
      // position.
      holder.subscribeButton.setOnClickListener(new PurchaseClickListener(this, item));
   }

   /**
    * Takes the adapter explicitly and reuses the billing object built in its constructor; the
    * purchase request carries only the SKU.
    */
   public static void startPurchase(SharePurchaseAdapter thisRef, String skuId) {
        PurchaseRequest purchaseRequest = new PurchaseRequest(skuId);
        ServiceInitializer internalCallback = new ServiceInitializer(thisRef);
        o2.h_2 billing = thisRef.billing;
        billing.getClass();
        ActivityResultRegistry registry = thisRef.registry;
        ObjectsUtil.checkNotNull(registry, "registry");
        o2.f_2 components = billing.a;
        components.getClass();
        o2.a_2 owner = new o2.a_2(components, internalCallback);
        ActivityResultContracts.StartActivityForResult resultContract = new ActivityResultContracts.StartActivityForResult();
        o2.i_2 resultHandler = new o2.i_2(owner);
        // Both launchers are registered under the same key "payment_service_key" with the overload
        // that takes no lifecycle owner, so they stay registered until unregister is called on
        // them.
        ActivityResultLauncher resultLauncher = registry.register("payment_service_key", resultContract, new o2.k_2(resultHandler));
        ActivityResultContracts.StartIntentSenderForResult intentContract = new ActivityResultContracts.StartIntentSenderForResult();
        o2.j_2 intentHandler = new o2.j_2(owner);
        ActivityResultLauncher intentLauncher = registry.register("payment_service_key", intentContract, new o2.k_2(intentHandler));
        // The launchers must be stored on the components before the purchase call that follows,
        // which receives the request and the ServiceInitializer callback.
        components.b = new o2.l_2(resultLauncher, intentLauncher);
        components.b("purchase", new o2.b_2(components, purchaseRequest, internalCallback));
   }

   /**
    * Builds a ShareRequest from the API key, the SKU, the extra info text and the stored phone
    * number, then queues it on the NetworkQueue obtained with the application context.
    */
   public static void connectPayment(SharePurchaseAdapter thisRef, String sku, String info) {
      String apiKey = Keys.INSTANCE.apiKey();
      ShareResponseListener responseListener = new ShareResponseListener(thisRef, sku);
      ShareErrorListener errorListener = new ShareErrorListener(thisRef);
      // The phone number is read under "tel" from the "phonenumber" preferences; if none has been
      // saved, the placeholder label given to getString is sent in its place.
      ShareRequest request = new ShareRequest(thisRef, apiKey, responseListener, errorListener, thisRef.context.getSharedPreferences("phonenumber", Context.MODE_PRIVATE).getString("tel", "ورود/ثبت نام"), sku, info);
      NetworkQueue.getInstance(thisRef.context.getApplicationContext()).add(request);
   }

   public final class ShareViewHolder extends RecyclerView.ViewHolder {
      public final TextView nameText;
      public final TextView optionsText;
      public final TextView priceText;
      public final Button subscribeButton;

      /**
       * Looks up the row views once; the three text views get the asset font, while the subscribe
       * button keeps its layout typeface.
       */
      public ShareViewHolder(@NonNull View itemView) {
         super(itemView);
         Typeface vazir = Typeface.createFromAsset(itemView.getContext().getAssets(), "fonts/Vazir-Medium-FD-WOL.ttf");
         TextView nameView = (TextView)itemView.findViewById(R.id.nameofallshare);
         nameView.setTypeface(vazir);
         this.nameText = nameView;
         TextView optionsView = (TextView)itemView.findViewById(R.id.options);
         optionsView.setTypeface(vazir);
         this.optionsText = optionsView;
         TextView priceView = (TextView)itemView.findViewById(R.id.priceofshare);
         priceView.setTypeface(vazir);
         this.priceText = priceView;
         this.subscribeButton = (Button)itemView.findViewById(R.id.button_subscribeButton);
      }
   }

   /**
    * Decrypts the "leitner" preference entry named by option with AES/CBC/PKCS7Padding. It uses
    * the AndroidKeyStore key whose alias comes from Keys.INSTANCE.isac() and the IV stored
    * Base64-encoded under "date" plus the option name. The plaintext bytes become a String in the
    * platform default charset. Each checked keystore or cipher exception is wrapped in
    * RuntimeException, and an absent entry returns the fixed text "eror" instead.
    */
   public final String decryptPreference(String option) {
      SharedPreferences sharedPreferences = this.context.getSharedPreferences("leitner", Context.MODE_PRIVATE);
      String encryptedOption = sharedPreferences.getString(option, null);
      if (encryptedOption != null) {
         try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            // AndroidKeyStore must be loaded before use; it has no stream to read, so null is
            // passed.
            keyStore.load(null);
            Key key = keyStore.getKey(Keys.INSTANCE.isac(), null);
            byte[] cipherText = Base64.decode(encryptedOption, Base64.DEFAULT);
            // Example: for option "seventhone" the IV is read from the key "dateseventhone".
            byte[] iv = Base64.decode(sharedPreferences.getString("date" + option, null), Base64.DEFAULT);
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            cipher.init(Cipher.DECRYPT_MODE, key, ivParameterSpec);
            // doFinal removes the PKCS7 padding; a mismatched key or IV usually breaks the padding
            // check and raises BadPaddingException.
            byte[] decryptCipherText = cipher.doFinal(cipherText);
            return new String(decryptCipherText);
         } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
         } catch (NoSuchPaddingException e) {
            throw new RuntimeException(e);

         } catch (IllegalBlockSizeException e) {
            throw new RuntimeException(e);
         } catch (BadPaddingException e) {
            throw new RuntimeException(e);
         } catch (InvalidKeyException e) {
            throw new RuntimeException(e);
         } catch (UnrecoverableKeyException e) {
            throw new RuntimeException(e);
         } catch (KeyStoreException e) {
            throw new RuntimeException(e);
         } catch (CertificateException e) {
            throw new RuntimeException(e);
         } catch (IOException e) {
            throw new RuntimeException(e);
         } catch (InvalidAlgorithmParameterException e) {
            throw new RuntimeException(e);
         }

      } else {
          return "eror";
      }


   }
}

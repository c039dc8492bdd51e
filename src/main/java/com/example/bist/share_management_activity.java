/*
 * Shows the user's active subscriptions and the purchasable ones in two vertical lists, filled by
 * two server requests that onCreate queues once and the retry button queues again. Each request
 * sends the stored phone number, a decrypted preference value and the device maker plus model.
 * Each reply has its first character dropped and the rest parsed as a JSON array, one row per
 * element. loadActiveShares also appends shares saved in the local "shareprefrence" file, and a
 * reply ending in a fixed rejection text wipes stored login data and returns to login. Parse or
 * network failures reveal the retry layout, whose button clears both lists before reloading.
 */
package com.example.bist;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ActiveSharesAdapter;
import app.adapter.SharePurchaseAdapter;

import base.BaseActivity;

import billing.BillingConfig;
import billing.BillingHelper;

import app.network.CallbackContract;

import app.db.CategoryFragment;
import app.db.ShareCloseListener;
import app.db.ShareManagementCallbacks;

import data.ActiveShare;
import data.PurchaseItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import model.Keys;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.network.NetworkQueue;

import request.ApiRequest;

import security.SecureStorage;
import security.SecureStorageKeys;

import util.ObjectsUtil;

public class share_management_activity extends BaseActivity {
    public final CategoryFragment categoryFragment = new CategoryFragment();
    /**
     * Rows behind activeSharesAdapter. loadActiveShares appends to it, and only the retry button
     * empties it, just before it reloads.
     */
    public final ArrayList activeShares = new ArrayList();
    /**
     * Rows behind sharePurchaseAdapter, appended by loadPurchaseItems one element at a time.
     */
    public final ArrayList purchaseItems = new ArrayList();
    /**
     * Built in onCreate from the decrypted "seventhone" preference value; in this class it is only
     * passed to a null check.
     */
    public SecureStorage secureStorage;

    public ProgressDialog progressDialog;
    public RecyclerView activeSharesRecycler;
    public RecyclerView allSharesRecycler;

    // 各種モジュールの保持用
    public ActiveSharesAdapter activeSharesAdapter;
    public SharePurchaseAdapter sharePurchaseAdapter;

    public Button tryAgainButton;
    /**
     * Retry layout: hidden in onCreate, shown by a failed parse or network error in either load,
     * and hidden again by the retry button.
     */
    public LinearLayout notConnectLayout;
    /**
     * Made visible after both loads are queued. The purchase reply hides it on success or failure,
     * the active-shares reply hides it only in the rejected-session branch, and both error
     * listeners hide it.
     */
    public ProgressBar progressBar;
    public TextView toolbarTitle;

    public share_management_activity() {
        new ArrayList();
    }

    // シェア情報ペイロードを生成しアクティブシェア一覧を更新
    public final void loadActiveShares() {
        // Falls back to a fixed placeholder text when no phone is saved, and that text is then
        // sent as the "phone" parameter.
        String userPhone = getApplicationContext().getSharedPreferences("phonenumber", Context.MODE_PRIVATE).getString("tel" , "ورود/ثبت نام");
        final CallbackContract.ResponseListener successListener = new CallbackContract.ResponseListener() {
            @Override
            public final void onResponse(Object obj) {
                String valueStr = (String) obj;
                // A reply ending with this fixed text is treated as a rejected session; because
                // endsWith is used, any text before it is ignored.
                if (valueStr.endsWith("درخواست غیر مجاز")) {
                    Log.e("Log", "1");
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(), R.string.relog, Toast.LENGTH_LONG).show();
                    final SharedPreferences.Editor editorPhone = getSharedPreferences("phonenumber", Context.MODE_PRIVATE).edit();
                    editorPhone.clear();
                    // commit writes synchronously, so both preference files are already empty when
                    // the login screen starts.
                    editorPhone.commit();
                    final SharedPreferences.Editor editorShare = getSharedPreferences("shareprefrence", Context.MODE_PRIVATE).edit();
                    editorShare.clear();
                    editorShare.commit();
                    final Intent loginIntent = new Intent(share_management_activity.this, login.class);
                    startActivity(loginIntent);
                    // finishAffinity closes this activity and the ones under it with the same
                    // affinity, so Back cannot return to a logged-out screen.
                    finishAffinity();
                } else {
                    Log.e("Log", "2");

                    // 取得可能な全シェアキー
                    final String[] shareKeys = {"12tajrobi", "12ensani", "12riazi"};

                    // レスポンスから先頭文字を除去
                    final String payload = valueStr.substring(1);
                    try {
                        final JSONArray items = new JSONArray(payload);
                        for (int i = 0; i < items.length(); i++) {
                            final JSONObject item = items.getJSONObject(i);
                            final String rawShare = item.getString("share");
                            final String rawEnd = item.getString("end");
                            Log.e("log", "9");
                            int shareIndex = -1;
                            // Maps the server code to an index. Any other code leaves -1, which
                            // matches no case in the next switch, so displayName keeps the raw
                            // text. For example, "12riazi" gives 2, while an unknown "foo" is
                            // shown as "foo".
                            switch (rawShare) {
                                case "12ensani":
                                    shareIndex = 1;
                                    break;
                                // The server can send the no-share text as a share value; it maps
                                // to index 3 and is shown with that same text.
                                case "هیچ اشتراک فعالی وجود ندارد":
                                    shareIndex = 3;
                                    break;
                                case "12tajrobi":
                                    shareIndex = 0;
                                    break;
                                case "12riazi":
                                    shareIndex = 2;
                                    break;
                            }

                            // シェアIDから表示文字列を決定
                            String displayName = rawShare;
                            switch (shareIndex) {
                                case 0:
                                    displayName = "اشتراک دوازدهم علوم تجربی";
                                    break;
                                case 1:
                                    displayName = "اشتراک دوازدهم علوم انسانی";
                                    break;
                                case 2:
                                    displayName = "اشتراک دوازدهم ریاضی و فیزیک";
                                    break;
                                case 3:
                                    displayName = "هیچ اشتراک فعالی وجود ندارد";
                                    break;
                            }

                            // アクティブシェア情報をリストへ追加しUIを更新
                            activeShares.add(new ActiveShare(displayName, rawEnd, item.getString("token")));
                            activeSharesAdapter.notifyDataSetChanged();
                        }
                        Log.e("Log", "7");
                    } catch (final JSONException jsonEx) {
                        jsonEx.printStackTrace();
                        // A parse failure does not skip the stored-share loop below; it still
                        // runs.
                        notConnectLayout.setVisibility(View.VISIBLE);
                    }

                    // SharedPreferences に保存されたシェア情報を補完
                    for (int k = 0; k < 3; k++) {
                        final android.content.SharedPreferences shareStore =
                                getApplicationContext().getSharedPreferences("shareprefrence", Context.MODE_PRIVATE);

                        // Keys are "name" plus the share key, for example "name12riazi". A missing
                        // or empty name skips that share.
                        if (shareStore.getString("name" + shareKeys[k], "").equals("")) {
                            Log.e("salam", "bro");
                        } else {
                            // 保存済みの名前とトークンを利用しアクティブシェア一覧へ追加
                            activeShares.add(new ActiveShare(
                                    shareStore.getString("name" + shareKeys[k], null),
                                    null,
                                    shareStore.getString("token" + shareKeys[k], null)
                            ));
                            activeSharesAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        };

        // ネットワークエラー発生時ハンドラ
        final CallbackContract.ErrorListener errorListener = new CallbackContract.ErrorListener() {
            @Override
            public final void onError() {
                // Besides a reply that fails to parse, this is the only path that shows the retry
                // layout for this request. The success path leaves the progress bar as it is.
                Toast.makeText(share_management_activity.this, "خطا در اتصال", Toast.LENGTH_LONG).show();
                notConnectLayout.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
        };
        // Sent with Keys.INSTANCE.apiKey() and the two listeners above; getParams supplies the
        // request fields.
        ApiRequest apiRequest = new ApiRequest(Keys.INSTANCE.apiKey(), successListener, errorListener) {
            @Override
            public final Map<String, String> getParams() {
                final HashMap params = new HashMap();
                // The "param" value comes from the decrypted "thirdone" preference;
                // loadPurchaseItems sends "forthone" here and the same other two fields.
                params.put("param", CategoryFragment.getDecryptedPreference(getApplicationContext(), "thirdone"));
                params.put("phone", userPhone);
                final StringBuilder buildModel = new StringBuilder();
                buildModel.append(Build.MANUFACTURER);
                buildModel.append(Build.MODEL);
                // Maker and model are joined without a separator; for example, "Google" and "Pixel
                // 7" give "GooglePixel 7".
                params.put("model", buildModel.toString());
                return params;
            }
        };
        // This only queues the request. Rows appear later in the listeners, so the method returns
        // before any are added.
        NetworkQueue.getInstance(getApplicationContext()).add(apiRequest);
    }

    // 購入アイテム情報をサーバーから取得し一覧を構築
    public final void loadPurchaseItems() {
        //recieve purchase items
        final CallbackContract.ResponseListener responseListener = new CallbackContract.ResponseListener() {
            @Override
            public final void onResponse(Object obj) {
                final String str = (String) obj;
                // As in loadActiveShares, the first character is dropped outside the try, so the
                // reply must not be empty.
                final String payload = str.substring(1);

                try {
                    final JSONArray shareRaw = new JSONArray(payload);
                    for(int i = 0; i < shareRaw.length(); ++i) {
                        final JSONObject item = shareRaw.getJSONObject(i);
                        final String itemId = item.getString("id");
                        final String itemName = item.getString("name");
                        final String itemOptions = item.getString("options");
                        final String itemPrice = item.getString("price");

                        // 構築した購入アイテム一覧をリストへ追加しUIを更新
                        final PurchaseItem purchaseItem = new PurchaseItem(Integer.parseInt(itemId), itemName, itemOptions, itemPrice);
                        purchaseItems.add(purchaseItem);
                        sharePurchaseAdapter.notifyDataSetChanged();
                    }
                } catch (final Exception e) {
                    e.printStackTrace();
                    notConnectLayout.setVisibility(View.VISIBLE);
                }

                // Reached after success and after any caught failure, so this reply is what ends
                // the spinner on the normal path.
                progressBar.setVisibility(View.GONE);
            }
        };

        final CallbackContract.ErrorListener errorListener = new CallbackContract.ErrorListener() {
            @Override
            public final void onError() {
                // Unlike the active-shares error listener, this one shows no toast.
                notConnectLayout.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
        };

        // バックグラウンドで購入アイテム一覧取得リクエストを送信
        String phone = getApplicationContext().getSharedPreferences("phonenumber", Context.MODE_PRIVATE).getString("tel" , "ورود/ثبت نام");
        final ApiRequest request = new ApiRequest(Keys.INSTANCE.apiKey(), responseListener, errorListener) {
            @Override
            public final Map<String, String> getParams() {
                HashMap hashMap = new HashMap();
                hashMap.put("param", CategoryFragment.getDecryptedPreference(getApplicationContext(), "forthone"));
                hashMap.put("phone", phone);
                StringBuilder sb = new StringBuilder();
                sb.append(Build.MANUFACTURER);
                sb.append(Build.MODEL);
                hashMap.put("model", sb.toString());
                return hashMap;
            }
        };
        NetworkQueue.getInstance(getApplicationContext()).add(request);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.share_management_layout);
        // The font asset is applied only to the connection-failed text.
        final Typeface typeFace = Typeface.createFromAsset(this.getApplicationContext().getAssets(), "fonts/Vazir-Medium-FD-WOL.ttf");
        this.notConnectLayout = this.findViewById(R.id.notconnect);
        final TextView connectionFailedText = this.findViewById(R.id.conectionfailed);
        connectionFailedText.setTypeface(typeFace);
        this.notConnectLayout.setVisibility(View.GONE);
        this.tryAgainButton = this.findViewById(R.id.tryagain);

        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setTitle(R.string.writingonserver);
        this.progressDialog.setMessage("لطفا منتظر بمانید...");
        this.progressDialog.setCancelable(false);

        Context context = this.getApplicationContext();
        final String key = CategoryFragment.getDecryptedPreference(getApplicationContext(), "seventhone");
        final SecureStorageKeys.KeyMaterial keyMaterial = new SecureStorageKeys.KeyMaterial(key);
        this.secureStorage = new SecureStorage(keyMaterial);
        ObjectsUtil.checkNotNull(context, "context");
        ObjectsUtil.checkNotNull(this.secureStorage, "config");
        // 生成結果は使われない
        new BillingConfig();
        new BillingHelper();

        this.activeSharesRecycler = this.findViewById(R.id.recy_active_shares);
        this.allSharesRecycler = this.findViewById(R.id.recy_all_shares);
        Button subscribeButton = this.findViewById(R.id.button_subscribeButton);
        this.progressBar = this.findViewById(R.id.progressBar_sharemanegment);
        this.toolbarTitle = this.findViewById(R.id.text_toolbar);
        this.getApplicationContext();
        // Both adapters must exist before the two loads at the end of onCreate, because their
        // response listeners call notifyDataSetChanged on them.
        this.activeSharesAdapter = new ActiveSharesAdapter(this.activeShares);

        this.activeSharesRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        this.activeSharesRecycler.setAdapter(this.activeSharesAdapter);

        // This adapter receives the application context, the purchase list and this activity's
        // result registry.
        this.sharePurchaseAdapter = new SharePurchaseAdapter(this.getApplicationContext(), this.purchaseItems, this.getActivityResultRegistry());
        final SharePurchaseAdapter adapter = this.sharePurchaseAdapter;
        // Three separate ShareManagementCallbacks instances, each given this activity, serve as
        // the purchase, consume and connection listeners.
        adapter.purchaseListener = new ShareManagementCallbacks(this);
        adapter.consumeListener = new ShareManagementCallbacks(this);
        adapter.connectionListener = new ShareManagementCallbacks(this);
        this.allSharesRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        this.allSharesRecycler.setAdapter(this.sharePurchaseAdapter);
        this.toolbarTitle.setText("مدیریت اشتراک ها");

        final ImageView toolbarCloseIcon = findViewById(R.id.image_toolbar);
        // Click handling for the close icon is delegated to ShareCloseListener, which receives
        // this activity.
        toolbarCloseIcon.setOnClickListener(new ShareCloseListener(this));
        // Both requests are queued here one after the other without waiting, so their replies are
        // not tied to this call order.
        this.loadPurchaseItems();
        this.loadActiveShares();
        this.progressBar.setVisibility(View.VISIBLE);
        this.tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                progressBar.setVisibility(View.VISIBLE);
                notConnectLayout.setVisibility(View.GONE);
                // Clearing first keeps a retry from duplicating rows. The adapters are told at
                // once, so the lists stay in step even when the requests fail.
                activeShares.clear();
                purchaseItems.clear();
                activeSharesAdapter.notifyDataSetChanged();
                sharePurchaseAdapter.notifyDataSetChanged();
                loadPurchaseItems();
                loadActiveShares();
            }
        });
    }
}

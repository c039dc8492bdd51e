package com.example.bist;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;

import app.db.CategoryFragment;

import base.BaseActivity;

import security.SecureStorage;
import security.SecureStorageKeys;

import util.ObjectsUtil;

/**
 * Sets its layout and builds the billing config, as share management does.
 */
public class waitactivity extends BaseActivity {
    @Override
    @SuppressLint({"MissingInflatedId"})
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.waitactivity);
        // context is read by the config and the null checks below.
        Context context = this.getApplicationContext();
        SecureStorage config = new SecureStorage(new SecureStorageKeys.KeyMaterial(CategoryFragment.getDecryptedPreference(context, "seventhone")));

        ObjectsUtil.checkNotNull(context, "context");
        ObjectsUtil.checkNotNull(config, "config");
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}

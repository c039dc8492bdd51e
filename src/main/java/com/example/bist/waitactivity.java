package com.example.bist;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;

import base.BaseActivity;

import util.ObjectsUtil;

/**
 * Sets its layout, then onCreate never returns normally.
 */
public class waitactivity extends BaseActivity {
    @Override
    @SuppressLint({"MissingInflatedId"})
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.waitactivity);
        // context is read only by the null check below.
        Context context = this.getApplicationContext();

        // config が未指定のため常に例外となる
        ObjectsUtil.checkNotNull(context, "context");
        ObjectsUtil.checkNotNull(null, "config");
        throw null;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}

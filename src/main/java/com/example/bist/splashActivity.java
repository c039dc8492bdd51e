/*
 * Shows the splash layout and, 3000 ms later, opens the login screen and finishes itself. The
 * pending switch is posted on a handler owned by the activity.
 */
package com.example.bist;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;

import base.BaseActivity;

import app.db.CategoryFragment;
import app.db.LeitnerDbHelper;

import net.sqlcipher.database.SQLiteDatabase;

public class splashActivity extends BaseActivity {
    public SQLiteDatabase database;
    /**
     * A no-argument Handler binds to the looper of the thread constructing the activity, which is
     * the main thread, so the posted runnable runs on the UI thread.
     */
    public final Handler handler = new Handler();

    public splashActivity() {
        new CategoryFragment();
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.splash_layout);
        // The delayed runnable is cancelled when the splash is destroyed, so Back during the
        // splash does not open login later.
        handler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                Intent i = new Intent(splashActivity.this, login.class);
                startActivity(i);
                // finish removes the splash from the back stack, so Back from login does not come
                // here.
                finish();
            }
        }, 3000);

        // 生成のみで実行はされない
        new AsyncTask() {
            @Override
            public final Object doInBackground(Object[] objects) {
                LeitnerDbHelper dbHelper = LeitnerDbHelper.getInstance(splashActivity.this);
                database = dbHelper.getReadableDatabase(LeitnerDbHelper.databasePassword);
                return null;
            }
        };
    }

    @Override
    public final void onDestroy() {
        // A null token removes every pending callback and message on this handler, including the
        // delayed login runnable.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}

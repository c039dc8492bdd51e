/*
 * Builds a screen with a toolbar title, a close image whose clicks go to AboutUsCloseListener, and
 * a vertical RecyclerView of RuleItem entries made from three header and text string resources.
 * The RulesAdapter is attached while the list is still empty and filled afterwards.
 */
package com.example.bist;

import app.adapter.RulesAdapter;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;

import app.db.AboutUsCloseListener;

import java.util.ArrayList;

import data.RuleItem;

public class aboutus extends BaseActivity {
    public TextView toolbarTitle;
    public RecyclerView rulesList;
    public RulesAdapter adapter;
    /**
     * Handed to RulesAdapter in onCreate before any entry is added; all three RuleItem additions
     * come after setAdapter.
     */
    public final ArrayList items = new ArrayList();




    @Override
    public final void onCreate(final Bundle savedInstanceState) {



        super.onCreate(savedInstanceState);
        setContentView(R.layout.aboutus);


        rulesList = findViewById(R.id.rules_rcy);
        toolbarTitle = findViewById(R.id.text_toolbar);
        ImageView closeImage = findViewById(R.id.image_toolbar);

        closeImage.setOnClickListener(new AboutUsCloseListener(this));

        toolbarTitle.setText(R.string.aboutustoobar);
        getApplicationContext();
        adapter = new RulesAdapter(items);

        getApplicationContext();
        // Vertical and not reversed, so adapter position 0 is at the top.
        rulesList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rulesList.setAdapter(adapter);

        // Each header is paired with the text of the same number, and notifyDataSetChanged() is called only
        // after all three pairs are added.
        String header1 = getString(R.string.header11);
        String text1 = getString(R.string.text11);
        items.add(new RuleItem(header1, text1));

        String header2 = getString(R.string.header12);
        String text2 = getString(R.string.text12);
        items.add(new RuleItem(header2, text2));

        String header3 = getString(R.string.header13);
        String text3 = getString(R.string.text13);
        items.add(new RuleItem(header3, text3));

        adapter.notifyDataSetChanged();

    }
}

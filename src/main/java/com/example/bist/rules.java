/*
 * Shows the rules and terms as a list of ten header and body pairs read from string resources. The
 * adapter is bound to an empty list first, the items are appended in a fixed order, and then the
 * adapter is told to refresh. The toolbar image closes the screen through RulesCloseListener.
 */
package com.example.bist;

import app.adapter.RulesAdapter;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;

import app.db.RulesCloseListener;

import java.util.ArrayList;

import data.RuleItem;

public class rules extends BaseActivity {
    public TextView titletext;
    public RecyclerView recyclerView;
    public final ArrayList<RuleItem> items = new ArrayList<>();
    public RulesAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rules);

        recyclerView = findViewById(R.id.rules_rcy);
        titletext = findViewById(R.id.text_toolbar);


        ImageView backImage = findViewById(R.id.image_toolbar);
        // The close behaviour lives in RulesCloseListener, which receives this activity.
        backImage.setOnClickListener(new RulesCloseListener(this));

        titletext.setText("قوانین و مقررات");
        // The adapter gets the items list before anything is added; the notifyDataSetChanged call
        // after the adds makes the rows appear.
        adapter = new RulesAdapter(items);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setAdapter(adapter);
        // Logs the first header and body.
        Log.e("rules",  getString(R.string.header1));
        Log.e("rules", getString(R.string.text1));

        // Rows appear in the order they are added. Each rule needs a matching headerN and textN
        // resource.
        items.add(new RuleItem(getString(R.string.header1), getString(R.string.text1)));
        items.add(new RuleItem(getString(R.string.header2), getString(R.string.text2)));
        items.add(new RuleItem(getString(R.string.header3), getString(R.string.text3)));
        items.add(new RuleItem(getString(R.string.header4), getString(R.string.text4)));
        items.add(new RuleItem(getString(R.string.header5), getString(R.string.text5)));
        items.add(new RuleItem(getString(R.string.header6), getString(R.string.text6)));
        items.add(new RuleItem(getString(R.string.header7), getString(R.string.text7)));
        items.add(new RuleItem(getString(R.string.header8), getString(R.string.text8)));
        items.add(new RuleItem(getString(R.string.header9), getString(R.string.text9)));
        items.add(new RuleItem(getString(R.string.header10), getString(R.string.text10)));
        // One refresh after all ten adds, rather than one per item.
        adapter.notifyDataSetChanged();

    }

}

/*
 * Hosts a bottom navigation bar over one fragment container. onCreate puts a new HomeFragment in
 * frame_layout, and each selected item then commits a replacement with a fresh fragment: the home
 * item gives HomeFragment, the leitner item CategoryFragment, and any other item MoreFragment. No
 * fragment instance is reused between selections.
 */
package com.example.bist;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import base.BaseActivity;

import app.db.CategoryFragment;
import app.db.HomeFragment;
import app.db.MoreFragment;

import com.google.android.material.navigation.NavigationBarView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MainActivity extends BaseActivity{
    public FragmentTransaction fragmentTransaction;
    public BottomNavigationView navigation;



    /**
     * Inflates activity_main. Then a new HomeFragment and R.id.frame_layout go to a transaction of
     * the FragmentManager, before the navigation listener is set.
     */
    @Override
    public final void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        navigation = findViewById(R.id.navigation);
        HomeFragment fragment = new HomeFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frame_layout, fragment);
        // Runs on every onCreate, including recreation after a configuration change, so any
        // restored fragment in the container is replaced by a new HomeFragment.
        fragmentTransaction.commit();



        navigation.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                Fragment selected;
                if (item.getItemId() == R.id.bottombar_home) {
                    selected = new HomeFragment();
                } else if (item.getItemId() == R.id.bottombar_leitner) {
                    selected = new CategoryFragment();
                } else {
                    selected = new MoreFragment();
                }
                getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout, selected).commit();
                // Returning true tells the bar to show the item as selected.
                return true;
            }
        });

    }

    public MainActivity() {
        new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }
}

package com.example.bist;

import android.os.Bundle;

import androidx.fragment.app.a_2;
import androidx.fragment.app.b0_2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.base.BaseActivity;

import app.db.HomeFragment;

import app.navigation.NavigationBar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MainActivity extends BaseActivity{
    public a_2 fragmentTransaction;
    public BottomNavigationView navigation;



    /**
     * Inflates activity_main. Then a new HomeFragment and R.id.frame_layout go to an a_2 built on
     * o()'s b0_2, before the navigation listener is set.
     */
    @Override
    public final void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        navigation = findViewById(R.id.navigation);
        HomeFragment fragment = new HomeFragment();
        b0_2 fragmentManager = o();
        fragmentTransaction = new a_2(fragmentManager);
        fragmentTransaction.d(R.id.frame_layout, fragment);
        fragmentTransaction.f(false);



        navigation.setOnItemSelectedListener(new NavigationBar.ItemSelectedListener() {


        });

    }

    public MainActivity() {
        new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }
}

/*
 * Shows one two-column grid of course entries, chosen by the suffix of the "esm" intent extra. The
 * suffixes noeariazi12, noeaensani12 and noeatajrobi12 each select their own RecyclerView id,
 * adapter type and entry type. Only the first matching branch runs, so the other two lists stay
 * empty and their view and adapter fields stay null.
 */
package com.example.bist;

import app.adapter.CourseAdapter;
import app.adapter.SubjectAdapter;
import app.adapter.TajrobiSubjectAdapter;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import entity.CourseItem;
import entity.RiaziCourse;
import data.Subject;

public class AllCourses extends BaseActivity {

    /**
     * Raw lists, one per branch, each holding the entry type its adapter gets: CourseItem for
     * ensani, Subject for tajrobi and RiaziCourse for riazi.
     */
    public final ArrayList ensaniCourses = new ArrayList<>();
    public final ArrayList tajrobiCourses = new ArrayList<>();
    public final ArrayList riaziCourses = new ArrayList<>();

    public RecyclerView tajrobiList;
    public RecyclerView ensaniList;
    public RecyclerView riaziList;
    public TajrobiSubjectAdapter tajrobiAdapter;
    public CourseAdapter ensaniAdapter;
    public SubjectAdapter riaziAdapter;


    @Override
    public final void onCreate(final Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.allcourses);

        BottomNavigationView nav = findViewById(R.id.navigation);

    // getStringExtra returns null when the extra is absent, so callers must put "esm". A value
    // ending in none of the three suffixes leaves only the inflated layout, with no list bound.
    if(getIntent().getStringExtra("esm").endsWith("noeariazi12"))
        {

        riaziList = findViewById(R.id.riazi_12);
        // Adapters get the application context, while the grid layout managers below get the
        // activity itself.
        riaziAdapter = new SubjectAdapter(getApplicationContext(), riaziCourses);

        // Two columns, so entries are laid out two per row.
        RecyclerView.LayoutManager manager3 = new GridLayoutManager(this, 2);
        riaziList.setLayoutManager(manager3);
        riaziList.setAdapter(riaziAdapter);

        // Entries are appended to the same list already handed to the adapter, and notifyDataSetChanged() is called
        // once all are in.
        riaziCourses.add(new RiaziCourse(R.drawable.hesaban2_riazi,"حسابان دوازدهم"));
        riaziCourses.add(new RiaziCourse(R.drawable.hendese3_riazi,"هندسه دوازدهم"));
        riaziCourses.add(new RiaziCourse(R.drawable.fizik3_riazi,"فیزیک دوازدهم"));
        riaziCourses.add(new RiaziCourse(R.drawable.gosaste_riazi,"ریاضیات گسسته دوازدهم"));
        riaziCourses.add(new RiaziCourse(R.drawable.shimi3_riazi_tajrobi,"شیمی دوازدهم"));
        riaziCourses.add(new RiaziCourse(R.drawable.dini_12_ensani,"دین و زندگی دوازدهم"));
        riaziCourses.add(new RiaziCourse(R.drawable.farsi_12,"فارسی دوازدهم"));
        riaziCourses.add(new RiaziCourse(R.drawable.english_12,"انگلیسی دوازدهم"));
        riaziCourses.add(new RiaziCourse(R.drawable.salamat_12,"سلامت و بهداشت دوازدهم"));
        riaziCourses.add(new RiaziCourse(R.drawable.arabiensani,"عربی دوازدهم"));
        riaziCourses.add(new RiaziCourse(R.drawable.hoviat12,"هویت اجتماعی دوازدهم"));

        riaziAdapter.notifyDataSetChanged();

    }else

        if(getIntent().getStringExtra("esm").endsWith("noeaensani12"))
        {
        // Same order as the riazi branch: the grid and adapter are bound to the empty list,
        // entries are appended, and one notify comes at the end.
        ensaniList = findViewById(R.id.ensani_12);
        ensaniAdapter = new CourseAdapter(getApplicationContext(), ensaniCourses);

        RecyclerView.LayoutManager manager = new GridLayoutManager(this, 2);
        ensaniList.setLayoutManager(manager);
        ensaniList.setAdapter(ensaniAdapter);

        // Some drawables are reused across branches: farsi_12, english_12, salamat_12 and
        // dini_12_ensani appear in all three lists, and arabiensani in two.
        ensaniCourses.add(new CourseItem(R.drawable.tarikh_12_ensani,"تاریخ دوازدهم"));
        ensaniCourses.add(new CourseItem(R.drawable.dini_12_ensani,"دین و زندگی دوازدهم"));
        ensaniCourses.add(new CourseItem(R.drawable.falsafe_12_ensani,"فلسفه دوازدهم"));
        ensaniCourses.add(new CourseItem(R.drawable.fonoonadabi1_12_ensani,"علوم و فنون ادبی دوازدهم"));
        ensaniCourses.add(new CourseItem(R.drawable.farsi_12,"فارسی دوازدهم"));
        ensaniCourses.add(new CourseItem(R.drawable.jameshenasi_12_ensani,"جامعه شناسی دوازدهم"));
        ensaniCourses.add(new CourseItem(R.drawable.amar_12_ensani,"ریاضی و آمار دوازدهم"));
        ensaniCourses.add(new CourseItem(R.drawable.arabiensani,"عربی دوازدهم"));
        ensaniCourses.add(new CourseItem(R.drawable.joghrafi_12_ensani,"جغرافیا دوازدهم"));
        ensaniCourses.add(new CourseItem(R.drawable.english_12,"انگلیسی دوازدهم"));
        ensaniCourses.add(new CourseItem(R.drawable.salamat_12,"سلامت و بهداشت دوازدهم"));
        ensaniAdapter.notifyDataSetChanged();


    }else
        if(getIntent().getStringExtra("esm").endsWith("noeatajrobi12"))
        {

        tajrobiList = findViewById(R.id.tajrobi_12);
        tajrobiAdapter = new TajrobiSubjectAdapter(getApplicationContext(), tajrobiCourses);
        RecyclerView.LayoutManager manager2 = new GridLayoutManager(this, 2);
        tajrobiList.setLayoutManager(manager2);
        tajrobiList.setAdapter(tajrobiAdapter);


        // This branch adds ten entries, against eleven in each of the other two.
        tajrobiCourses.add(new Subject(R.drawable.zist3_tajrobi,"زیست دوازدهم"));
        tajrobiCourses.add(new Subject(R.drawable.riazi3_tajrobi,"ریاضی دوازدهم"));
        tajrobiCourses.add(new Subject(R.drawable.fizik3_tajrobi,"فیزیک دوازدهم"));
        tajrobiCourses.add(new Subject(R.drawable.shimi3_riazi_tajrobi,"شیمی دوازدهم"));
        tajrobiCourses.add(new Subject(R.drawable.dini_12_ensani,"دین و زندگی دوازدهم"));
        tajrobiCourses.add(new Subject(R.drawable.farsi_12,"فارسی دوازدهم"));
        tajrobiCourses.add(new Subject(R.drawable.english_12,"انگلیسی دوازدهم"));
        tajrobiCourses.add(new Subject(R.drawable.salamat_12,"سلامت و بهداشت دوازدهم"));
        tajrobiCourses.add(new Subject(R.drawable.arabi3_riazi_tajrobi,"عربی دوازدهم"));
        tajrobiCourses.add(new Subject(R.drawable.hoviat12,"هویت اجتماعی دوازدهم"));
        tajrobiAdapter.notifyDataSetChanged();

    }
    }

    public AllCourses() {
        new ArrayList<>();
        new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }
}

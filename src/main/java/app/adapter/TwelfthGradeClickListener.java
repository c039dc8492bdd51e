/*
 * Opens the s1_zist12 screen for a course card in the 12ensani group. The course's display name is
 * compared exactly with a fixed list of names, each giving the key passed in the name extra; any
 * name that doesn't match leaves the click without effect.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import entity.CourseItem;
import tabviews.s1_zist12;

public final class TwelfthGradeClickListener implements View.OnClickListener {
    public final CourseAdapter adapter;
    public final CourseItem course;

    public TwelfthGradeClickListener(CourseAdapter adapter, CourseItem course) {
        this.adapter = adapter;
        this.course = course;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        String str;
        // equals requires an exact match, spaces included, and a null name throws
        // NullPointerException.
        String string = this.course.name;

        // For example, عربی دوازدهم yields arabi3ensani here, while فارسی دوازدهم and انگلیسی
        // دوازدهم give farsi3 and english3, the same keys as in SubjectClickListener.
        if (string.equals("تاریخ دوازدهم")) {
            intent = new Intent(this.adapter.context.getApplicationContext(), s1_zist12.class);
            str = "tarikh3";
        } else if (string.equals("ریاضی و آمار دوازدهم")) {
            intent = new Intent(this.adapter.context.getApplicationContext(), s1_zist12.class);
            str = "riaziamar3";
        } else if (string.equals("دین و زندگی دوازدهم")) {
            intent = new Intent(this.adapter.context.getApplicationContext(), s1_zist12.class);
            str = "dini3ensani";
        } else if (string.equals("فلسفه دوازدهم")) {
            intent = new Intent(this.adapter.context.getApplicationContext(), s1_zist12.class);
            str = "falsafeh2";
        } else if (string.equals("علوم و فنون ادبی دوازدهم")) {
            intent = new Intent(this.adapter.context.getApplicationContext(), s1_zist12.class);
            str = "fonoon3";
        } else if (string.equals("جامعه شناسی دوازدهم")) {
            intent = new Intent(this.adapter.context.getApplicationContext(), s1_zist12.class);
            str = "jame3";
        } else if (string.equals("فارسی دوازدهم")) {
            intent = new Intent(this.adapter.context.getApplicationContext(), s1_zist12.class);
            str = "farsi3";
        } else if (string.equals("انگلیسی دوازدهم")) {
            intent = new Intent(this.adapter.context.getApplicationContext(), s1_zist12.class);
            str = "english3";
        } else if (string.equals("عربی دوازدهم")) {
            intent = new Intent(this.adapter.context.getApplicationContext(), s1_zist12.class);
            str = "arabi3ensani";
        } else if (string.equals("سلامت و بهداشت دوازدهم")) {
            intent = new Intent(this.adapter.context.getApplicationContext(), s1_zist12.class);
            str = "salamat";
        } else if (string.equals("جغرافیا دوازدهم")) {
            intent = new Intent(this.adapter.context.getApplicationContext(), s1_zist12.class);
            str = "joghrafi3";
        } else {
            // An unlisted name returns here, so no intent is started.
            return;
        }
        // The screen receives the course key under name, the group 12ensani under share, and the
        // display name under esm.
        intent.putExtra("name", str);
        intent.putExtra("share", "12ensani");
        intent.putExtra("esm", string);
        // The intent is created with the application context but launched from the clicked view's
        // context.
        view.getContext().startActivity(intent);
    }
}

/*
 * Maps the clicked subject's display name to a key and launches the shared s1_zist12 screen with
 * it. Ten exact names are recognised, each sending its own key under "name". All of them also add
 * the same "share" value "12tajrobi" and the unchanged display name under "esm". The adapter is
 * held only for its application context.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import data.Subject;

import tabviews.s1_zist12;

/**
 * Opens s1_zist12 for the clicked subject, picking the file key from the subject's
 * display name.
 */
public final class TajrobiSubjectClickListener implements View.OnClickListener {
    public final TajrobiSubjectAdapter subjectAdapter;
    public final Subject subject;

    @Override
    public void onClick(@NonNull View view) {
        // Every matching branch assigns intent, and unmatched names return early, so intent is
        // always set when the common extras below run.
        String subjectFileName;
        String subjectName = this.subject.name;
        Intent intent;

        // equals is exact and case-sensitive, so a name that differs by any character falls
        // through to the early return and the click does nothing.
        if (subjectName.equals("زیست دوازدهم")) {
            intent = new Intent(this.subjectAdapter.context.getApplicationContext(), s1_zist12.class);
            // Example: a subject named exactly as in this branch starts s1_zist12 with name
            // "zist3", share "12tajrobi" and esm set to that same name.
            subjectFileName = "zist3";
            intent.putExtra("name", subjectFileName);
        } else if (subjectName.equals("ریاضی دوازدهم")) {
            intent = new Intent(this.subjectAdapter.context.getApplicationContext(),s1_zist12.class);
            subjectFileName = "riazi3";
            intent.putExtra("name", subjectFileName);
        } else if (subjectName.equals("فیزیک دوازدهم")) {
            intent = new Intent(this.subjectAdapter.context.getApplicationContext(),s1_zist12.class);
            // The keys follow no single pattern: this one has a suffix after the 3, and the last
            // two carry no number, so each must match the expected key exactly.
            subjectFileName = "fizik3tajrobi";
            intent.putExtra("name", subjectFileName);
        } else if (subjectName.equals("شیمی دوازدهم")) {
            intent = new Intent(this.subjectAdapter.context.getApplicationContext(),s1_zist12.class);
            subjectFileName = "shimi3";
            intent.putExtra("name", subjectFileName);
        } else if (subjectName.equals("دین و زندگی دوازدهم")) {
            intent = new Intent(this.subjectAdapter.context.getApplicationContext(),s1_zist12.class);
            subjectFileName = "dini3";
            intent.putExtra("name", subjectFileName);
        } else if (subjectName.equals("فارسی دوازدهم")) {
            intent = new Intent(this.subjectAdapter.context.getApplicationContext(),s1_zist12.class);
            subjectFileName = "farsi3";
            intent.putExtra("name", subjectFileName);
        } else if (subjectName.equals("انگلیسی دوازدهم")) {
            intent = new Intent(this.subjectAdapter.context.getApplicationContext(),s1_zist12.class);
            subjectFileName = "english3";
            intent.putExtra("name", subjectFileName);
        } else if (subjectName.equals("عربی دوازدهم")) {
            intent = new Intent(this.subjectAdapter.context.getApplicationContext(),s1_zist12.class);
            subjectFileName = "arabi3";
            intent.putExtra("name", subjectFileName);
        } else if (subjectName.equals("سلامت و بهداشت دوازدهم")) {
            intent = new Intent(this.subjectAdapter.context.getApplicationContext(),s1_zist12.class);
            subjectFileName = "salamat";
            intent.putExtra("name", subjectFileName);
        } else if (subjectName.equals("هویت اجتماعی دوازدهم")) {
            intent = new Intent(this.subjectAdapter.context.getApplicationContext(),s1_zist12.class);
            subjectFileName = "hoviat";
            intent.putExtra("name", subjectFileName);
        } else
            return;

        // Extras shared by all ten branches are added after the chain, so supporting a new subject
        // only needs a branch that sets intent and its own "name".
        intent.putExtra("share", "12tajrobi");
        intent.putExtra("esm", subjectName);
        // The activity is started from the clicked view's context, even though the intent was
        // built with the application context.
        view.getContext().startActivity(intent);
    }

    public TajrobiSubjectClickListener(@NonNull TajrobiSubjectAdapter subjectAdapter, @NonNull Subject subject) {
        super();
        this.subjectAdapter = subjectAdapter;
        this.subject = subject;
    }
}

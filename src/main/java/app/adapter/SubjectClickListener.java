/*
 * Opens the s1_zist12 screen for a subject card in the 12riazi group. The subject's display name
 * is matched exactly against a fixed list of names, each giving the key put in the name extra; any
 * name that doesn't match opens nothing.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import entity.RiaziCourse;
import tabviews.s1_zist12;

public final class SubjectClickListener implements View.OnClickListener {
    public final SubjectAdapter adapter;
    public final RiaziCourse subject;

    public SubjectClickListener(SubjectAdapter adapter, RiaziCourse subject) {
        this.adapter = adapter;
        this.subject = subject;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        String str;
        // Matching uses equals, so the name must equal a listed string exactly, spaces included,
        // and a null name throws NullPointerException.
        String string = this.subject.name;

        // For example, فیزیک دوازدهم sets name to fizik3. Some names map to other keys in
        // TwelfthGradeClickListener: دین و زندگی دوازدهم gives dini3 here but dini3ensani there.
        if (string.equals("حسابان دوازدهم")) {
            intent = new Intent(this.adapter.context.getApplicationContext(), s1_zist12.class);
            str = "hesaban2";
        } else if (string.equals("هندسه دوازدهم")) {
            intent = new Intent(this.adapter.context.getApplicationContext(), s1_zist12.class);
            str = "hendeseh3";
        } else if (string.equals("فیزیک دوازدهم")) {
            intent = new Intent(this.adapter.context.getApplicationContext(), s1_zist12.class);
            str = "fizik3";
        } else if (string.equals("شیمی دوازدهم")) {
            intent = new Intent(this.adapter.context.getApplicationContext(), s1_zist12.class);
            str = "shimi3";
        } else if (string.equals("دین و زندگی دوازدهم")) {
            intent = new Intent(this.adapter.context.getApplicationContext(), s1_zist12.class);
            str = "dini3";
        } else if (string.equals("ریاضیات گسسته دوازدهم")) {
            intent = new Intent(this.adapter.context.getApplicationContext(), s1_zist12.class);
            str = "gosasteh";
        } else if (string.equals("فارسی دوازدهم")) {
            intent = new Intent(this.adapter.context.getApplicationContext(), s1_zist12.class);
            str = "farsi3";
        } else if (string.equals("انگلیسی دوازدهم")) {
            intent = new Intent(this.adapter.context.getApplicationContext(), s1_zist12.class);
            str = "english3";
        } else if (string.equals("عربی دوازدهم")) {
            intent = new Intent(this.adapter.context.getApplicationContext(), s1_zist12.class);
            str = "arabi3";
        } else if (string.equals("سلامت و بهداشت دوازدهم")) {
            intent = new Intent(this.adapter.context.getApplicationContext(), s1_zist12.class);
            str = "salamat";
        } else if (string.equals("هویت اجتماعی دوازدهم")) {
            intent = new Intent(this.adapter.context.getApplicationContext(), s1_zist12.class);
            str = "hoviat";
        } else {
            // With no match the click is ignored and no screen opens.
            return;
        }
        // Three extras reach the screen: the subject key under name, the group 12riazi under
        // share, and the original display name under esm.
        intent.putExtra("name", str);
        intent.putExtra("share", "12riazi");
        intent.putExtra("esm", string);
        // The intent is built from the application context but started from the clicked view's
        // context.
        view.getContext().startActivity(intent);
    }
}

/*
 * Click listener that hides the back of the current card and shows its front again on the given
 * boxfragment.
 */
package app.db;

import android.view.View;

import com.example.bist.boxfragment;

public final class HideAnswerListener implements View.OnClickListener {
   public final boxfragment fragment;

   @Override
   public final void onClick(View v) {
      boxfragment fragment = this.fragment;
      fragment.backcard.setVisibility(View.GONE);
      fragment.frontcard.setVisibility(View.VISIBLE);
   }

   public HideAnswerListener(boxfragment fragment) {
      this.fragment = fragment;
   }
}

/*
 * Click listener that reveals the back of the current card and hides its front on the given
 * boxfragment.
 */
package app.db;

import android.view.View;

import com.example.bist.boxfragment;

public final class ShowAnswerListener implements View.OnClickListener {
   public final boxfragment fragment;

   @Override
   public final void onClick(View v) {
      boxfragment fragment = this.fragment;
      fragment.backcard.setVisibility(View.VISIBLE);
      fragment.frontcard.setVisibility(View.GONE);
   }

   public ShowAnswerListener(boxfragment fragment) {
      this.fragment = fragment;
   }
}

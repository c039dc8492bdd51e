/*
 * Click handler for the memorized-cards button of a Leitner category row: it opens the
 * memorizedcards activity. It sends the box's name as "esm" and its English name as "esmen", the
 * same extras LeitnerCardsClickListener sends.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.example.bist.memorizedcards;

import data.LeitnerBox;

public final class MemorizedCardsClickListener implements View.OnClickListener {
   public final LeitnerCategoryAdapter categoryAdapter;
   public final LeitnerBox category;

   @Override
   public void onClick(@NonNull View view) {
      Intent intent = new Intent(this.categoryAdapter.context, memorizedcards.class);
      intent.putExtra("esm", category.name);
      intent.putExtra("esmen", category.englishName);
      view.getContext().startActivity(intent);
   }

   public MemorizedCardsClickListener(@NonNull LeitnerCategoryAdapter categoryAdapter, @NonNull LeitnerBox category) {
      super();
      this.categoryAdapter = categoryAdapter;
      this.category = category;
   }
}

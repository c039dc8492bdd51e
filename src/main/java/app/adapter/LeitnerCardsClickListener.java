/*
 * Click handler for the cards button of a Leitner category row: it opens allleitnercards_class,
 * passing the box's name under "esm" and its English name under "esmen".
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.example.bist.allleitnercards_class;

import data.LeitnerBox;

public final class LeitnerCardsClickListener implements View.OnClickListener {
   public final LeitnerCategoryAdapter categoryAdapter;
   public final LeitnerBox category;

   @Override
   public void onClick(@NonNull View view) {
      Intent intent = new Intent(this.categoryAdapter.context, allleitnercards_class.class);
      intent.putExtra("esm", category.name);
      intent.putExtra("esmen", category.englishName);
      // Started from the clicked view's context; the adapter's context only serves to build the
      // intent.
      view.getContext().startActivity(intent);
   }

   public LeitnerCardsClickListener(@NonNull LeitnerCategoryAdapter categoryAdapter, @NonNull LeitnerBox category) {
      super();
      this.categoryAdapter = categoryAdapter;
      this.category = category;
   }
}

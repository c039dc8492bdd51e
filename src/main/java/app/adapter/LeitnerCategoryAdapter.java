/*
 * Lists LeitnerBox categories in a RecyclerView, each row showing the category name with two
 * buttons. onCreateViewHolder inflates a row, and the holder caches its name view and buttons with
 * an asset font applied to all three. onBindViewHolder fills in the name and attaches a
 * LeitnerCardsClickListener and a MemorizedCardsClickListener, each built from this adapter and
 * the category at that position. Those listeners read this adapter's context to build their
 * intents, so it must stay usable while rows are shown.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.bist.R;

import java.util.ArrayList;
import java.util.List;

import data.LeitnerBox;

public final class LeitnerCategoryAdapter extends RecyclerView.Adapter<LeitnerCategoryAdapter.LeitnerCategoryViewHolder> {
   /**
    * The empty initial list is always replaced by the constructor argument; elements are cast to
    * LeitnerBox when bound.
    */
   public List categories = new ArrayList<>();
   public final Context context;

   public LeitnerCategoryAdapter(@NonNull Context context, @NonNull ArrayList categories) {
      super();
      this.context = context;
      this.categories = categories;
   }

   @Override
   public int getItemCount() {
      return this.categories.size();
   }

   @NonNull
   @Override
   public LeitnerCategoryAdapter.LeitnerCategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      View itemView = LayoutInflater.from(parent.getContext())
         .inflate(R.layout.leitnercardsinformationcat_cast, parent, false);
   
      return new LeitnerCategoryAdapter.LeitnerCategoryViewHolder(itemView);
   }

   @Override
   public void onBindViewHolder(@NonNull LeitnerCategoryAdapter.LeitnerCategoryViewHolder holder, int position) {
      LeitnerBox category = (LeitnerBox)this.categories.get(position);
      holder.name.setText(category.name);
      // New listeners are created on each bind, so a recycled holder's buttons point at the
      // category now at this position, not the one it showed before.
      holder.cardsButton.setOnClickListener(new LeitnerCardsClickListener(this, category));
      holder.memorizedButton.setOnClickListener(new MemorizedCardsClickListener(this, category));
   }

   public final class LeitnerCategoryViewHolder extends RecyclerView.ViewHolder {
      public final TextView name;
      public final Button cardsButton;
      public final Button memorizedButton;

      public LeitnerCategoryViewHolder(@NonNull View itemView) {
         super(itemView);
         Typeface vazir = Typeface.createFromAsset(itemView.getContext().getAssets(), "fonts/Vazir-Medium-FD-WOL.ttf");
         TextView nameView = itemView.findViewById(R.id.nameofcategory);
         nameView.setTypeface(vazir);
         this.name = nameView;
         Button button = itemView.findViewById(R.id.allcardsofleitner);
         button.setTypeface(vazir);
         this.cardsButton = button;
         button = itemView.findViewById(R.id.button_memorizedcards);
         button.setTypeface(vazir);
         this.memorizedButton = button;
      }
   }
}

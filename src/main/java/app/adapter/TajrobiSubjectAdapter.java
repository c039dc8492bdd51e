/*
 * Shows Subject entries as cards with an image and a name, inflated from main_listviewitem.
 * onBindViewHolder sets the name and has Picasso load the subject's image into the row's
 * ImageView. It also gives the card a TajrobiSubjectClickListener, which reads this adapter's
 * context to start the subject screen.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.example.bist.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import data.Subject;

public final class TajrobiSubjectAdapter extends RecyclerView.Adapter<TajrobiSubjectAdapter.SubjectViewHolder> {
   /**
    * Raw List: elements are cast to Subject when bound, and its size drives getItemCount.
    */
   public final List subjects;
   public final android.content.Context context;

   public TajrobiSubjectAdapter(@NonNull android.content.Context context, @NonNull ArrayList subjects) {
      super();
      this.context = context;
      this.subjects = subjects;
   }

   @Override
   public int getItemCount() {
      return this.subjects.size();
   }

   @NonNull
   @Override
   public TajrobiSubjectAdapter.SubjectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      View itemView = LayoutInflater.from(parent.getContext())
         .inflate(R.layout.main_listviewitem, parent, false);
   
      return new TajrobiSubjectAdapter.SubjectViewHolder(itemView);
   }

   @Override
   public void onBindViewHolder(@NonNull TajrobiSubjectAdapter.SubjectViewHolder holder, int position) {
      Subject subject = (Subject)this.subjects.get(position);
      holder.name.setText(subject.name);
      // Picasso loads asynchronously. Because a recycled ImageView receives a new request, any
      // earlier request still pending on that same target is cancelled, so an old image does not
      // land in the wrong row.
      Picasso.with(this.context)
         .load(subject.image)
         .into(holder.image);
      // A new listener per bind ties the card to the subject now at this position after recycling.
      holder.card.setOnClickListener(new TajrobiSubjectClickListener(this, subject));
   }

   public final class SubjectViewHolder extends RecyclerView.ViewHolder {
      public final ImageView image;
      public final TextView name;
      public final CardView card;

      public SubjectViewHolder(@NonNull View itemView) {
         super(itemView);
         // Only the name view gets the asset font; the image and card views keep their layout
         // styling.
         Typeface vazir = Typeface.createFromAsset(itemView.getContext().getAssets(), "fonts/Vazir-Medium-FD-WOL.ttf");
         this.image = itemView.findViewById(R.id.imageofcourse);
         TextView nameView = itemView.findViewById(R.id.nameofcourse);
         nameView.setTypeface(vazir);
         this.name = nameView;
         this.card = itemView.findViewById(R.id.cardviewitemcousrses);
      }
   }
}

/*
 * Shows RuleItem entries as a RecyclerView list, each row inflated from rules_cast with a header
 * and a body text. The holder looks up both text views once and sets the asset font on them.
 * onBindViewHolder then copies the header and text of the rule at the given position.
 */
package app.adapter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.bist.R;

import java.util.ArrayList;
import java.util.List;

import data.RuleItem;

public final class RulesAdapter extends RecyclerView.Adapter<RulesAdapter.RuleViewHolder> {
   /**
    * Holds the caller's list without copying; its size drives getItemCount, and items are cast to
    * RuleItem when bound.
    */
   public final List rules;

   public RulesAdapter(@NonNull ArrayList rules) {
      super();
      this.rules = rules;
   }

   @Override
   public int getItemCount() {
      return this.rules.size();
   }

   @NonNull
   @Override
   public RulesAdapter.RuleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      View itemView = LayoutInflater.from(parent.getContext())
         .inflate(R.layout.rules_cast, parent, false);
   
      return new RulesAdapter.RuleViewHolder(itemView);
   }

   @Override
   public void onBindViewHolder(@NonNull RulesAdapter.RuleViewHolder holder, int position) {
      RuleItem rule = (RuleItem)this.rules.get(position);
      holder.header.setText(rule.header);
      holder.text.setText(rule.text);
   }

   public final class RuleViewHolder extends RecyclerView.ViewHolder {
      public final TextView header;
      public final TextView text;

      public RuleViewHolder(@NonNull View itemView) {
         super(itemView);
         // A new Typeface is created from the asset for every holder, so the font file must exist
         // under assets/fonts or createFromAsset throws.
         Typeface vazir = Typeface.createFromAsset(itemView.getContext().getAssets(), "fonts/Vazir-Medium-FD-WOL.ttf");
         TextView textView = itemView.findViewById(R.id.header);
         textView.setTypeface(vazir);
         this.header = textView;
         textView = itemView.findViewById(R.id.text);
         textView.setTypeface(vazir);
         this.text = textView;
      }
   }
}

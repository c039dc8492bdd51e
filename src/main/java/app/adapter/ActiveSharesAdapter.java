/*
 * Shows a list of ActiveShare records in a RecyclerView, one active_shares row per entry. The
 * RecyclerView calls getItemCount to size the list, onCreateViewHolder to inflate a row and look
 * up its three text views once, and onBindViewHolder to copy the name, expiry date and token of
 * the entry at a position into those views. The constructor keeps the caller's list itself rather
 * than a copy, so changes to it show only after the adapter is notified.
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

import data.ActiveShare;

public final class ActiveSharesAdapter extends RecyclerView.Adapter<ActiveSharesAdapter.ActiveShareViewHolder> {
   /**
    * Raw List: each element is cast to ActiveShare when bound, so an element of any other type
    * fails with ClassCastException in onBindViewHolder.
    */
   public final List activeShares;

   public ActiveSharesAdapter(@NonNull ArrayList activeShares) {
      super();
      this.activeShares = activeShares;
   }

   @Override
   public int getItemCount() {
      return this.activeShares.size();
   }

   @NonNull
   @Override
   public ActiveSharesAdapter.ActiveShareViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      View itemView = LayoutInflater.from(parent.getContext())
         .inflate(R.layout.active_shares, parent, false);
   
      return new ActiveSharesAdapter.ActiveShareViewHolder(itemView);
   }

   @Override
   public void onBindViewHolder(@NonNull ActiveSharesAdapter.ActiveShareViewHolder holder, int position) {
      ActiveShare activeShare = (ActiveShare)this.activeShares.get(position);
      holder.name.setText(activeShare.name);
      holder.expireDate.setText(activeShare.expireDate);
      holder.token.setText(activeShare.token);
   }

   public final class ActiveShareViewHolder extends RecyclerView.ViewHolder {
      public final TextView name;
      public final TextView expireDate;
      public final TextView token;

      public ActiveShareViewHolder(@NonNull View itemView) {
         super(itemView);
         // A Typeface is created from the asset for every holder; only the name and expiry views
         // get it, while the token view keeps the layout's typeface.
         Typeface vazir = Typeface.createFromAsset(itemView.getContext().getAssets(), "fonts/Vazir-Medium-FD-WOL.ttf");
         TextView textView = itemView.findViewById(R.id.nameofactiveshare);
         textView.setTypeface(vazir);
         this.name = textView;
         textView = itemView.findViewById(R.id.exiredate);
         textView.setTypeface(vazir);
         this.expireDate = textView;
         this.token = itemView.findViewById(R.id.tokentext);
      }
   }
}

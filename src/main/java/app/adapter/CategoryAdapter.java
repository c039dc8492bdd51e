/*
 * Lists categories in a RecyclerView, each row showing the item's title and a count line. Clicking
 * a row's card view is handled by a BoxClickListener that holds this adapter and that row's item.
 * Binding does not read the context passed to the constructor.
 */
package app.adapter;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import data.CategoryItem;

import com.example.bist.R;

import java.util.ArrayList;
import java.util.List;

public final class CategoryAdapter extends RecyclerView.Adapter {
    public final Context context;

    /**
     * The constructor assigns the caller's list itself, so positions index straight into that
     * list.
     */
    public List<CategoryItem> items = new ArrayList<>();

    public CategoryAdapter(Context context, ArrayList<CategoryItem> mydata) {
        this.context = context;
        this.items = mydata;

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.leitner_recy_cast, parent, false);
        return new CategoryAdapter.CategoryHolder(view);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryAdapter.CategoryHolder categoryHolder = (CategoryAdapter.CategoryHolder) holder;
        CategoryItem cat = this.items.get(position);
        categoryHolder.titleView.setText(cat.title);
        // The count is followed by a space and a fixed suffix; a count of 5 shows "5 " plus the
        // suffix.
        String countText = cat.count + " " + "کارت باید مرور شود";
        categoryHolder.countView.setText(countText);
        // A new listener on every bind makes a recycled row act on its current item, not the one
        // it showed before.
        categoryHolder.cardView.setOnClickListener(new BoxClickListener(this, cat));
    }

    /**
     * Holds one row's views; the font is loaded from assets in each holder and applied to both
     * text views.
     */
    public final class CategoryHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView countView;
        public final CardView cardView;

        public CategoryHolder(View itemView) {
            super(itemView);
            String Fontpath1 = "fonts/Vazir-Medium-FD-WOL.ttf";
            AssetManager amg = itemView.getContext().getAssets();
            Typeface Vazir_Mediumm = Typeface.createFromAsset(amg, Fontpath1);
            this.titleView = itemView.findViewById(R.id.nameofcategory);
            titleView.setTypeface(Vazir_Mediumm);
            this.countView = itemView.findViewById(R.id.numberofcardstoreview);
            countView.setTypeface(Vazir_Mediumm);
            this.cardView = itemView.findViewById(R.id.cat_toreview);
        }
    }
}

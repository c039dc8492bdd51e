/*
 * Fills a RecyclerView with RiaziCourse cards built from main_listviewitem. Each bind shows the
 * subject's name, has Picasso load its image into the card and attaches a SubjectClickListener
 * that opens the matching subject screen. The list passed to the constructor is kept as is rather
 * than copied, so later changes appear once the adapter is notified.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.example.bist.R;
import entity.RiaziCourse;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public final class SubjectAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Every element must be a RiaziCourse; binding casts it and throws ClassCastException
     * otherwise.
     */
    public final List subjects;

    public final class SubjectViewHolder extends RecyclerView.ViewHolder {
        public final CardView card;
        public final ImageView image;
        public final TextView name;

        public SubjectViewHolder(View itemView) {
            super(itemView);
            // Reading the asset font in the holder means one load per created view, shared by
            // every later bind of that view.
            Typeface vazir = Typeface.createFromAsset(itemView.getContext().getAssets(), "fonts/Vazir-Medium-FD-WOL.ttf");
            this.image = itemView.findViewById(R.id.imageofcourse);
            this.name = itemView.findViewById(R.id.nameofcourse);
            this.name.setTypeface(vazir);
            this.card = itemView.findViewById(R.id.cardviewitemcousrses);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SubjectViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.main_listviewitem, parent, false));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // An empty list shows no rows.
        return this.subjects.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SubjectViewHolder subjectViewHolder = (SubjectViewHolder) viewHolder;
        RiaziCourse riaziCourse = (RiaziCourse) this.subjects.get(position);
        subjectViewHolder.name.setText(riaziCourse.name);
        Picasso.with(this.context).load(riaziCourse.image).into(subjectViewHolder.image);
        // The listener is replaced on every bind so that a recycled card opens the subject it now
        // shows.
        subjectViewHolder.card.setOnClickListener(new SubjectClickListener(this, riaziCourse));
    }

    public SubjectAdapter(Context context, ArrayList list) {
        this.context = context;
        this.subjects = list;
    }
}

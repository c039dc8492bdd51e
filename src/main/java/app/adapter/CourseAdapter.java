/*
 * Fills a RecyclerView with CourseItem cards. onCreateViewHolder inflates main_listviewitem into a
 * CourseViewHolder. onBindViewHolder sets the course name, loads its image through Picasso and
 * installs a TwelfthGradeClickListener that opens that course's screen. The adapter keeps the
 * caller's list itself rather than a copy, so the caller changes that list and then notifies the
 * adapter.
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
import entity.CourseItem;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public final class CourseAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Raw list whose elements must each be a CourseItem, since onBindViewHolder casts them and any
     * other type throws ClassCastException.
     */
    public final List courses;

    public final class CourseViewHolder extends RecyclerView.ViewHolder {
        public final CardView card;
        public final ImageView image;
        public final TextView name;

        public CourseViewHolder(View itemView) {
            super(itemView);
            // The asset font is loaded once per created view holder, not on every bind, so
            // recycled rows reuse it.
            Typeface vazir = Typeface.createFromAsset(itemView.getContext().getAssets(), "fonts/Vazir-Medium-FD-WOL.ttf");
            this.image = itemView.findViewById(R.id.imageofcourse);
            this.name = itemView.findViewById(R.id.nameofcourse);
            this.name.setTypeface(vazir);
            this.card = itemView.findViewById(R.id.cardviewitemcousrses);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CourseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.main_listviewitem, parent, false));
    }

    @Override
    public final int getItemCount() {
        return this.courses.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CourseViewHolder courseViewHolder = (CourseViewHolder) viewHolder;
        CourseItem courseItem = (CourseItem) this.courses.get(position);
        courseViewHolder.name.setText(courseItem.name);
        Picasso.with(this.context).load(courseItem.image).into(courseViewHolder.image);
        // A new listener is set on each bind, replacing the one for the item the recycled row
        // showed before.
        courseViewHolder.card.setOnClickListener(new TwelfthGradeClickListener(this, courseItem));
    }

    public CourseAdapter(Context context, ArrayList list) {
        this.context = context;
        this.courses = list;
    }
}

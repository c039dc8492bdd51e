package app.db;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.example.bist.AllCourses;
import com.example.bist.R;

/**
 * Home screen with three cards, each opening AllCourses for one field.
 */
public class HomeFragment extends Fragment {
   public CardView riaziCard;
   public CardView tajrobiCard;
   public CardView ensaniCard;

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.fragment_homefragment, container, false);
      this.riaziCard = (CardView)view.findViewById(R.id.homefragment_riazi);
      this.tajrobiCard = (CardView)view.findViewById(R.id.homefragment_tajrobi);
      this.ensaniCard = (CardView)view.findViewById(R.id.homefragment_ensani);
      CardView card = this.riaziCard;

      // Each card opens the course list for its field of study
      card.setOnClickListener(new View.OnClickListener() {
         public final void onClick(View v) {
            HomeFragment fragment = HomeFragment.this;
            Intent intent = new Intent(HomeFragment.this.requireActivity(), AllCourses.class);
            // AllCourses receives the chosen field as the "esm" extra. Each value must match what
            // AllCourses expects.
            String key = "esm";
            String value = "noeariazi12";
            intent.putExtra(key, value);
            fragment.startActivity(intent);
         }
      });

      card = this.tajrobiCard;
      card.setOnClickListener(new View.OnClickListener() {
         public final void onClick(View v) {
            HomeFragment fragment = HomeFragment.this;
            Intent intent = new Intent(HomeFragment.this.requireActivity(), AllCourses.class);
            String key = "esm";
            String value = "noeatajrobi12";
            intent.putExtra(key, value);
            fragment.startActivity(intent);
         }
      });

      card = this.ensaniCard;
      card.setOnClickListener(new View.OnClickListener() {
         public final void onClick(View v) {
            HomeFragment fragment = HomeFragment.this;
            Intent intent = new Intent(HomeFragment.this.requireActivity(), AllCourses.class);
            String key = "esm";
            String value = "noeaensani12";
            intent.putExtra(key, value);
            fragment.startActivity(intent);
         }
      });

      return view;
   }
}

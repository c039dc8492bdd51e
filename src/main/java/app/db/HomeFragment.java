/*
 * Home screen fragment with three cards. Each card opens the same AllCourses activity and passes a
 * different "esm" string extra, so the activity decides which course list to show from that value
 * alone.
 */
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

public class HomeFragment extends Fragment {
   public CardView riaziCard;
   public CardView tajrobiCard;
   public CardView ensaniCard;

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.fragment_homefragment, container, false);
      this.riaziCard = view.findViewById(R.id.homefragment_riazi);
      this.tajrobiCard = view.findViewById(R.id.homefragment_tajrobi);
      this.ensaniCard = view.findViewById(R.id.homefragment_ensani);

      // Each card opens the course list for its field of study
      this.riaziCard.setOnClickListener(new View.OnClickListener() {
         public final void onClick(View v) {
            Intent intent = new Intent(HomeFragment.this.requireActivity(), AllCourses.class);
            // The receiving activity must read exactly this key and value. Changing either string
            // here breaks the match unless the same change is made in AllCourses.
            intent.putExtra("esm", "noeariazi12");
            HomeFragment.this.startActivity(intent);
         }
      });

      this.tajrobiCard.setOnClickListener(new View.OnClickListener() {
         public final void onClick(View v) {
            Intent intent = new Intent(HomeFragment.this.requireActivity(), AllCourses.class);
            intent.putExtra("esm", "noeatajrobi12");
            HomeFragment.this.startActivity(intent);
         }
      });

      this.ensaniCard.setOnClickListener(new View.OnClickListener() {
         public final void onClick(View v) {
            Intent intent = new Intent(HomeFragment.this.requireActivity(), AllCourses.class);
            intent.putExtra("esm", "noeaensani12");
            HomeFragment.this.startActivity(intent);
         }
      });

      return view;
   }
}

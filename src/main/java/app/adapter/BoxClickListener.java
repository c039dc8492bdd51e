/*
 * Click handler for a category row that starts the boxfragment activity with the item's name as
 * the "name" extra and then schedules a refresh of the host screen. The Handler task runs 200 ms
 * later on the thread that created it, after startActivity has already been called, so the
 * recreate and tab selection happen while the new screen is opening.
 */
package app.adapter;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.example.bist.R;
import com.example.bist.boxfragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import data.CategoryItem;

public final class BoxClickListener implements View.OnClickListener {
   public final CategoryAdapter adapter;
   public final CategoryItem item;

   @Override
   public void onClick(@NonNull View view) {
      Intent intent = new Intent(this.adapter.context.getApplicationContext(), boxfragment.class);
      intent.putExtra("name",item.name);

      // Reload the host activity and select the home tab shortly after opening the box
      new Handler().postDelayed(new Runnable() {
         @Override
         public final void run() {
            ((FragmentActivity)adapter.context).recreate();
            ((BottomNavigationView)((FragmentActivity)adapter.context).findViewById(R.id.navigation)).setSelectedItemId(R.id.bottombar_home);
         }
      }, 200L);
      view.getContext().startActivity(intent);
   }

   public BoxClickListener(@NonNull CategoryAdapter adapter, @NonNull CategoryItem item) {
      super();
      this.adapter = adapter;
      this.item = item;
   }
}

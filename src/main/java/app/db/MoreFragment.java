/*
 * Builds the "more" tab, whose header shows the stored phone number and whose rows lead to logout,
 * share management and about screens. It reads two preference files: "phonenumber", whose "tel"
 * key fills the header, and "shareprefrence". Logging out clears both files, finishes the host
 * activity and then opens the login screen.
 */
package app.db;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.example.bist.R;
import com.example.bist.aboutus;
import com.example.bist.login;
import com.example.bist.share_management_activity;

public class MoreFragment extends Fragment {
    public TextView exitText;
    public LinearLayout shoppingsLayout;
    public TextView phoneText;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_morefragment, viewGroup, false);
        this.shoppingsLayout = view.findViewById(R.id.yourshoppings);
        this.phoneText = view.findViewById(R.id.textLogin);
        this.exitText = view.findViewById(R.id.exit_text);
        final SharedPreferences sharedPreferences = requireContext().getSharedPreferences("phonenumber", Context.MODE_PRIVATE);
        final SharedPreferences sharePreferences = requireContext().getSharedPreferences("shareprefrence", Context.MODE_PRIVATE);

        // When no number is stored under "tel", the header shows the fixed fallback text instead.
        this.phoneText.setText(sharedPreferences.getString("tel", "ورود/ثبت نام"));
        this.exitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences.Editor edit = sharedPreferences.edit();
                // clear followed by commit writes synchronously, so the stored number is gone
                // before the login screen starts.
                edit.clear();
                edit.commit();
                SharedPreferences.Editor shareEdit = sharePreferences.edit();
                shareEdit.clear();
                shareEdit.commit();
                // The host activity is finished first so it is not left behind the login screen.
                // Starting an activity afterwards still works because finish only schedules
                // destruction.
                MoreFragment.this.requireActivity().finish();
                MoreFragment.this.startActivity(new Intent(MoreFragment.this.requireContext(), login.class));
            }
        });
        this.shoppingsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MoreFragment.this.startActivity(new Intent(MoreFragment.this.requireContext(), share_management_activity.class));
            }
        });
        view.findViewById(R.id.aboutus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MoreFragment.this.startActivity(new Intent(MoreFragment.this.requireContext(), aboutus.class));
            }
        });
        return view;
    }
}

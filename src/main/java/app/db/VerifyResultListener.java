/*
 * Acts on the verify-code reply. Two known error endings produce a toast and keep the user on the
 * screen. Any other reply is parsed as JSON after its first three characters: its message is
 * shown, seven course values are stored through CourseItem, the phone number is saved under "tel"
 * in the "phonenumber" preferences, and the main screen replaces this one. A reply that fails to
 * parse shows a service-error toast instead. Every branch dismisses the progress dialog.
 */
package app.db;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.example.bist.MainActivity;
import com.example.bist.R;
import com.example.bist.verifycode;

import org.json.JSONException;
import org.json.JSONObject;

import app.network.CallbackContract;
import app.storage.CourseItem;

public final class VerifyResultListener implements CallbackContract.ResponseListener {
    public final verifycode verifyActivity;
    public final ProgressDialog dialog;

    public VerifyResultListener(verifycode verifyActivity, ProgressDialog dialog) {
        this.verifyActivity = verifyActivity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Object result) {
        String res = (String) result;
        verifycode activity = this.verifyActivity;
        Intent intent;
        // Replies are matched on their ending text; a wrong-code reply shows the fixed message
        // rather than the reply itself.
        if (res.endsWith("کد اشتباه وارد شده است")) {
            Toast.makeText(activity.getApplicationContext(),
                            "کد اشتباه وارد شده است", Toast.LENGTH_LONG)
                    .show();
            dialog.dismiss();
        } else if (res.endsWith("درخواست غیر مجاز")) {
            Toast.makeText(activity.getApplicationContext(),
                            res, Toast.LENGTH_SHORT)
                    .show();
            dialog.dismiss();
        } else {
            try {
                // the JSON payload follows the first three characters of the response
                String payload = res.substring(3);
                JSONObject jsonObject = new JSONObject(payload);
                // The server message is shown before the course keys are read, so it still appears
                // when a key is missing, and the error toast follows it.
                Toast.makeText(
                                activity.getApplicationContext(),
                                jsonObject.getString("message"),
                                Toast.LENGTH_SHORT)
                        .show();
                // All seven course keys must be present. They are all read before any is saved, so a
                // missing key throws JSONException with none of them saved.
                String firstone = jsonObject.getString("firstone");
                String secondone = jsonObject.getString("secondone");
                String thirdone = jsonObject.getString("thirdone");
                String forthone = jsonObject.getString("forthone");
                String fifthone = jsonObject.getString("fifthone");
                String sixthone = jsonObject.getString("sixthone");
                String seventhone = jsonObject.getString("seventhone");
                // Each value is saved under the same key it was read from.
                CourseItem.save(activity.getApplicationContext(), "firstone", firstone);
                CourseItem.save(activity.getApplicationContext(), "secondone", secondone);
                CourseItem.save(activity.getApplicationContext(), "thirdone", thirdone);
                CourseItem.save(activity.getApplicationContext(), "forthone", forthone);
                CourseItem.save(activity.getApplicationContext(), "fifthone", fifthone);
                CourseItem.save(activity.getApplicationContext(), "sixthone", sixthone);
                CourseItem.save(activity.getApplicationContext(), "seventhone",
                        seventhone);

                intent = new Intent(activity, MainActivity.class);
                dialog.dismiss();
                // This is the "tel" entry that MoreFragment shows in its header and clears on
                // logout.
                SharedPreferences.Editor output = activity.getSharedPreferences("phonenumber", Context.MODE_PRIVATE).edit();
                output.putString("tel", activity.phoneNumber);
                output.apply();
                // The main screen is started before this one finishes, so the verify-code screen
                // is not left behind it.
                activity.startActivity(intent);
                activity.finish();
                dialog.dismiss();

            } catch (JSONException | StringIndexOutOfBoundsException e) {
                // A reply that is not the expected JSON is a service error: the dialog closes and
                // the user stays on this screen to try again.
                Toast.makeText(activity.getApplicationContext(), R.string.erorinservice,
                        Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        }
    }
}

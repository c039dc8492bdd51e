/*
 * Fetches flashcard questions from a server, using extras from the launching intent, and shows
 * them in a RecyclerView. onCreate sets up the views, the retry button and an adapter over the
 * shared items list, then calls loadQuestions, which queues a request through NetworkQueue. The
 * response listener handles three cases: for two fixed response endings it leaves the screen,
 * otherwise it parses a JSON array into items. The error listener swaps the spinner for the
 * no-connection layout, whose button clears items and calls loadQuestions again.
 */
package tabviews;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.FlashcardAdapter;

import base.BaseActivity;

import app.network.CallbackContract;

import com.example.bist.R;
import com.example.bist.login;
import com.example.bist.share_management_activity;

import app.db.CategoryFragment;

import entity.FlashcardItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import listener.ImageClickListener;

import model.Keys;

import app.network.NetworkQueue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import request.ApiRequest;

public class s1_zist12 extends BaseActivity {
    public ImageView toolbarImage;
    public RecyclerView recyclerView;
    ArrayList<String>values=new ArrayList<>();
    ArrayList<String>ids=new ArrayList<>();
    /**
     * Supplies the decrypted "secondone" preference that getParams sends as "param".
     */
    public final CategoryFragment requestHelper = new CategoryFragment();
    public ProgressBar progressBar;
    public LinearLayout noConnectionLayout;
    public Button tryAgainButton;
    public TextView toolbarText;
    /**
     * The same list is given to the adapter and changed in place by the retry and response
     * handlers. Being final keeps it the one instance the adapter was built with.
     */
    public final ArrayList<FlashcardItem> items = new ArrayList<>();
    public FlashcardAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.s1_zist12_layout);


        // This typeface is applied only to the connection-failed text.
        Typeface customFont = Typeface.createFromAsset(getApplicationContext().getAssets(),"fonts/Vazir-Medium-FD-WOL.ttf");
        noConnectionLayout=findViewById(R.id.notconnect);
        TextView textView=findViewById(R.id.conectionfailed);
        textView.setTypeface(customFont);
        // Starts hidden and is shown only by the error listener.
        noConnectionLayout.setVisibility(View.GONE);
        tryAgainButton=findViewById(R.id.tryagain);



        toolbarImage=findViewById(R.id.image_toolbar);
        toolbarText=findViewById(R.id.text_toolbar);
        recyclerView=findViewById(R.id.s1zist3_recyclerview);
        ScrollView scrollView=findViewById(R.id.s1zist3_scrollview);



        // show loading layout
        progressBar=findViewById(R.id.progressBar_s1zist12);
        progressBar.setVisibility(View.VISIBLE);

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Clearing items before reloading keeps a retry from appending a second copy of
                // entries that were already loaded.
                progressBar.setVisibility(View.VISIBLE);
                noConnectionLayout.setVisibility(View.GONE);
                items.clear();
                loadQuestions();

            }
        });

        // The title comes from the "esm" extra. It is null if the launching intent did not set it.
        toolbarText.setText(getIntent().getStringExtra("esm"));
        toolbarImage.setOnClickListener(new ImageClickListener(this));

        adapter = new FlashcardAdapter(getApplicationContext(), items);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setAdapter(adapter);



        // Runs only after the adapter is attached, because the response handler calls
        // adapter.notifyDataSetChanged.
        loadQuestions();



    }
    /**
     * Builds both listeners and the request, then enqueues it. The results arrive later in the
     * listeners, and each successful call appends to items.
     */
    public final void loadQuestions() {
        // The value from Keys.INSTANCE.apiKey() is used as the request URL.
        String url = Keys.INSTANCE.apiKey();
        CallbackContract.ResponseListener listener = new CallbackContract.ResponseListener() {
            @Override
            public final void onResponse(Object response) {
                String s = (String) response;


                // When the response ends with this fixed marker, both preference files are wiped
                // and login is started. finishAffinity then closes this activity and the ones
                // beneath it in the task that share its affinity.
                if (s.endsWith("\u062f\u0631\u062e\u0648\u0627\u0633\u062a \u063a\u06cc\u0631 \u0645\u062c\u0627\u0632")) {
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(), R.string.relog, Toast.LENGTH_LONG).show();
                    SharedPreferences sharedPreferences = getSharedPreferences("phonenumber", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.clear();
                    // commit writes synchronously, so the cleared values are already stored before
                    // login starts.
                    editor.commit();
                    SharedPreferences sharePreferences = getSharedPreferences("shareprefrence", Context.MODE_PRIVATE);
                    SharedPreferences.Editor shareEditor = sharePreferences.edit();

                    shareEditor.clear();
                    shareEditor.commit();
                    Intent intent = new Intent(s1_zist12.this, login.class);
                    startActivity(intent);
                    finishAffinity();
                    return;
                } else if (s.endsWith("\u0628\u0631\u0627\u06cc \u062f\u0633\u062a\u0631\u0633\u06cc \u0628\u0647 \u0627\u06cc\u0646 \u0628\u062e\u0634 \u0628\u0627\u06cc\u062f \u0627\u0634\u062a\u0631\u0627\u06a9 \u062e\u0631\u06cc\u062f\u0627\u0631\u06cc \u06a9\u0646\u06cc\u062f")) {
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(), s, Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(s1_zist12.this, share_management_activity.class);
                    startActivity(intent);
                    finish();
                } else {

                        // The first two characters are dropped before parsing; for example,
                        // "ab[{...}]" parses as "[{...}]". A response shorter than two characters
                        // makes substring throw.
                        String payload = s.substring(2);
                        JSONArray bodyjsonArray = null;
                        try {
                            bodyjsonArray = new JSONArray(payload);



                            // Each element needs an int "leitner", an int "id", and string
                            // "question", "answer" and "category". A missing or mistyped field
                            // throws JSONException, which is rethrown unchecked.
                            for (int i = 0; i < bodyjsonArray.length(); i++) {
                                JSONObject outputObject = bodyjsonArray.getJSONObject(i);
                                outputObject.getInt("leitner");
                                items.add(new FlashcardItem(
                                        outputObject.getInt("id"),
                                        outputObject.getString("question"),
                                        outputObject.getString("answer"),
                                        outputObject.getString("category")
                                ));
                                adapter.notifyDataSetChanged();
                            }
                            // The spinner is hidden only after the whole array has parsed.
                            progressBar.setVisibility(View.GONE);
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                    }

            }

            };

        CallbackContract.ErrorListener errorListener = new CallbackContract.ErrorListener() {
            @Override
            public final void onError() {
                // Showing this layout makes the retry button reachable.
                noConnectionLayout.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
        };

        // parameters post request

        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("phonenumber", MODE_PRIVATE);
        // Falls back to a fixed default text when no "tel" entry is stored under "phonenumber".
        String phone = sharedPreferences.getString("tel","\u0648\u0631\u0648\u062f/\u062b\u0628\u062a \u0646\u0627\u0645");

        // The anonymous subclass supplies the request's form fields through getParams.
        ApiRequest apiRequest = new ApiRequest(url,listener,errorListener) {




            @Override
            public final Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // The intent extras and preferences are read each time getParams runs, not when
                // the request object is created.
                params.put("param", requestHelper.getDecryptedPreference(getApplicationContext(), "secondone"));
                params.put("kind", getIntent().getStringExtra("name"));
                params.put("phone", phone);
                String manufacturer = Build.MANUFACTURER;
                String model = Build.MODEL;
                // Manufacturer and model are joined with no separator; for example, "MakerA" plus
                // "M1" gives "MakerAM1".
                String deviceInfo = manufacturer + model;
                params.put("model", deviceInfo);
                params.put("option", getIntent().getStringExtra("share"));
                return params;
            }
        };
        // The request goes to the shared queue obtained with the application context.
        NetworkQueue.getInstance(getApplicationContext()).add(apiRequest);

    }
}

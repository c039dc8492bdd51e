/*
 * Entry screen that picks one of three paths from saved preferences. A stored "upgrade" marker
 * shows a blocking dialog. If no phone number is saved, the phone-entry form is wired up with a
 * rules-agreement link. Otherwise the user goes straight to MainActivity. The form's views are
 * looked up only in the no-number branch, so the other two paths leave those fields null.
 */
package com.example.bist;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import base.BaseActivity;

import app.db.CheckboxToggleListener;
import app.db.RulesLinkSpan;
import app.db.SendCodeClickListener;

public class login extends BaseActivity {


    /**
     * Holds the "tel" preference, or the placeholder default when none is stored; comparing it to
     * that same placeholder detects "no number saved".
     */
    public String savedPhone;
    public EditText phoneInput;
    public Button sendButton;
    public String phoneNumber;
    public RadioButton agreeRadio;
    public TextView rulesText;
    /**
     * A reference to this activity, kept in a field.
     */
    public login loginActivity;

    @SuppressLint("ResourceAsColor")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_layout);

        SharedPreferences phoneNumberPref = getSharedPreferences("phonenumber", Context.MODE_PRIVATE);
        savedPhone = phoneNumberPref.getString("tel", "ورود/ثبت نام");
        loginActivity=this;

        SharedPreferences updatePref = getSharedPreferences("upgrade", Context.MODE_PRIVATE);
        String updateInfo = updatePref.getString("upgrade", "");

        // The dialog is not cancelable and is never dismissed here, so the user stays on it.
        if (updateInfo.endsWith("upgrade")) {
            ProgressDialog waitdialog = new ProgressDialog(this);
            waitdialog.setTitle(R.string.upgrade);
            waitdialog.setMessage("لطفا اپ خود را بروزرسانی کنید");
            waitdialog.setCancelable(false);
            waitdialog.show();
        } else if (savedPhone.equals("ورود/ثبت نام")) {

            phoneInput = findViewById(R.id.sendnumber);
            sendButton = findViewById(R.id.button_sendnumber);
            agreeRadio = findViewById(R.id.agreerules);
            rulesText = findViewById(R.id.textagreerules);




            // The agree button, the rules link and the send button are all handled by listener
            // classes that get this activity.
            agreeRadio.setOnClickListener(new CheckboxToggleListener(this));
            SpannableString spannableString = new SpannableString("با قوانین و مقررات موافقم");
            // The range 0 to 25 is the full length of the 25-character text, so the whole phrase
            // is the link. If the text were shorter than 25 characters, setSpan would throw.
            spannableString.setSpan(new RulesLinkSpan(this), 0, 25, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            rulesText.setText(spannableString);
            rulesText.setMovementMethod(LinkMovementMethod.getInstance());
            rulesText.setHighlightColor(Color.BLUE);

            sendButton.setOnClickListener(new SendCodeClickListener(this));
        } else {
            // Finishing after the start removes the login screen from the back stack.
            startActivity(new Intent(login.this, MainActivity.class));
            finish();
        }
    }

}

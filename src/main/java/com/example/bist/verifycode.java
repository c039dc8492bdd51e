/*
 * Code-entry screen: it reads the phone number from the "tel" intent extra and passes the whole
 * activity to VerifyClickListener, which handles the verify button.
 */
package com.example.bist;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import base.BaseActivity;

import app.db.VerifyClickListener;

import entity.CourseItem;

public class verifycode extends BaseActivity {
    public final CourseItem courseItem = new CourseItem(56, "name");
    public String phoneNumber;
    public EditText codeInput;
    public Button verifyButton;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.checkcode_layout);
        this.codeInput = this.findViewById(R.id.checkcode_edittext);
        this.verifyButton = this.findViewById(R.id.sendcodetoverify);
        // Null when the launching intent has no "tel" extra. It is set before the listener is
        // attached on the next line.
        this.phoneNumber = this.getIntent().getStringExtra("tel");
        this.verifyButton.setOnClickListener(new VerifyClickListener(this));
    }
}

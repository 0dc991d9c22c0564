/*
 * Shows the explanation screen with a Finish button and an underlined text whose click
 * OpenBrowserClickListener handles. Unless the NEW_APP_EXPLAIN setting is true or the screen was
 * opened from settings, it forwards straight to StartActivity and finishes.
 */
package com.Welrerio.LEDWifiMagicColor;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.Welrerio.LEDWifiMagicColor.Common.AppSettings;

import smb.android.controls.SMBActivityBase;

public class NewAppExplainActivity extends SMBActivityBase {
    CheckBox explainCheckBox;
    boolean openFromSetting = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_app_explain);
        // Defaults to false, so a launch without this extra is subject to the redirect below.
        openFromSetting = getIntent().getBooleanExtra("OpenFromSetting",false);

        Button finish = (Button) findViewById(R.id.a_new_app_explain_btnFinish);
        explainCheckBox = (CheckBox) findViewById(R.id.a_new_app_explain_CheckBox);
        TextView openBrowser = (TextView) findViewById(R.id.a_new_app_explain_tvOpenBrowser);
        openBrowser.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        openBrowser.getPaint().setAntiAlias(true);//抗锯齿

        finish.setOnClickListener(new FinishClickListener(this));
        openBrowser.setOnClickListener(new OpenBrowserClickListener(this));

        // Views and listeners are already set up when this check runs, so the redirect happens on
        // a fully inflated layout.
        if (!AppSettings.getInstance().getBoolean("NEW_APP_EXPLAIN") && !openFromSetting) {
            startActivity(new Intent(NewAppExplainActivity.this, StartActivity.class));
            finish();
        }
    }
}

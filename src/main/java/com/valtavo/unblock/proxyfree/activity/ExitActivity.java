/*
 * Exit confirmation screen with a bottom banner slot. Yes closes the whole app through AppCloser.
 * No and the back key both start HomeActivity and finish this screen.
 */
package com.valtavo.unblock.proxyfree.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.valtavo.unblock.proxyfree.R;
import com.valtavo.unblock.proxyfree.customads.CustomBanner;

import ads2.AdConfig;
import helpers.AppCloser;

public class ExitActivity extends AppCompatActivity {
    public Button noButton;
    public Button yesButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_exit_application);
        loadBottomBanner();

        yesButton = findViewById(R.id.btnYes);
        noButton = findViewById(R.id.btnNo);

        yesButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // An exception from closeApp is only logged and the screen stays open. finish runs
                // only if printing the stack trace itself throws.
                try {
                    AppCloser.closeApp(ExitActivity.this);
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception e2) {
                        finish();
                        e2.printStackTrace();
                    }
                }
            }
        });
        noButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Sends No through the back-key path so that both leave the same way.
                onBackPressed();
            }
        });

    }

    @Override
    public void onBackPressed() {


        // Finishing right after starting HomeActivity removes this screen from the back stack.
        startActivity(new Intent(
                ExitActivity.this,
                HomeActivity.class));
        finish();
    }

    public final void loadBottomBanner() {
        CustomBanner banner = findViewById(R.id.customBottomBanner);
        banner.setupBannerWithFallback(
                this,
                AdConfig.remoteExitBottomBannerType,
                AdConfig.banner,
                AdConfig.nativeBottom,
                AdConfig.backBanner,
                AdConfig.backNativeBottom
        );
    }
}

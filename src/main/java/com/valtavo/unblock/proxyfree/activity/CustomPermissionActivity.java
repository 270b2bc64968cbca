/*
 * Full-screen tutorial screen that walks the user toward enabling auto-start for the app. After a
 * short delay it animates a hand, a label and a switch. Its button opens the settings component
 * passed in the launching intent's "PACKAGE" extra, unless the "ManuFacture" extra matches one
 * fixed name. In that case it tries several fixed vendor components in turn and falls back to this
 * app's details page. On every button press it records "HasAutoStartPermission" as true through
 * PrefsHelper and closes. The back key is ignored, so the button is the only way out.
 */
package com.valtavo.unblock.proxyfree.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.valtavo.unblock.proxyfree.R;

import utils.PrefsHelper;

public class CustomPermissionActivity extends AppCompatActivity {
    public PrefsHelper prefsHelper;
    public SwitchCompat tutorialSwitch;
    public ImageView handImage;
    public Button gotItButton;
    public TextView nameText;
    public AnimatorSet animatorSet;
    /**
     * Filled from the intent on each button press, not in onCreate.
     */
    public ComponentName targetComponent = null;

    @Override
    public void onCreate(Bundle bundle) {
        // A window feature must be requested before any content is set, so this comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(bundle);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.custom_permission_activity);
        prefsHelper = PrefsHelper.getInstance(this);
        this.tutorialSwitch = findViewById(R.id.scSwitchTut);
        this.handImage = findViewById(R.id.ivImageHand);
        this.gotItButton = findViewById(R.id.btnGotIt);
        this.nameText = findViewById(R.id.tvName);
        this.gotItButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {

                    Intent intent = getIntent();
                    targetComponent = intent.getParcelableExtra("PACKAGE");
                    String manuFacture = intent.getStringExtra("ManuFacture");
                    // If no component extra is present, nothing is opened, but the preference
                    // below is still written.
                    if (targetComponent != null) {
                        // The manufacturer extra is read only when a component was supplied. If
                        // that extra is missing, equalsIgnoreCase throws, the catch below logs it,
                        // and the flow continues to the preference write.
                        if (manuFacture.equalsIgnoreCase("oppo")) {
                            openOppoSettings(CustomPermissionActivity.this, CustomPermissionActivity.this);

                        } else {
                            intent = new Intent();
                            intent.setComponent(targetComponent);
                            startActivity(intent);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This sits after the try/catch, so the flag is written and the screen finishes
                // even when every launch attempt failed.
                prefsHelper.putBoolean("HasAutoStartPermission", true);
                finish();
            }
        });
        startAnimations();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Passing 0 and 0 turns off the transition animation when the screen pauses or leaves.
        overridePendingTransition(0, 0);
    }

    /**
     * Left empty so that the back key cannot dismiss the tutorial.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Package and activity names that openAutoStartSettings tries, in a fixed order.
     */
    public String colorSafePackage = "com.color.safecenter";
    public String oppoSafePackage = "com.oppo.safe";

    public String colorStartupActivity =
            "com.color.safecenter.permission.startup.StartupAppListActivity";

    public String oppoStartupActivity =
            "com.oppo.safe.permission.startup.StartupAppListActivity";

    public String coloredStartupActivity =
            "com.coloros.safecenter.startupapp.StartupAppListActivity";

    /**
     * Static entry point that forwards to the instance method with the given context.
     */
    public static void openOppoSettings(CustomPermissionActivity customPermissionActivity, Context context) {
        customPermissionActivity.openAutoStartSettings(context);
    }

    /**
     * Logs and then rethrows a failed launch, such as a component that is not installed, so that
     * the caller can move on to its next candidate.
     */
    public final void startComponent(Context context, String packageName, String className) {
        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(packageName, className));
            context.startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Tries three explicit components, each inside the catch of the one before, so the first that
     * starts wins. If all three fail, it opens the system app-details screen for this package. If
     * that fails too, the error is only logged.
     */
    public final void openAutoStartSettings(Context context) {
        try {

            startComponent(
                    context,
                    colorSafePackage,
                    colorStartupActivity
            );
        } catch (Exception e) {
            e.printStackTrace();
            try {
                startComponent(
                        context,
                        oppoSafePackage,
                        oppoStartupActivity
                );
            } catch (Exception e2) {
                e2.printStackTrace();

                try {
                    startComponent(
                            context,
                            colorSafePackage,
                            coloredStartupActivity
                    );
                } catch (Exception e3) {
                    e3.printStackTrace();

                    try {
                        Intent appDetailsIntent = new Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.parse("package:" + context.getPackageName())
                        );
                        appDetailsIntent.addCategory(Intent.CATEGORY_DEFAULT);
                        context.startActivity(appDetailsIntent);
                    } catch (Exception finalException) {
                        finalException.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * The hand starts invisible, shifted down by 125dp and left by half that. After a 700ms delay
     * the hand, label and switch fade in over 250ms, while the hand slides back to its layout
     * position over 600ms.
     */
    public final void startAnimations() {
        this.handImage.setAlpha(0.0f);
        this.tutorialSwitch.setAlpha(0.0f);
        this.nameText.setAlpha(0.0f);
        int offset = dpToPx(this, 125.0f);
        this.handImage.setTranslationY(offset);
        // Uses integer division. With an offset of 251px the X shift is -125px. At density 2.0,
        // 125dp gives 250px down and 125px left.
        this.handImage.setTranslationX(-offset / 2);
        ObjectAnimator handAlphaAnimator = ObjectAnimator.ofFloat(this.handImage, "alpha", 1.0f);
        handAlphaAnimator.setDuration(250);
        ObjectAnimator nameAlphaAnimator = ObjectAnimator.ofFloat(this.nameText, "alpha", 1.0f);
        nameAlphaAnimator.setDuration(250);
        ObjectAnimator switchAlphaAnimator = ObjectAnimator.ofFloat(this.tutorialSwitch, "alpha", 1.0f);
        switchAlphaAnimator.setDuration(250);
        ObjectAnimator translationYAnimator = ObjectAnimator.ofFloat(this.handImage, "translationY", 0.0f);
        translationYAnimator.setDuration(600);
        ObjectAnimator translationXAnimator = ObjectAnimator.ofFloat(this.handImage, "translationX", 0.0f);
        translationXAnimator.setDuration(600);
        // Not added to the set below, so it never runs
        ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(this, "rotationX", -60.0f, 0.0f);
        rotationAnimator.setDuration(600);
        rotationAnimator.setInterpolator(new AccelerateInterpolator());
        this.animatorSet = new AnimatorSet();
        this.animatorSet.playTogether(switchAlphaAnimator, nameAlphaAnimator, handAlphaAnimator, translationYAnimator, translationXAnimator);
        this.animatorSet.setStartDelay(700);
        // The switch is unchecked when the animation starts and checked when it ends, which shows
        // the toggle the user is meant to flip.
        this.animatorSet.addListener(new Animator.AnimatorListener() {
            public void onAnimationRepeat(Animator animator) {
                CustomPermissionActivity.this.tutorialSwitch.setChecked(false);
            }

            public void onAnimationEnd(Animator animator) {
                CustomPermissionActivity.this.tutorialSwitch.setChecked(true);
            }

            public void onAnimationStart(Animator animator) {
                CustomPermissionActivity.this.tutorialSwitch.setChecked(false);
            }

            public void onAnimationCancel(Animator animator) {

            }
        });
        this.animatorSet.start();
    }

    /**
     * Rounds to the nearest pixel. For example, 125dp at density 1.5 gives 187.5 + 0.5, which
     * truncates to 188.
     */
    public static int dpToPx(Context context, float f) {
        return (int) ((f * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

package com.valtavo.unblock.proxyfree.introslider;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.valtavo.unblock.proxyfree.R;
import com.valtavo.unblock.proxyfree.activity.HomeActivity;
import com.valtavo.unblock.proxyfree.customads.CustomBanner;

import ads2.AdConfig;
import ads2.ExitAdManager;

/**
 * Three-page intro walkthrough that ends on the home screen, either directly via Skip or after the
 * exit ad closes or fails.
 */
public class HowToUseVPNActivity extends AppCompatActivity {

    private ImageView backButton;

    private ViewPager viewPager;
    private LinearLayout dotsLayout;

    private TextView[] dots;
    private int[] layouts;
    private Button skipButton, nextButton;
    private OnboardingPagerAdapter pagerAdapter;

    ExitAdManager exitAdManager;

    /**
     * The last page swaps Next for Start and hides Skip, so Skip never appears on the final step.
     */
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            updateDots(position);

            // The last index is layouts.length - 1, which is 2 for the three step layouts.
            if (position == layouts.length - 1) {
                nextButton.setText(getString(R.string.start));
                skipButton.setVisibility(View.GONE);
            } else {
                nextButton.setText(getString(R.string.next));
                skipButton.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

        @Override
        public void onPageScrollStateChanged(int state) {}
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, because every later step looks up views by id.
        setContentView(R.layout.activity_how_to_use_vpn);

        // Initialize Views and Banners
        loadTopBanner();
        loadBottomBanner();
        // The exit ad manager must exist before the click listeners and back handling, which call
        // into it.
        setupExitAd();
        bindViews();
        setupPager();
        setClickListeners();
    }

    private void loadTopBanner() {
        ((CustomBanner) findViewById(R.id.customTopBanner)).setupBannerWithFallback(
                this,
                AdConfig.howToUseTopBannerType,
                AdConfig.banner,
                AdConfig.nativeBottom,
                AdConfig.backBanner,
                AdConfig.backNativeBottom
        );
    }

    private void loadBottomBanner() {
        ((CustomBanner) findViewById(R.id.customBottomBanner)).setupBannerWithFallback(
                this,
                AdConfig.howToUseBottomBannerType,
                AdConfig.banner,
                AdConfig.nativeBottom,
                AdConfig.backBanner,
                AdConfig.backNativeBottom
        );
    }

    /**
     * The load listener sends the user home whether the ad closes or fails to load, so the Next
     * button on the last page always leads on.
     */
    private void setupExitAd() {
        exitAdManager = new ExitAdManager(this);
        exitAdManager.loadAd(AdConfig.howToUseInterAdOnOff, AdConfig.interstitialMiddle, AdConfig.backInterstitial);
        exitAdManager.setAdListener(new ExitAdManager.AdLoadListener() {
            @Override public void onAdShown() {}
            @Override public void onAdDismissed() { goHome(); }
            @Override public void onAdFailed() { goHome(); }
        });
    }

    private void goHome() {
        openHomeActivity();
    }

    private void bindViews() {
        backButton = findViewById(R.id.ivBack);

        viewPager = findViewById(R.id.vpHowtoUse);
        dotsLayout = findViewById(R.id.layoutDots);
        skipButton = findViewById(R.id.btn_skip);
        nextButton = findViewById(R.id.btn_next);
    }

    /**
     * The layouts array must be filled before updateDots and the adapter run, since both read its
     * length.
     */
    private void setupPager() {
        // Add your layouts here
        layouts = new int[]{
                R.layout.howtouse_step1,
                R.layout.howtouse_step2,
                R.layout.howtouse_step3};

        // The dots are drawn for page 0 because the pager does not call onPageSelected for its
        // initial page.
        updateDots(0);

        pagerAdapter = new OnboardingPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    private void setClickListeners() {

        backButton.setOnClickListener(v -> onBackPressed());

        skipButton.setOnClickListener(v -> openHomeActivity());

        nextButton.setOnClickListener(v -> {
            // Stepping past the last page gives an index equal to layouts.length, for example 3
            // with three steps, which triggers the exit ad instead of a page change.
            int current = nextPageIndex(+1);
            if (current < layouts.length) {
                viewPager.setCurrentItem(current);
            } else {
                exitAdManager.showNextAd();
            }
        });
    }
    private int nextPageIndex(int direction) {
        return viewPager.getCurrentItem() + direction;
    }

    /**
     * The whole row of dots is rebuilt on every page change. Both colour arrays are indexed by
     * page, so each must hold at least layouts.length entries.
     */
    private void updateDots(int position) {
        dots = new TextView[layouts.length];

        int[] activeDots = getResources().getIntArray(R.array.array_dot_active);
        int[] inactiveDots = getResources().getIntArray(R.array.array_dot_inactive);

        // Old dots are cleared first, otherwise each page change would append another full row.
        dotsLayout.removeAllViews();

        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(this);
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(35);
            dots[i].setTextColor(inactiveDots[position]);
            dotsLayout.addView(dots[i]);
        }

        // This guard prevents an index error on the active dot when there are no layouts.
        if (dots.length > 0) {
            dots[position].setTextColor(activeDots[position]);
        }
    }

    private void openHomeActivity() {
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }


    public class OnboardingPagerAdapter extends PagerAdapter {

        private LayoutInflater inflater;

        public OnboardingPagerAdapter() {
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The inflater is fetched again for each page, and views are not attached at inflate
            // time because addView attaches them next.
            inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(layouts[position], container, false);
            container.addView(view);
            return view;
        }

        @Override
        public int getCount() {
            return layouts.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            // Each page object is its own view, so identity comparison is enough.
            return view == obj;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            container.removeView(view);
        }
    }

    /**
     * Back does not return to the previous screen; it shows the exit ad and moves to Home once the
     * ad closes.
     */
    @Override
    public void onBackPressed() {
        exitAdManager.setCloseCallback(new ExitAdManager.AdCloseCallback() {
            @Override
            public void onAdClosed() {
                startActivity(new Intent(HowToUseVPNActivity.this, HomeActivity.class));
                finish();
            }
        });

        // Logic to open the exit ad before going back to Home
        exitAdManager.showAd();
    }
}

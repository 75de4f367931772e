/*
 * Runs the settings screen, whose rows open the rating dialog, a share chooser, a feedback mail
 * chooser and the privacy policy page. The back button finishes the activity. onCreate binds all
 * click listeners and then requests one com.facebook.ads native ad. On load, a horizontal
 * NativeAdScrollView is added to native_ad_container and shown. On error the container is hidden
 * and nothing takes its place, since this screen has no other ad source or local fallback.
 */
package com.zenneza.meme.famojimaker.africanmoji.trends;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdScrollView;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdsManager;

import feeling.rate.RateDialog;

public class SettingActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = SettingActivity.class.getSimpleName();
    /**
     * Opened with ACTION_VIEW when the policy row is tapped.
     */
    private static final String URL_POLICY = "https://policy.example/privacy-policy/";
    /**
     * Kept as a field so the listener can hand the same manager to NativeAdScrollView.
     */
    private NativeAdsManager mNativeAdsManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_setting);
        findViewById();
        loadFanNative();
    }

    private void findViewById() {
        findViewById(R.id.img_back).setOnClickListener(this);
        findViewById(R.id.ll_rate).setOnClickListener(this);
        findViewById(R.id.ll_share).setOnClickListener(this);
        findViewById(R.id.ll_feed_back).setOnClickListener(this);
        findViewById(R.id.ll_policy).setOnClickListener(this);
    }

    private void loadFanNative() {
        final LinearLayout hscrollContainer = findViewById(R.id.native_ad_container);
        // The final argument requests a single ad.
        mNativeAdsManager = new NativeAdsManager(this, "YOUR_PLACEMENT_ID", 1);
        NativeAdsManager.Listener listener = new NativeAdsManager.Listener() {
            public void onAdsLoaded() {
                final NativeAdScrollView view = new NativeAdScrollView(
                        SettingActivity.this,
                        mNativeAdsManager,
                        NativeAdView.Type.HEIGHT_300);

                hscrollContainer.setOrientation(LinearLayout.HORIZONTAL);
                // The scroll view is appended to whatever the layout already puts in the
                // container.
                hscrollContainer.addView(view);
                if (hscrollContainer != null) {
                    hscrollContainer.setVisibility(View.VISIBLE);
                }
            }

            public void onAdError(AdError error) {
                if (hscrollContainer != null) {
                    hscrollContainer.setVisibility(View.GONE);
                }
            }
        };

        mNativeAdsManager.setListener(listener);
        mNativeAdsManager.loadAds();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_rate:
                // A new RateDialog is created per tap, and it uses showRateButton instead of the
                // back-press variant used on the home screen.
                RateDialog rateDialog = new RateDialog(this);
                rateDialog.showRateButton();
                break;
            case R.id.ll_share:
                // Plain-text ACTION_SEND carrying the store link. Passing it through createChooser
                // makes the user pick an app each time. The chooser title is TAG, the class simple
                // name "SettingActivity".
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Share FaMoji Funny");
                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Can't wait to let friends know " +
                        "how interesting this app is? Quickly share the app you love with your friends.\n" +
                        "https://play.google.com/store/apps/details?id=com.zenneza.meme.famojimaker.africanmoji.trends");
                startActivity(Intent.createChooser(shareIntent, TAG));
                break;
            case R.id.ll_feed_back:
                Intent sendMail = new Intent(Intent.ACTION_SEND);
                sendMail.setType("text/plain");
                // EXTRA_EMAIL takes a String array of recipients, which is why a one-element array
                // is used here.
                sendMail.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
                sendMail.putExtra(Intent.EXTRA_SUBJECT, "Feed Back For FaMoji App");
                sendMail.putExtra(Intent.EXTRA_TEXT, "Problem: ");
                // Any app that accepts text/plain is offered, so the choice is not limited to mail
                // clients.
                startActivity(Intent.createChooser(sendMail, TAG));
                break;
            case R.id.ll_policy:
                Uri webpage = Uri.parse(URL_POLICY);
                // No chooser is used here, so the system's default handler for the URL opens it.
                Intent intentPolicy = new Intent(Intent.ACTION_VIEW, webpage);
                startActivity(intentPolicy);
                break;
        }
    }


}

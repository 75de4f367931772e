/*
 * Runs the launch screen. It goes full screen, initializes the app's ads AdLoader, and on API 23
 * and above, if Utils.checkPermission fails, requests WRITE_EXTERNAL_STORAGE. Once the permission
 * is granted, or on older devices where no request is made, loadDataSuccess shows the GIF. After
 * 1500 ms it starts MainActivity, finishes itself and asks AdmobLoader for an interstitial. If the
 * permission is denied, a toast appears and the activity finishes without opening the home screen.
 */
package com.zenneza.meme.famojimaker.africanmoji.trends;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.zenneza.meme.famojimaker.africanmoji.trends.ads.AdLoader;
import com.zenneza.meme.famojimaker.africanmoji.trends.ads.admob.AdmobLoader;
import com.zenneza.meme.famojimaker.africanmoji.trends.utils.Utils;

import pl.droidsonroids.gif.GifTextView;

public class SplashScreenActivity extends AppCompatActivity {


    private static final int REQUEST_CODE = 1215;
    private GifTextView img_splash;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash_screen);
        img_splash = findViewById(R.id.img_splash);
        // The GIF stays hidden until the permission flow reaches loadDataSuccess.
        img_splash.setVisibility(View.GONE);
        // Runs before any branch, so the ads are initialized whether or not the permission has to
        // be requested.
        AdLoader.initialize(this);
        // Runtime requests only apply from API 23 (M). Below that, install-time grants are assumed
        // and the app proceeds directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Utils.checkPermission(this)) {
            ActivityCompat.requestPermissions(this,
                    new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    },
                    REQUEST_CODE);
        } else {
            loadDataSuccess();
        }
    }

    private void loadDataSuccess() {
        img_splash.setVisibility(View.VISIBLE);
        // Waits 1500 ms, that is 1.5 seconds of GIF, before the handoff.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SplashScreenActivity.this, MainActivity.class));
                finish();
                // The interstitial is requested after finish(), with the splash activity as the
                // context argument.
                AdmobLoader.getInstance(SplashScreenActivity.this).showInterstitialAd(SplashScreenActivity.this);
            }
        }, 1500);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, since exactly one permission was requested. An empty
        // array, as after an interrupted request, falls to the denial branch.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadDataSuccess();
        } else {
            Toast.makeText(SplashScreenActivity.this, "Please allow all permission. Please try again!", Toast.LENGTH_SHORT).show();
            finish();
        }
    }
}

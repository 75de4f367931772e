/*
 * Runs the shop screen, which shows pages of online items as tabs over a ViewPager, or a retry
 * panel when the device is offline. loadData checks connectivity. When online it shows the content
 * and starts LoadDataJsonFormatFromServerAndCurrentMojiOnlineTask with this activity as its
 * OnItemMojiOnlineLoadedListener. startLoadingData shows the shared loading dialog and loadSuccess
 * fills the pager and dismisses it. When offline it shows the no-internet panel with an enabled
 * try-again card. A tap on that card disables it and, after TIME_RECONNECT milliseconds, mHandler
 * reruns loadData. onDestroy drops pending retries and dismisses the dialog.
 */
package com.zenneza.meme.famojimaker.africanmoji.trends;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.zenneza.meme.famojimaker.africanmoji.trends.adapter.ShopItemFragmentPagerAdapter;
import com.zenneza.meme.famojimaker.africanmoji.trends.customview.TextViewHelveticaRoman;
import com.zenneza.meme.famojimaker.africanmoji.trends.models.PageMojiOnline;
import com.zenneza.meme.famojimaker.africanmoji.trends.task.LoadDataJsonFormatFromServerAndCurrentMojiOnlineTask;
import com.zenneza.meme.famojimaker.africanmoji.trends.task.interfacedata.OnItemMojiOnlineLoadedListener;
import com.zenneza.meme.famojimaker.africanmoji.trends.utils.PreferenceHelper;
import com.zenneza.meme.famojimaker.africanmoji.trends.utils.Utils;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdScrollView;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdsManager;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class ShopActivity extends AppCompatActivity implements View.OnClickListener,
        OnItemMojiOnlineLoadedListener {

    /**
     * Retry delay in milliseconds, so 3000 waits three seconds after a try-again tap.
     */
    private static final int TIME_RECONNECT = 3000;
    private static final String TAG = ShopActivity.class.getSimpleName();

    private ViewPager vp_shop;
    private TabLayout tab_title;

    private LinearLayout ll_content;
    private RelativeLayout rl_message_no_internet;

    private LinearLayout ll_reconnect;
    private CardView cv_try_again;
    private LinearLayout ll_connected;
    private TextViewHelveticaRoman tv_try_again;

    /**
     * Created lazily once by createDialogProgress and then reused. It is shared by the show and
     * dismiss paths, loadSuccess and onDestroy.
     */
    private Dialog mDialog;

    private NativeAdsManager mNativeAdsManager;

    /**
     * Replaced on every try-again tap. The card stays disabled until setupViewDisconnected runs
     * again, which spaces the taps out.
     */
    private Handler mHandler;
    private final Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // A retry re-checks connectivity from scratch, so it either loads the data or returns
            // to the disconnected panel with the card re-enabled.
            loadData();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_shop);
        findViewById();
        // The ad request and the data load are independent. Neither waits for the other.
        loadFanNative();
        loadData();
    }

    private void loadFanNative() {
        final LinearLayout hscrollContainer = findViewById(R.id.native_ad_container);

        mNativeAdsManager = new NativeAdsManager(this, "YOUR_PLACEMENT_ID", 1);
        NativeAdsManager.Listener listener = new NativeAdsManager.Listener() {
            public void onAdsLoaded() {
                final NativeAdScrollView view = new NativeAdScrollView(
                        ShopActivity.this,
                        mNativeAdsManager,
                        NativeAdView.Type.HEIGHT_300);

                hscrollContainer.setOrientation(LinearLayout.HORIZONTAL);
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

    private void loadData() {
        if (Utils.isInternetConnected(this)) {
            showVisibilityInternetConnect();
            loadDataFromServer();
        } else {
            showVisibilityInternetDisconnect();
            // Resets the retry panel. After a failed retry this is what re-enables the try-again
            // card.
            setupViewDisconnected();
        }
    }

    private void loadDataFromServer() {
        // Both addresses are passed to execute in this order, and the results arrive through this
        // activity's listener methods.
        new LoadDataJsonFormatFromServerAndCurrentMojiOnlineTask(this).execute(
                "https://dl.dropbox.com/s/itemsfileid0001/shop_items.txt?dl=0",
                "https://dl.dropbox.com/s/mojisfileid0002/shop_mojis.txt?dl=0");
    }

    private void showVisibilityInternetConnect() {
        ll_content.setVisibility(View.VISIBLE);
        rl_message_no_internet.setVisibility(View.GONE);
    }

    private void showVisibilityInternetDisconnect() {
        ll_content.setVisibility(View.GONE);
        rl_message_no_internet.setVisibility(View.VISIBLE);
    }

    private void setupViewReconnecting() {
        // INVISIBLE keeps each panel's layout space, so swapping between the reconnecting and
        // disconnected panels does not shift the screen.
        ll_connected.setVisibility(View.INVISIBLE);
        ll_reconnect.setVisibility(View.VISIBLE);
        tv_try_again.setTextColor(getResources().getColor(R.color.text_unable));
        cv_try_again.setCardBackgroundColor(getResources().getColor(R.color.bg_unable));
        // Disabling the card blocks further taps while a retry is pending.
        cv_try_again.setEnabled(false);
    }

    private void setupViewDisconnected() {
        ll_connected.setVisibility(View.VISIBLE);
        ll_reconnect.setVisibility(View.INVISIBLE);
        tv_try_again.setTextColor(getResources().getColor(R.color.text_able));
        cv_try_again.setCardBackgroundColor(getResources().getColor(R.color.bg_able));
        cv_try_again.setEnabled(true);
    }

    private void findViewById() {
        findViewById(R.id.img_back).setOnClickListener(this);
        vp_shop = findViewById(R.id.vp_shop);
        tab_title = findViewById(R.id.tab_title);

        ll_content = findViewById(R.id.ll_content);
        rl_message_no_internet = findViewById(R.id.rl_message_no_internet);

        ll_connected = findViewById(R.id.ll_connected);
        ll_reconnect = findViewById(R.id.ll_reconnect);
        tv_try_again = findViewById(R.id.tv_try_again);
        cv_try_again = findViewById(R.id.cv_try_again);

        cv_try_again.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.cv_try_again:
                setupViewReconnecting();
                mHandler = new Handler();
                // Runs mRunnable, and so loadData, on the main thread after TIME_RECONNECT
                // milliseconds.
                mHandler.postDelayed(mRunnable,TIME_RECONNECT);
                break;
            default:
                break;
        }
    }

    private void showDialogLoading() {
        // Returns the same dialog instance each time and sets its content view again before
        // showing it.
        mDialog = createDialogProgress();
        mDialog.setContentView(R.layout.dialog_loading_shop);
        mDialog.show();
    }

    private void dismissDialogLoading() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    private Dialog createDialogProgress() {
        if (mDialog == null) {
            mDialog = new Dialog(this);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Not cancelable, so the back key cannot close the loading dialog while data loads.
            mDialog.setCancelable(false);
            // A transparent window background leaves only the dialog_loading_shop layout visible.
            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return mDialog;
    }

    @Override
    public void startLoadingData() {
        showDialogLoading();
    }

    @Override
    public void loadSuccess(List<PageMojiOnline> pageMojiOnlines) {
        // On a null or empty list the pager is left as it was, but the dialog below is still
        // dismissed.
        if (pageMojiOnlines != null && !pageMojiOnlines.isEmpty()) {
            setupDataView(pageMojiOnlines);
            // The hint toast only appears when PreferenceHelper.isFirstOpenShop reports true.
            if (PreferenceHelper.isFirstOpenShop(ShopActivity.this)) {
                Toast.makeText(ShopActivity.this
                        , "Press Download button to download new FaMoji"
                        , Toast.LENGTH_LONG).show();
            }
        }

        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    private void setupDataView(List<PageMojiOnline> pageMojiOnlines) {
        ShopItemFragmentPagerAdapter shopItemFragmentPagerAdapter =
                new ShopItemFragmentPagerAdapter(getSupportFragmentManager(), pageMojiOnlines);
        vp_shop.setAdapter(shopItemFragmentPagerAdapter);
        // Builds the tabs from the pager adapter's page titles and keeps the tabs and pages in
        // sync.
        tab_title.setupWithViewPager(vp_shop);
    }

    @Override
    protected void onDestroy() {
        if (mHandler != null) {
            // A null token removes every pending callback and message, so a queued retry cannot
            // call loadData after destruction.
            mHandler.removeCallbacksAndMessages(null);
        }

        // Dismissed before super.onDestroy so the dialog window does not outlive the activity.
        dismissDialogLoading();

        super.onDestroy();
    }
}

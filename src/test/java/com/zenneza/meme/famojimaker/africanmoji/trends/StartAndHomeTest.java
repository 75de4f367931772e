/*
 * Checks the splash permission flow and the home screen under Robolectric. startSplash builds the
 * splash, confirms that it asked for storage write permission with its image still hidden, and
 * drains the permission prompt intent; each test then delivers onRequestPermissionsResult by hand.
 * The home tests cover the local fallback view, the screen each icon starts, the boy or girl extra
 * sent to the maker, and the rate dialog shown on back.
 */
package com.zenneza.meme.famojimaker.africanmoji.trends;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 1 and 2: the splash and the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAndHomeTest {

    private SplashScreenActivity startSplash() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(splash).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(Host.shown(splash, R.id.img_splash));
        // Taking the prompt intent off the queue leaves getNextStartedActivity with only the
        // activities the splash starts itself.
        shadowOf(splash).getNextStartedActivity(); // the permission prompt
        return splash;
    }

    @Test
    public void grantedSplashShowsItsViewAndOpensHomeAfterItsDelay() {
        SplashScreenActivity splash = startSplash();
        Host.grantStorage();
        splash.onRequestPermissionsResult(1215, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(Host.shown(splash, R.id.img_splash));
        // At 1.4 seconds nothing has started; the further 0.1 seconds brings the total to 1.5
        // seconds, by which time home has started and the splash is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void deniedSplashToastsAndCloses() {
        SplashScreenActivity splash = startSplash();
        splash.onRequestPermissionsResult(1215, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Please allow all permission. Please try again!", ShadowToast.getTextOfLatestToast());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void homeFallsBackToItsLocalViewAndOpensEachScreen() {
        MainActivity main = Host.start(MainActivity.class);
        Host.idle();
        // With no ad loaded, the local view is shown and both ad views stay hidden.
        assertTrue(Host.shown(main, R.id.sv_local));
        assertFalse(Host.shown(main, R.id.native_ad_container));
        assertFalse(Host.shown(main, R.id.tv_native_ads));

        int[] ids = {R.id.img_album, R.id.img_shop, R.id.img_draw, R.id.img_setting};
        Class<?>[] screens = {AlbumActivity.class, ShopActivity.class, GuideDrawActivity.class, SettingActivity.class};
        // getNextStartedActivity removes the intent it returns, so each click is checked against
        // only the activity that click started.
        for (int i = 0; i < ids.length; i++) {
            main.findViewById(ids[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        main.findViewById(R.id.rl_girl).performClick();
        Intent girl = shadowOf(main).getNextStartedActivity();
        assertEquals(ZenneZaActivity.class.getName(), girl.getComponent().getClassName());
        // The extra under "BOY_GIRL_STICKER_KEY" tells the maker which sticker set to open.
        assertEquals("GIRL_STICKER_VALUE", girl.getStringExtra("BOY_GIRL_STICKER_KEY"));
        main.findViewById(R.id.rl_boy).performClick();
        assertEquals("BOY_STICKER_VALUE", shadowOf(main).getNextStartedActivity().getStringExtra("BOY_GIRL_STICKER_KEY"));
    }

    @Test
    public void backOnHomeAsksToRateUntilRatedThenCloses() {
        MainActivity main = Host.start(MainActivity.class);
        // The first back press opens the rate dialog instead of finishing.
        main.onBackPressed();
        AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        assertFalse(main.isFinishing());
        // Rating starts a VIEW intent whose data ends with the package name; after that, the next
        // back press finishes home directly.
        rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith(main.getPackageName()));

        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void leavingTheRateDialogClosesHome() {
        MainActivity main = Host.start(MainActivity.class);
        main.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.idle();
        assertTrue(main.isFinishing());
    }
}

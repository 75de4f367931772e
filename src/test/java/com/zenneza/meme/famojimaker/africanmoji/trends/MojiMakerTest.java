package com.zenneza.meme.famojimaker.africanmoji.trends;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.roger.catloadinglibrary.CatLoadingView;
import com.zenneza.meme.famojimaker.africanmoji.trends.fragment.StickerListFragment;
import com.zenneza.meme.famojimaker.africanmoji.trends.models.MojiSticker;
import com.zenneza.meme.famojimaker.africanmoji.trends.models.MojiStickerItem;
import com.zenneza.meme.famojimaker.africanmoji.trends.stickermaker.StickerImage;
import com.zenneza.meme.famojimaker.africanmoji.trends.utils.Constants;
import com.zenneza.meme.famojimaker.africanmoji.trends.utils.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 3 to 9: the Moji maker, opened from the home screen. Native graphics, so that the canvas
 * can be looked at pixel by pixel.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MojiMakerTest {
    // Stickers are 200 px squares fitted to the 300 px canvas (x1.5) and centred in its 320 px.
    private static final int EYES_X = 160;
    private static final int EYES_Y = 150;

    private ZenneZaActivity maker;
    private RelativeLayout canvas;

    static ZenneZaActivity openMaker(int buttonId) {
        MainActivity main = Host.start(MainActivity.class);
        ZenneZaActivity maker = Host.tapAndOpen(main, buttonId, ZenneZaActivity.class);
        TabLayout tabs = maker.findViewById(R.id.tabs_content_moji);
        RelativeLayout canvas = maker.findViewById(R.id.rl_touch_moji);
        Host.waitFor("the sticker tabs", () -> tabs.getTabCount() == 12 && canvas.getChildCount() > 0);
        return maker;
    }

    private void openBoyMaker() {
        maker = openMaker(R.id.rl_boy);
        canvas = maker.findViewById(R.id.rl_touch_moji);
    }

    static List<String> paths(RelativeLayout canvas) {
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < canvas.getChildCount(); i++) {
            paths.add(((StickerImage) canvas.getChildAt(i)).getPathImg());
        }
        return paths;
    }

    static Bitmap render(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    static StickerListFragment page(ZenneZaActivity maker, int tab) {
        ((ViewPager) maker.findViewById(R.id.vp_sticker)).setCurrentItem(tab);
        Host.idle();
        for (Fragment fragment : maker.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof StickerListFragment && fragment.getView() != null
                    && ((StickerListFragment) fragment).getPagerIndex() == tab) {
                return (StickerListFragment) fragment;
            }
        }
        throw new AssertionError("no page for tab " + tab);
    }

    static GridView grid(ZenneZaActivity maker, int tab) {
        return page(maker, tab).getView().findViewById(R.id.gv_sticker);
    }

    private void pick(int tab, int position) {
        grid(maker, tab).performItemClick(null, position, position);
        Host.idle();
    }

    private void drag(float fromX, float fromY, float toX, float toY) {
        long time = SystemClock.uptimeMillis();
        canvas.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, toX, toY, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_UP, toX, toY, 0));
        Host.idle();
    }

    private static Drawable background(ZenneZaActivity maker) {
        return ((ImageView) maker.findViewById(R.id.img_bgr_moji)).getDrawable();
    }

    @Test
    public void makerLoadsTheTabsAndDrawsTheDefaultComposition() {
        openBoyMaker();
        assertTrue(Host.shown(maker, R.id.rl_swipe_support));
        assertTrue(maker.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof CatLoadingView));
        TabLayout tabs = maker.findViewById(R.id.tabs_content_moji);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            assertNotNull(tabs.getTabAt(i).getIcon());
        }
        assertEquals(List.of("sticker_moji/Hair_Boy/01_back.png", "sticker_moji/Body_Boy/01.png",
                "sticker_moji/Face/01.png", "sticker_moji/Hair_Boy/01.png", "sticker_moji/Eyebrows/01.png",
                "sticker_moji/Eyes/01.png", "sticker_moji/Mouth/01.png"), paths(canvas));
        Host.waitFor("the background", () -> background(maker) != null);

        maker.findViewById(R.id.rl_swipe_support).performClick();
        assertFalse(Host.shown(maker, R.id.rl_swipe_support));
        Bitmap picture = render(maker.findViewById(R.id.rl_save_moji));
        assertEquals(Color.parseColor("#1565C0"), picture.getPixel(EYES_X, EYES_Y));
        assertEquals(Color.parseColor("#C62828"), picture.getPixel(160, 225));
        assertEquals(Color.parseColor("#B3E5FC"), picture.getPixel(5, 5));
    }

    @Test
    public void girlMakerUsesTheGirlBodyAndHairAndTheHelperShowsOnlyOnce() {
        openMaker(R.id.rl_boy);
        ZenneZaActivity girl = openMaker(R.id.rl_girl);
        assertFalse(Host.shown(girl, R.id.rl_swipe_support));
        List<String> paths = paths(girl.findViewById(R.id.rl_touch_moji));
        assertTrue(paths.toString(), paths.contains("sticker_moji/Body_Girl/01.png"));
        assertTrue(paths.toString(), paths.contains("sticker_moji/Hair_Girl/01.png"));
    }

    @Test
    public void everyTabListsItsStickers() {
        openBoyMaker();
        int[] counts = {2, 2, 3, 2, 3, 2, 3, 3, 3, 3, 3, 3};
        for (int tab = 0; tab < counts.length; tab++) {
            assertEquals("tab " + tab, counts[tab], grid(maker, tab).getAdapter().getCount());
        }
    }

    @Test
    public void pickedStickerIsSavedHighlightedAndReplacesItsPartInPlace() {
        openBoyMaker();
        int eyesLayer = paths(canvas).indexOf("sticker_moji/Eyes/01.png");
        pick(2, 1);
        assertEquals("file:///android_asset/sticker_moji/Eyes/02.png", PreferenceHelper.getMojiSticker(maker).getEye().getLinkSticker());
        assertTrue(((MojiStickerItem) grid(maker, 2).getAdapter().getItem(1)).isSelected());
        assertFalse(((MojiStickerItem) grid(maker, 2).getAdapter().getItem(0)).isSelected());
        assertEquals("sticker_moji/Eyes/02.png", paths(canvas).get(eyesLayer));
        assertEquals(7, canvas.getChildCount());

        // hair 03 brings its own back layer, at the bottom
        pick(4, 2);
        assertEquals("sticker_moji/Hair_Boy/03_back.png", paths(canvas).get(0));
        assertEquals("sticker_moji/Hair_Boy/03.png", paths(canvas).get(3));
        // an accessory (none by default) goes on top of the mouth, its rank
        pick(8, 1);
        assertEquals("sticker_moji/Accessories/01.png", paths(canvas).get(canvas.getChildCount() - 1));
        // the empty choice takes it off again
        pick(8, 0);
        assertFalse(paths(canvas).contains("sticker_moji/Accessories/01.png"));

        Host.waitFor("the background", () -> background(maker) != null);
        Drawable before = background(maker);
        pick(11, 1);
        // Glide clears the old picture before the new one comes
        Host.waitFor("the new background", () -> background(maker) != null && background(maker) != before);
        canvas.setVisibility(View.INVISIBLE);
        assertEquals(Color.parseColor("#C8E6C9"), render(maker.findViewById(R.id.rl_save_moji)).getPixel(5, 5));
    }

    @Test
    public void draggingAfterChoosingATabMovesThatTabsSticker() {
        openBoyMaker();
        maker.findViewById(R.id.rl_swipe_support).performClick();
        TabLayout tabs = maker.findViewById(R.id.tabs_content_moji);
        tabs.getTabAt(2).select();
        Host.idle();
        drag(EYES_X, EYES_Y, EYES_X, EYES_Y + 60);
        Bitmap moved = render(canvas);
        assertNotEquals(Color.parseColor("#1565C0"), moved.getPixel(EYES_X, EYES_Y));
        assertEquals(Color.parseColor("#1565C0"), moved.getPixel(EYES_X, EYES_Y + 60));

        // back to the body tab: the body reaches from x 55 to 265 at y 165, behind the face
        tabs.getTabAt(0).select();
        Host.idle();
        drag(65, 165, 105, 165);
        moved = render(canvas);
        assertEquals(Color.parseColor("#E0AC69"), moved.getPixel(300, 165));
        assertNotEquals(Color.parseColor("#E0AC69"), moved.getPixel(60, 165));
    }

    private static MotionEvent twoFingers(long time, int action, float left, float right) {
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            at[i] = new MotionEvent.PointerCoords();
            at[i].x = i == 0 ? left : right;
            at[i].y = EYES_Y;
        }
        return MotionEvent.obtain(time, time, action, 2, ids, at, 0, 0, 1f, 1f, 0, 0, 0, 0);
    }

    @Test
    public void pinchingScalesTheCurrentSticker() {
        openBoyMaker();
        maker.findViewById(R.id.rl_swipe_support).performClick();
        ((TabLayout) maker.findViewById(R.id.tabs_content_moji)).getTabAt(2).select();
        Host.idle();
        // the eyes reach from x 100 to 220; spread the fingers to twice their distance
        assertNotEquals(Color.parseColor("#1565C0"), render(canvas).getPixel(250, EYES_Y));
        long time = SystemClock.uptimeMillis();
        canvas.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 130, EYES_Y, 0));
        canvas.dispatchTouchEvent(twoFingers(time, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 130, 190));
        canvas.dispatchTouchEvent(twoFingers(time, MotionEvent.ACTION_MOVE, 100, 220));
        assertEquals(Color.parseColor("#1565C0"), render(canvas).getPixel(250, EYES_Y));
    }

    @Test
    public void draggingTheHairMovesItsBackLayerToo() {
        openBoyMaker();
        ((TabLayout) maker.findViewById(R.id.tabs_content_moji)).getTabAt(4).select();
        Host.idle();
        // hair back 01 reaches from x 27 to 282 at y 120; the body covers it from x 55
        assertEquals(Color.parseColor("#4E342E"), render(canvas).getPixel(35, 120));
        drag(160, 60, 130, 60);
        Bitmap moved = render(canvas);
        assertEquals(Color.parseColor("#4E342E"), moved.getPixel(5, 120));
        assertEquals(Color.parseColor("#212121"), moved.getPixel(60, 60));
    }

    @Test
    public void randomMakesANewCompositionAndSavesIt() {
        openBoyMaker();
        maker.findViewById(R.id.img_random).performClick();
        Host.idle();
        MojiSticker saved = PreferenceHelper.getMojiSticker(maker);
        List<String> paths = paths(canvas);
        for (MojiStickerItem part : new MojiStickerItem[]{saved.getBody(), saved.getFace(), saved.getEye(),
                saved.getEyeBrow(), saved.getHair(), saved.getMouth()}) {
            assertTrue(paths + " lacks " + part.getLinkSticker(),
                    paths.contains(part.getLinkSticker().replace("file:///android_asset/", "")));
        }
        assertTrue(saved.getHat().getLinkSticker().endsWith("Hat/00.png"));
        assertEquals(12, ((TabLayout) maker.findViewById(R.id.tabs_content_moji)).getTabCount());
    }

    @Test
    public void saveWritesTheCanvasAsAJpegAndToastsItsPath() {
        openBoyMaker();
        maker.findViewById(R.id.img_save).performClick();
        Host.waitFor("the toast", () -> ShadowToast.getTextOfLatestToast() != null);
        String path = ShadowToast.getTextOfLatestToast().replace(maker.getString(R.string.toast_generate_success), "");
        File saved = new File(path);
        assertEquals(Constants.PATH_FOLDER_EMOJI_MAKER_CREATOR, saved.getParent());
        assertTrue(path.endsWith(".jpg"));
        Bitmap image = BitmapFactory.decodeFile(path);
        View picture = maker.findViewById(R.id.rl_save_moji);
        assertEquals(picture.getWidth(), image.getWidth());
        assertEquals(picture.getHeight(), image.getHeight());
    }

    @Test
    public void saveWithoutStorageToastsTheFailure() {
        openBoyMaker();
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        maker.findViewById(R.id.img_save).performClick();
        Host.waitFor("the toast", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(maker.getString(R.string.toast_generate_fail), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSavesTheImageAndOffersItToAChooser() {
        openBoyMaker();
        maker.findViewById(R.id.img_share).performClick();
        Host.waitFor("the chooser", () -> shadowOf(maker).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(maker).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(new File(image.getPath()).isFile());
    }

    @Test
    public void homeAndBackAskBeforeClosingTheMaker() {
        openBoyMaker();
        maker.findViewById(R.id.img_home).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.idle();
        assertFalse(confirm.isShowing());
        assertFalse(maker.isFinishing());

        maker.onBackPressed();
        confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(maker.getString(R.string.message_confirm_home), ((android.widget.TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
        assertTrue(maker.isFinishing());
    }
}

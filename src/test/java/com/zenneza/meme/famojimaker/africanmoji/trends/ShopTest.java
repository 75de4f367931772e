/*
 * Drives the shop end to end under Robolectric against the local server: each test restarts the
 * served files in @Before, opens MainActivity, taps the shop icon and waits for the two category
 * tabs. The helpers select a ViewPager page, find that page's ShopItemFragment list, build rows
 * from its adapter, tap a row's download icon and then wait until a failure toast or the
 * completion dialog appears. Tests alter served files through ShopStub.root() to force the backup
 * lists, an unsafe zip and a write failure, and check the extracted files on external storage.
 */
package com.zenneza.meme.famojimaker.africanmoji.trends;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zenneza.meme.famojimaker.africanmoji.trends.adapter.ShopItemFragmentPagerAdapter;
import com.zenneza.meme.famojimaker.africanmoji.trends.fragment.ShopItemFragment;
import com.zenneza.meme.famojimaker.africanmoji.trends.models.PageMojiOnline;
import com.zenneza.meme.famojimaker.africanmoji.trends.utils.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 11 and 12: the shop, opened from the home screen, against the shop stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    /**
     * This is the download folder on external storage; each item's zip is written here as
     * "<name>.zip" and extracted into a folder of the same name.
     */
    private static File downloaded(String name) {
        return new File(android.os.Environment.getExternalStorageDirectory(), ".FaMojiMaker/Item Downloader/" + name);
    }

    @Before
    public void startStandIn() throws Exception {
        // The served files are reset before every test, so a file one test deletes or spoils is
        // back for the next.
        ShopStub.start();
    }

    private static ShopActivity openShop() {
        return Host.tapAndOpen(Host.start(MainActivity.class), R.id.img_shop, ShopActivity.class);
    }

    private static TabLayout waitForTabs(ShopActivity shop) {
        TabLayout tabs = shop.findViewById(R.id.tab_title);
        // Two tabs mean both lists have loaded.
        Host.waitFor("the shop lists", () -> tabs.getTabCount() == 2);
        return tabs;
    }

    /**
     * The list of the page's own fragment, found by the page its arguments carry.
     */
    private static ListView list(ShopActivity shop, int page) {
        ViewPager pager = shop.findViewById(R.id.vp_shop);
        pager.setCurrentItem(page);
        Host.idle();
        // ViewPager keeps neighbouring pages alive, so several ShopItemFragments can have views at
        // once; comparing the page title with the category in each fragment's arguments picks the
        // one for this page.
        for (Fragment fragment : shop.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ShopItemFragment && fragment.getView() != null
                    && pager.getAdapter().getPageTitle(page).equals(((PageMojiOnline) fragment.getArguments()
                    .getParcelable(ShopItemFragmentPagerAdapter.DATA_SHOP_KEY)).getCategory())) {
                ListView list = fragment.getView().findViewById(R.id.lv_item);
                Host.waitFor("the shop rows", () -> list.getAdapter() != null);
                return list;
            }
        }
        throw new AssertionError("no shop list on page " + page);
    }

    private static View row(ListView list, int position) {
        // The row is built fresh from the adapter rather than taken from the screen, so it
        // reflects the adapter's state at the time of the call.
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static Dialog download(ShopActivity shop, int page, int position) {
        ListView list = list(shop, page);
        row(list, position).findViewById(R.id.img_download).performClick();
        // "Fail" appears in both failure toasts; otherwise success shows as a dialog holding
        // tv_move_feature.
        Host.waitFor("the download", () -> (ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().contains("Fail"))
                || ShadowDialog.getLatestDialog().findViewById(R.id.tv_move_feature) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void shopShowsBothListsFromTheServer() {
        ShopActivity shop = openShop();
        // A loading dialog shows while the lists are fetched and is dismissed once the tabs
        // arrive.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        TabLayout tabs = waitForTabs(shop);
        assertEquals("Item Moji", tabs.getTabAt(0).getText().toString());
        assertEquals("FaMoji", tabs.getTabAt(1).getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Press Download button to download new FaMoji", ShadowToast.getTextOfLatestToast());
        View eyes = row(list(shop, 0), 0);
        assertEquals("Eyes", text(eyes, R.id.tv_title));
        assertEquals("1 KB", text(eyes, R.id.tv_size));
        assertTrue(eyes.findViewById(R.id.img_download).getVisibility() == View.VISIBLE);
        assertEquals("Funny Pack", text(row(list(shop, 1), 0), R.id.tv_title));
    }

    @Test
    public void shopUsesTheBackupListWhenThePrimaryIsMissingOrNotAList() throws Exception {
        // With the primary item list gone, the shop falls back to the backup list, whose third row
        // is "Hair Man".
        Files.delete(ShopStub.root().resolve("dl.dropboxusercontent.com/s/itemsfileid0001/shop_items.txt"));
        ShopActivity shop = openShop();
        assertEquals("Item Moji", waitForTabs(shop).getTabAt(0).getText().toString());
        assertEquals("Hair Man", text(row(list(shop, 0), 2), R.id.tv_title));

        // A primary list that is HTML and not a list also sends the shop to its backup.
        Files.writeString(ShopStub.root().resolve("dl.dropboxusercontent.com/s/mojisfileid0002/shop_mojis.txt"), "<html>busy</html>");
        shop = openShop();
        assertEquals("FaMoji", waitForTabs(shop).getTabAt(1).getText().toString());
    }

    @Test
    public void withoutNetworkTheShopOffersARetryAfterThreeSeconds() {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The connected network info is saved so it can be restored later; clearing it makes the
        // shop start in its offline view.
        android.net.NetworkInfo connected = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        ShopActivity shop = openShop();
        assertTrue(Host.shown(shop, R.id.rl_message_no_internet));
        assertFalse(Host.shown(shop, R.id.ll_content));
        CardView tryAgain = shop.findViewById(R.id.cv_try_again);
        tryAgain.performClick();
        assertFalse(tryAgain.isEnabled());
        assertTrue(Host.shown(shop, R.id.ll_reconnect));
        // At 2.9 seconds after the tap the offline view is still up; the extra 0.1 seconds reaches
        // 3 seconds, when the shop checks again, finds the network and shows its content.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertTrue(Host.shown(shop, R.id.rl_message_no_internet));

        shadowOf(network).setActiveNetworkInfo(connected);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(Host.shown(shop, R.id.ll_content));
        waitForTabs(shop);
    }

    @Test
    public void downloadedItemsAreExtractedAndReachTheMaker() {
        ShopActivity shop = openShop();
        waitForTabs(shop);
        Dialog done = download(shop, 0, 0);
        assertEquals(shop.getString(R.string.str_create_moji), ((TextView) done.findViewById(R.id.tv_move_feature)).getText().toString());
        // The Eyes zip extracts to two files, the zip itself is removed, and the row's download
        // icon is then hidden.
        assertEquals(2, downloaded("Eyes").list().length);
        assertFalse(downloaded("Eyes.zip").exists());
        assertEquals(View.GONE, row(list(shop, 0), 0).findViewById(R.id.img_download).getVisibility());

        done.findViewById(R.id.tv_move_feature).performClick();
        assertEquals(ZenneZaActivity.class.getName(), shadowOf(shop).getNextStartedActivity().getComponent().getClassName());
        assertTrue(shop.isFinishing());
        // The maker opened for the boy is expected to list five items in its grid at index 2 once
        // the Eyes files exist.
        ZenneZaActivity maker = MojiMakerTest.openMaker(R.id.rl_boy);
        assertEquals(5, MojiMakerTest.grid(maker, 2).getAdapter().getCount());
    }

    @Test
    public void downloadedFaMojiPackOpensInTheAlbum() {
        ShopActivity shop = openShop();
        waitForTabs(shop);
        Dialog done = download(shop, 1, 0);
        assertEquals(shop.getString(R.string.str_go_to_album), ((TextView) done.findViewById(R.id.tv_move_feature)).getText().toString());
        // FaMoji packs are extracted into the album folder rather than the download folder.
        assertEquals(2, new File(Constants.PATH_FOLDER_EMOJI_MAKER, "Funny Pack").list().length);

        done.findViewById(R.id.tv_move_feature).performClick();
        Intent open = shadowOf(shop).getNextStartedActivity();
        // The album intent carries the pack name, and the album opens on that pack's page.
        assertEquals("Funny Pack", open.getStringExtra(AlbumActivity.INDEX_ALBUM_DISPLAYED));
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, open).setup().get();
        ViewPager pager = album.findViewById(R.id.vp_album);
        Host.waitFor("the albums", () -> pager.getAdapter() != null);
        assertEquals("Funny Pack", pager.getAdapter().getPageTitle(pager.getCurrentItem()));
    }

    @Test
    public void aZipWithAnEntryOutsideItsFolderIsRefused() throws Exception {
        // The served eyes.zip is overwritten with one entry that climbs two levels out of its
        // folder; the download must fail with the extraction toast, write nothing outside, and
        // keep the download icon visible.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(
                ShopStub.root().resolve("dl.dropboxusercontent.com/s/eyesid/eyes.zip").toFile()))) {
            zip.putNextEntry(new ZipEntry("Eyes/../../outside.png"));
            zip.write(new byte[]{1, 2, 3});
        }
        ShopActivity shop = openShop();
        waitForTabs(shop);
        download(shop, 0, 0);
        assertEquals("Extract File Fail. Please try again to download FaMoji", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(downloaded(""), "../outside.png").exists());
        assertEquals(View.VISIBLE, row(list(shop, 0), 0).findViewById(R.id.img_download).getVisibility());
    }

    @Test
    public void aDownloadThatCannotBeWrittenToastsItsFailure() {
        ShopActivity shop = openShop();
        waitForTabs(shop);
        // A directory at the zip's own path means the download cannot be written, which gives the
        // download-failure toast.
        downloaded("Eyes.zip").mkdirs();
        download(shop, 0, 0);
        assertEquals("Download Fail. Please try again to check internet connection", ShadowToast.getTextOfLatestToast());
    }
}

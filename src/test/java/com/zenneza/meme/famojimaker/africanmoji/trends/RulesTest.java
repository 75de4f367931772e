/*
 * Checks, under Robolectric with the application context, the helper rules the app's screens build
 * on: sticker path derivations in Utils, saved flags and choices in PreferenceHelper, the album
 * folder walk of LoadFolderItemTask, zip extraction in UnzipUtility and ExtractFileFromUrlTask,
 * and the download marks drawn by ShopItemAdapter. The file-based tests share one TemporaryFolder,
 * and the file and zip helpers build their input trees inside it. The task tests block on the
 * task's get() and then call Host.idle() before reading what their listener collected, because the
 * tasks hand back results through callbacks rather than return values.
 */
package com.zenneza.meme.famojimaker.africanmoji.trends;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.zenneza.meme.famojimaker.africanmoji.trends.adapter.ShopItemAdapter;
import com.zenneza.meme.famojimaker.africanmoji.trends.models.ItemFolderFile;
import com.zenneza.meme.famojimaker.africanmoji.trends.models.ItemMojiOnline;
import com.zenneza.meme.famojimaker.africanmoji.trends.models.MojiStickerItem;
import com.zenneza.meme.famojimaker.africanmoji.trends.task.ExtractFileFromUrlTask;
import com.zenneza.meme.famojimaker.africanmoji.trends.task.LoadFolderItemTask;
import com.zenneza.meme.famojimaker.africanmoji.trends.task.interfacedata.OnFileDownloadedListener;
import com.zenneza.meme.famojimaker.africanmoji.trends.utils.PreferenceHelper;
import com.zenneza.meme.famojimaker.africanmoji.trends.utils.UnzipUtility;
import com.zenneza.meme.famojimaker.africanmoji.trends.utils.Utils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The rules the jobs rest on: sticker paths, saved choices, the album's folder walk, zips and the
 * shop's downloaded marks.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    /**
     * TemporaryFolder is a JUnit rule, so each test gets a new empty root that is deleted
     * afterwards; this is why the zip helper can reuse the fixed name "pack.zip".
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /**
     * Robolectric sets up a fresh application for each test, so preferences written in one test,
     * such as the first-time flags, start unset in the next.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void hairBackAndEmptyStickerRules() {
        // The back sticker is found by inserting "_back" before the extension, so "01.png" becomes
        // "01_back.png"; an empty path stays empty rather than becoming "_back".
        String hair = "file:///android_asset/sticker_moji/Hair_Boy/01.png";
        assertEquals("file:///android_asset/sticker_moji/Hair_Boy/01_back.png", Utils.getHairBackSticker(hair));
        assertEquals("", Utils.getHairBackSticker(""));
        assertTrue(Utils.isHairBackSticker(Utils.getHairBackSticker(hair)));
        assertFalse(Utils.isHairBackSticker(hair));
        List<MojiStickerItem> hairs = new ArrayList<>();
        hairs.add(new MojiStickerItem(hair));
        assertFalse(Utils.isIncludeHairBackSticker(hair, hairs));
        // The list holds the back variant in upper case, "01_BACK.png", and is still expected to
        // match, so the lookup ignores case; with only the front sticker in the list it reports
        // false.
        hairs.add(new MojiStickerItem(hair.replace("01.png", "01_BACK.png")));
        assertTrue(Utils.isIncludeHairBackSticker(hair, hairs));
        // A "00" file counts as the empty choice, as null does, while "01" is a real sticker.
        assertTrue(Utils.isEmptyOrNonStickerSelected("sticker_moji/Hat/00.png"));
        assertTrue(Utils.isEmptyOrNonStickerSelected(null));
        assertFalse(Utils.isEmptyOrNonStickerSelected("sticker_moji/Hat/01.png"));
    }

    @Test
    public void folderNamesFromPaths() {
        // The folder name is the segment just before the file name; a bare file name with no
        // folder gives "".
        assertEquals("Hat", Utils.getFolderNameFile("sticker_moji/Hat/01.png"));
        assertEquals("", Utils.getFolderNameFile("01.png"));
        // A directory path gives its last segment, spaces kept; "///" has no segment and gives "".
        assertEquals("Eyes", Utils.getFolderNameFromPath("/sdcard/Item Downloader/Eyes"));
        assertEquals("", Utils.getFolderNameFromPath("///"));
    }

    @Test
    public void shopPreviewLinksGoToTheDirectHosts() {
        // Links on the download host are rewritten to the direct-content host with the query kept,
        // the www host is rewritten the same way, a bare file name is joined to the storage base,
        // and null gives "".
        assertEquals("https://dl.dropboxusercontent.com/s/a/b.png?dl=0", Utils.getUrlItemShopOnline("https://dl.dropbox.com/s/a/b.png?dl=0"));
        assertEquals("https://dl.dropboxusercontent.com/s/a/b.png", Utils.getUrlItemShopOnline("https://www.dropbox.com/s/a/b.png"));
        assertEquals("https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/b.png", Utils.getUrlItemShopOnline("b.png"));
        assertEquals("", Utils.getUrlItemShopOnline(null));
    }

    @Test
    public void firstTimeFlagsAreTrueOnceEach() {
        // Each flag is true on the first read and false afterwards, so the read itself records the
        // flag; the shop flag and the create flag are kept apart.
        assertTrue(PreferenceHelper.isFirstOpenShop(context));
        assertFalse(PreferenceHelper.isFirstOpenShop(context));
        assertTrue(PreferenceHelper.isFirstCreateMoji(context));
        assertFalse(PreferenceHelper.isFirstCreateMoji(context));
    }

    @Test
    public void selectedStickerIsSavedUnderItsPagerFolder() {
        // Only the pager folders Body_Moji, Hair_Moji and Background fill these parts; saving
        // under "Hair_Boy" leaves the hair choice at "hair.png", and an empty link saved for Hat
        // reads back as null, not "".
        PreferenceHelper.setMojiStickerSelected(context, "Body_Moji", "body.png");
        PreferenceHelper.setMojiStickerSelected(context, "Hair_Moji", "hair.png");
        PreferenceHelper.setMojiStickerSelected(context, "Background", "bg.png");
        PreferenceHelper.setMojiStickerSelected(context, "Hair_Boy", "other.png");
        PreferenceHelper.setMojiStickerSelected(context, "Hat", "");
        assertEquals("body.png", PreferenceHelper.getMojiSticker(context).getBody().getLinkSticker());
        assertEquals("hair.png", PreferenceHelper.getMojiSticker(context).getHair().getLinkSticker());
        assertEquals("bg.png", PreferenceHelper.getMojiSticker(context).getBackground().getLinkSticker());
        assertNull(PreferenceHelper.getMojiSticker(context).getHat().getLinkSticker());
    }

    /**
     * Creates an empty file at a path relative to the temporary root, creating missing parent
     * folders first.
     */
    private File file(String path) throws IOException {
        File file = new File(temp.getRoot(), path);
        file.getParentFile().mkdirs();
        file.createNewFile();
        return file;
    }

    @Test
    public void albumWalkListsEachFolderThatHoldsFilesDeepestFirst() throws Exception {
        // The tree gives three expected entries: FaMoji counts one file because .nomedia is not
        // listed, Pack and its subfolder Inner count one file each, and Empty holds no files and
        // is left out.
        file("Moji Maker/FaMoji/.nomedia");
        file("Moji Maker/FaMoji/1.jpg");
        file("Moji Maker/Pack/Inner/2.jpg");
        file("Moji Maker/Pack/3.jpg");
        new File(temp.getRoot(), "Moji Maker/Empty").mkdirs();
        List<List<ItemFolderFile>> result = new ArrayList<>();
        // The listener is result::add, so each callback appends one list; get() waits for the
        // background work, and Host.idle() runs the main looper so that the callback is delivered.
        new LoadFolderItemTask(result::add).execute(new File(temp.getRoot(), "Moji Maker").getPath()).get();
        Host.idle();
        List<String> names = new ArrayList<>();
        // Each folder is reduced to its name followed by its file count, so "Pack1" counts only
        // Pack's own 3.jpg and not the 2.jpg in Inner.
        for (ItemFolderFile folder : result.get(0)) {
            names.add(folder.getFolderAlbumName() + folder.getItemFileList().size());
        }
        assertTrue(names.toString(), names.indexOf("Inner1") < names.indexOf("Pack1"));
        assertTrue(names.contains("FaMoji1"));
        assertEquals(3, names.size());

        result.clear();
        new LoadFolderItemTask(result::add).execute(new File(temp.getRoot(), "Moji Maker/Empty").getPath()).get();
        Host.idle();
        // A folder with no files at all is reported as null rather than as an empty list.
        assertNull(result.get(0));
    }

    /**
     * A zip in the temporary folder with one byte under each entry name.
     */
    private File zip(String... entries) throws IOException {
        File zipFile = new File(temp.getRoot(), "pack.zip");
        // The zip is closed by try-with-resources, so its central directory is written before
        // anything reads the file.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(zipFile))) {
            for (String entry : entries) {
                zip.putNextEntry(new ZipEntry(entry));
                zip.write(1);
            }
        }
        return zipFile;
    }

    @Test
    public void unzipSkipsEntriesOutsideItsFolder() throws Exception {
        // "../out.png" would land in the temporary root beside target; unzip must write in.png,
        // skip that entry and return without throwing.
        File zipFile = zip("in.png", "../out.png");
        File target = new File(temp.getRoot(), "target");
        new UnzipUtility().unzip(zipFile.getPath(), target.getPath());
        assertTrue(new File(target, "in.png").exists());
        assertFalse(new File(temp.getRoot(), "out.png").exists());
    }

    @Test
    public void extractionReportsProgressOnTheMainThreadAndFailsWithoutItsZip() throws Exception {
        File zipFile = zip("in.png");
        List<Object> reports = new ArrayList<>();
        // The listener records, for each progress call, whether it ran on the main looper, then
        // the outcome as a word, so one list checks both the thread and the order.
        OnFileDownloadedListener listener = new OnFileDownloadedListener() {
            @Override
            public void updateProcessFileDownloadedAndExtracted(int process) {
                reports.add(Looper.myLooper() == Looper.getMainLooper());
            }

            @Override
            public void finishFileDownloadedAndExtracted(boolean success) {
                reports.add(success ? "extracted" : "failed");
            }
        };
        File target = new File(temp.getRoot(), "target");
        new ExtractFileFromUrlTask(zipFile, target, listener).execute().get();
        Host.idle();
        assertEquals(List.of(true, "extracted"), reports);
        assertTrue(new File(target, "in.png").exists());

        reports.clear();
        // The same task run again on the same file reports failure with no progress call, because
        // the zip is no longer there after the first extraction.
        new ExtractFileFromUrlTask(zipFile, target, listener).execute().get();
        Host.idle();
        assertEquals(List.of("failed"), reports);
    }

    @Test
    public void shopRowsHideTheDownloadOfDownloadedItems() {
        // The items "Mouth" and "eyes" are marked as downloaded by the folders "Mouths" and
        // "Eyes", so the match allows a plural s and ignores case; "Hats" has no folder, so its
        // download icon stays visible.
        ItemMojiOnline[] items = new Gson().fromJson("[{\"name\":\"Mouth\"},{\"name\":\"eyes\"},{\"name\":\"Hats\"}]", ItemMojiOnline[].class);
        List<String> downloaded = List.of("Mouths", "Eyes");
        ShopItemAdapter adapter = new ShopItemAdapter(context, items, downloaded, index -> { });
        FrameLayout parent = new FrameLayout(context);
        int[] expected = {View.GONE, View.GONE, View.VISIBLE};
        for (int i = 0; i < items.length; i++) {
            // Passing null as convertView makes the adapter inflate a new row; the item name
            // serves as the assertion message.
            assertEquals(items[i].getName(), expected[i],
                    adapter.getView(i, null, parent).findViewById(R.id.img_download).getVisibility());
        }
    }
}

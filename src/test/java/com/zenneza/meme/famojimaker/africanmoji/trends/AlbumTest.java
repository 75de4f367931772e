package com.zenneza.meme.famojimaker.africanmoji.trends;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zenneza.meme.famojimaker.africanmoji.trends.fragment.AlbumItemFragment;
import com.zenneza.meme.famojimaker.africanmoji.trends.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 10: the album, one page per folder of images under .FaMojiMaker/Moji Maker.
 */
@RunWith(RobolectricTestRunner.class)
public class AlbumTest {

    static File image(String folder, String name) throws IOException {
        File file = new File(Constants.PATH_FOLDER_EMOJI_MAKER + "/" + folder, name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }

    private static GridView grid(AlbumActivity album) {
        int page = ((ViewPager) album.findViewById(R.id.vp_album)).getCurrentItem();
        for (Fragment fragment : album.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AlbumItemFragment && fragment.getView() != null && fragment.isVisible()
                    && fragment.getUserVisibleHint()) {
                return fragment.getView().findViewById(R.id.vg_list_moji);
            }
        }
        throw new AssertionError("no album page " + page);
    }

    @Test
    public void albumShowsOnePagePerFolderAndSharesAndDeletesImages() throws IOException {
        Host.grantStorage();
        // the folder's path is read once per JVM, so earlier tests' images may lie there
        deleteTree(new File(Constants.PATH_FOLDER_EMOJI_MAKER));
        image("FaMoji", "one.jpg");
        File second = image("Pack", "a.png");
        image("Pack", "b.png");
        Intent open = new Intent(Host.start(MainActivity.class), AlbumActivity.class)
                .putExtra(AlbumActivity.INDEX_ALBUM_DISPLAYED, "pack");
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, open).setup().get();
        ViewPager pager = album.findViewById(R.id.vp_album);
        Host.waitFor("the albums", () -> pager.getAdapter() != null);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("Pack", pager.getAdapter().getPageTitle(pager.getCurrentItem()));

        GridView grid = grid(album);
        assertEquals(2, grid.getAdapter().getCount());
        grid.performItemClick(null, 0, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("a.png", ((TextView) dialog.findViewById(R.id.tv_name_pic)).getText().toString());

        dialog.findViewById(R.id.tv_share).performClick();
        Intent send = shadowOf(album).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertFalse(dialog.isShowing());

        grid.performItemClick(null, 0, 0);
        dialog.findViewById(R.id.tv_delete).performClick();
        assertFalse(second.exists());
        assertEquals(1, grid.getAdapter().getCount());

        grid.performItemClick(null, 0, 0);
        dialog.findViewById(R.id.rl_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, grid.getAdapter().getCount());
    }
}

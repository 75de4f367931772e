package com.zenneza.meme.famojimaker.africanmoji.trends;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 13 and 14: the drawing guide and the settings, opened from the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideAndSettingTest {

    private static String text(StepByStepGuideActivity steps, int id) {
        return ((TextView) steps.findViewById(id)).getText().toString();
    }

    @Test
    public void guideListsTheExamplesAndStepsThroughTheChosenOne() {
        GuideDrawActivity guide = Host.tapAndOpen(Host.start(MainActivity.class), R.id.img_draw, GuideDrawActivity.class);
        GridView grid = guide.findViewById(R.id.gv_list_guide);
        Host.waitFor("the examples", () -> grid.getAdapter() != null);
        assertEquals(2, grid.getAdapter().getCount());
        grid.performItemClick(null, 1, 1);
        Intent open = shadowOf(guide).getNextStartedActivity();
        assertEquals(1, open.getIntExtra(GuideDrawActivity.INDEX_STEP_GUIDE, -1));

        StepByStepGuideActivity steps = org.robolectric.Robolectric.buildActivity(StepByStepGuideActivity.class, open).setup().get();
        Host.waitFor("the steps", () -> text(steps, R.id.tv_total).equals("3"));
        assertEquals("1", text(steps, R.id.tv_index));
        assertFalse(Host.shown(steps, R.id.img_previous));
        assertTrue(Host.shown(steps, R.id.img_next));
        steps.findViewById(R.id.img_next).performClick();
        steps.findViewById(R.id.img_next).performClick();
        assertEquals("3", text(steps, R.id.tv_index));
        assertTrue(Host.shown(steps, R.id.img_previous));
        assertFalse(Host.shown(steps, R.id.img_next));
        steps.findViewById(R.id.img_previous).performClick();
        assertEquals("2", text(steps, R.id.tv_index));
        assertTrue(Host.shown(steps, R.id.img_next));
    }

    @Test
    public void settingsRateShareFeedbackAndPolicy() {
        SettingActivity settings = Host.tapAndOpen(Host.start(MainActivity.class), R.id.img_setting, SettingActivity.class);
        Host.idle();
        assertFalse(Host.shown(settings, R.id.native_ad_container));

        settings.findViewById(R.id.ll_rate).performClick();
        assertTrue(((AlertDialog) ShadowDialog.getLatestDialog()).isShowing());

        settings.findViewById(R.id.ll_share).performClick();
        Intent share = shadowOf(settings).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(settings.getPackageName()));

        settings.findViewById(R.id.ll_feed_back).performClick();
        Intent mail = shadowOf(settings).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("support@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        settings.findViewById(R.id.ll_policy).performClick();
        Intent policy = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("https://policy.example/privacy-policy/", policy.getDataString());
    }
}

/*
 * Shows a series of guide images one at a time in fullscreen, with previous and next buttons.
 * onCreate reads which step set to show from the intent, binds the views, and then starts
 * LoadStepByStepItemTask on the step-guide asset folder. The task's callback stores the returned
 * list, shows its size as the total and draws the first image. Each button click moves mIndexGuide
 * by one and redraws through updateView, which also hides whichever button would move the index
 * past either end of the list.
 */
package com.zenneza.meme.famojimaker.africanmoji.trends;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.zenneza.meme.famojimaker.africanmoji.trends.customview.TextViewHelveticaRoman;
import com.zenneza.meme.famojimaker.africanmoji.trends.models.ItemFile;
import com.zenneza.meme.famojimaker.africanmoji.trends.task.LoadStepByStepItemTask;
import com.zenneza.meme.famojimaker.africanmoji.trends.task.interfacedata.OnFileItemLoadedListener;
import com.zenneza.meme.famojimaker.africanmoji.trends.utils.Constants;

import java.util.List;

public class StepByStepGuideActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = StepByStepGuideActivity.class.getSimpleName();

    private ImageView img_step;
    private ImageView img_previous;
    private ImageView img_next;
    private TextViewHelveticaRoman tv_index;
    private TextViewHelveticaRoman tv_total;
    /**
     * Which step set the loader should read, taken from the intent extra and defaulting to 0 when
     * the extra is absent.
     */
    private int mPositionListStep;
    /**
     * Zero-based index into listItemFile of the image on screen; tv_index shows it plus one.
     */
    private int mIndexGuide = 0;
    /**
     * Stays null until the loader reports a non-empty list.
     */
    private List<ItemFile> listItemFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // fullscreen

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_stepbystep_guide);

        mPositionListStep = getIntent().getIntExtra(GuideDrawActivity.INDEX_STEP_GUIDE, 0);

        // Views must be bound before loading starts, because the load callback writes tv_total and
        // calls updateView.
        findViewById();
        loadItemMoji();
    }

    private void loadItemMoji() {
        new LoadStepByStepItemTask(StepByStepGuideActivity.this, mPositionListStep, new OnFileItemLoadedListener() {
            @Override
            public void loadSuccess(List<ItemFile> list) {
                // A null or empty result leaves the screen as laid out and listItemFile null.
                if (list != null && !list.isEmpty()) {
                    listItemFile = list;
                    tv_total.setText(String.valueOf(listItemFile.size()));
                    updateView();
                }
            }
        }).execute(Constants.PATH_STEP_GUIDE_ASSET_FOLDER);
    }

    private void updateView() {

        // With five images and mIndexGuide 0, the counter reads "1" beside a total of "5".
        tv_index.setText(String.valueOf(mIndexGuide + 1));
        Glide.with(StepByStepGuideActivity.this)
                .load(listItemFile.get(mIndexGuide).getPath())
                .into(img_step);
        setupViewNextPreviousStep(listItemFile);
    }

    private void setupViewNextPreviousStep(List<ItemFile> listItemFile) {
        // With three images, index 0 hides previous, index 2 hides next, and index 1 shows both; a
        // single image hides both.
        if (mIndexGuide == 0) {
            img_previous.setVisibility(View.INVISIBLE);
        } else {
            img_previous.setVisibility(View.VISIBLE);
        }

        if (mIndexGuide == listItemFile.size() - 1) {
            img_next.setVisibility(View.INVISIBLE);
        } else {
            img_next.setVisibility(View.VISIBLE);
        }
    }

    private void findViewById() {
        findViewById(R.id.img_back).setOnClickListener(this);
        img_previous = findViewById(R.id.img_previous);
        img_previous.setOnClickListener(this);
        img_next = findViewById(R.id.img_next);
        img_next.setOnClickListener(this);
        img_step = findViewById(R.id.img_step);
        tv_index = findViewById(R.id.tv_index);
        tv_total = findViewById(R.id.tv_total);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_previous:
                // No range check is made here; the index stays in range only because updateView
                // hides the button at each end.
                mIndexGuide = mIndexGuide - 1;
                updateView();
                break;
            case R.id.img_next:
                mIndexGuide = mIndexGuide + 1;
                updateView();
                break;
        }
    }
}

/*
 * Shows a full-screen grid of drawing-guide examples and opens StepByStepGuideActivity for the
 * cell the user taps. onCreate sets the layout, binds the back button and the grid through the
 * no-argument findViewById(), and then starts LoadFileItemTask on the example-guide asset folder.
 * The grid only gets an adapter when the task's callback delivers a non-null, non-empty list. On a
 * null or empty list it stays blank. The tapped position goes out as the INDEX_STEP_GUIDE extra.
 */
package com.zenneza.meme.famojimaker.africanmoji.trends;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenneza.meme.famojimaker.africanmoji.trends.adapter.ItemGuideExampleAdapter;
import com.zenneza.meme.famojimaker.africanmoji.trends.models.ItemFile;
import com.zenneza.meme.famojimaker.africanmoji.trends.task.LoadFileItemTask;
import com.zenneza.meme.famojimaker.africanmoji.trends.task.interfacedata.OnFileItemLoadedListener;
import com.zenneza.meme.famojimaker.africanmoji.trends.utils.Constants;

import java.util.List;

public class GuideDrawActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private static final String TAG = GuideDrawActivity.class.getSimpleName();
    /**
     * Public intent extra key that carries the zero-based grid position of the tapped example.
     */
    public static final String INDEX_STEP_GUIDE = "INDEX_STEP_GUIDE";

    private GridView gv_list_guide;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_guide_draw);
        // This must run before loadItemMoji, because the load callback writes into gv_list_guide.
        findViewById();
        loadItemMoji();
    }

    /**
     * The callback builds a fresh ItemGuideExampleAdapter from the loaded list. A null or empty
     * result leaves the grid with no adapter and reports no error.
     */
    private void loadItemMoji() {
        new LoadFileItemTask(this, new OnFileItemLoadedListener() {
            @Override
            public void loadSuccess(List<ItemFile> itemFiles) {
                if (itemFiles != null && !itemFiles.isEmpty()) {
                    ItemGuideExampleAdapter itemSelectionAdapter = new ItemGuideExampleAdapter(GuideDrawActivity.this, itemFiles);
                    gv_list_guide.setAdapter(itemSelectionAdapter);
                }
            }
        }).execute(Constants.PATH_EXAMPLE_GUIDE_ASSET_FOLDER);
    }

    /**
     * This private no-argument overload is separate from Activity.findViewById(int). It caches the
     * grid and registers this activity as the listener for the back button and for grid item
     * clicks.
     */
    private void findViewById() {
        findViewById(R.id.img_back).setOnClickListener(this);
        gv_list_guide = findViewById(R.id.gv_list_guide);
        gv_list_guide.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Intent startStepGuideActivity = new Intent(GuideDrawActivity.this, StepByStepGuideActivity.class);
        // The position matches adapter order, so tapping the third example sends 2.
        startStepGuideActivity.putExtra(INDEX_STEP_GUIDE, i);
        startActivity(startStepGuideActivity);
    }
}

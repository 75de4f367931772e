/*
 * Renders a View into a bitmap on a background thread, saves it through Utils.saveImageToCard and
 * reports the returned string to a listener. A loading dialog is shown in onPreExecute and
 * dismissed in onPostExecute. The context and view are held weakly, so a collected one makes the
 * result null.
 */
package com.zenneza.meme.famojimaker.africanmoji.trends.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.zenneza.meme.famojimaker.africanmoji.trends.task.interfacedata.OnImageSavedListener;
import com.zenneza.meme.famojimaker.africanmoji.trends.utils.Utils;
import com.roger.catloadinglibrary.CatLoadingView;

import java.lang.ref.WeakReference;

public class SaveImageTask extends AsyncTask<Void, Void, String> {

    private static final String TAG = SaveImageTask.class.getSimpleName();

    private final WeakReference<View> mWfView;
    private final WeakReference<Context> mWfContext;
    private final CatLoadingView mProcessView;
    private final FragmentManager mFragmentManager;

    private final OnImageSavedListener mListener;

    public SaveImageTask(Context mContext, View view, FragmentManager fragmentManager, OnImageSavedListener listener) {

        this.mWfContext = new WeakReference<>(mContext);
        this.mWfView = new WeakReference<>(view);
        this.mFragmentManager = fragmentManager;
        this.mListener = listener;
        this.mProcessView = new CatLoadingView();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        if (mProcessView != null && mFragmentManager != null) {
            mProcessView.show(mFragmentManager, TAG);
        }
    }

    @Override
    protected String doInBackground(Void... params) {

        View mView = mWfView.get();
        String bmpUri = null;

        if (mView != null) {
            // The bitmap takes the view's current width and height at four bytes per pixel, so a
            // 1080 by 1080 view needs about 4.7 MB.
            Bitmap bitmap = Bitmap.createBitmap(mView.getWidth(), mView.getHeight(), Bitmap.Config.ARGB_8888);
            final Canvas canvas = new Canvas(bitmap);
            // Filling with white first makes transparent parts of the view come out white in the
            // saved image.
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(bitmap, 0f, 0f, null);
            mView.draw(canvas);

            final Context mContext = mWfContext.get();
            if (bitmap != null && mContext != null) {
                // The saved location comes back as the string returned by Utils.saveImageToCard.
                bmpUri = Utils.saveImageToCard(mContext, bitmap);
            }
        }

        // Stays null when the view or the context has been collected, and in that case the
        // listener receives null.
        return bmpUri;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);

        // Dismissed only when onPreExecute could show it, as a dialog never shown cannot be.
        if (mProcessView != null && mFragmentManager != null) {
            mProcessView.dismiss();
        }

        // The listener is optional, and the dialog is dismissed before the null check so it closes
        // even without a listener.
        if (mListener != null) {
            mListener.imageUriGenerate(result);
        }
    }
}

/*
 * Lists downloadable items for one shop page and downloads and unpacks the one the user picks.
 * onCreate reads the page from the arguments and picks the save folder by category. onViewCreated
 * loads the names already in that folder and only then builds the adapter. A download tap from the
 * adapter reaches mListener, which builds the URL. The zip is fetched with Ion into the folder
 * while a non-cancelable dialog shows progress, then unpacked by ExtractFileFromUrlTask using the
 * same progress bar. On success the item is marked downloaded, a counted ad is requested, and the
 * same dialog is reused with new content to offer moving to the album or the create screen.
 */
package com.zenneza.meme.famojimaker.africanmoji.trends.fragment;

import android.animation.Animator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zenneza.meme.famojimaker.africanmoji.trends.AlbumActivity;
import com.zenneza.meme.famojimaker.africanmoji.trends.ZenneZaActivity;
import com.zenneza.meme.famojimaker.africanmoji.trends.R;
import com.zenneza.meme.famojimaker.africanmoji.trends.adapter.ShopItemAdapter;
import com.zenneza.meme.famojimaker.africanmoji.trends.adapter.ShopItemFragmentPagerAdapter;
import com.zenneza.meme.famojimaker.africanmoji.trends.ads.AdLoader;
import com.zenneza.meme.famojimaker.africanmoji.trends.customview.TextViewHelveticaRoman;
import com.zenneza.meme.famojimaker.africanmoji.trends.models.ItemMojiOnline;
import com.zenneza.meme.famojimaker.africanmoji.trends.models.PageMojiOnline;
import com.zenneza.meme.famojimaker.africanmoji.trends.task.ExtractFileFromUrlTask;
import com.zenneza.meme.famojimaker.africanmoji.trends.task.LoadFolderMojiDownloadedTask;
import com.zenneza.meme.famojimaker.africanmoji.trends.task.interfacedata.OnFileDownloadedListener;
import com.zenneza.meme.famojimaker.africanmoji.trends.task.interfacedata.OnFolderMojiDownloadedListener;
import com.zenneza.meme.famojimaker.africanmoji.trends.task.interfacedata.OnItemMojiOnlineDownloadedListener;
import com.zenneza.meme.famojimaker.africanmoji.trends.utils.Constants;
import com.zenneza.meme.famojimaker.africanmoji.trends.utils.Logger;
import com.zenneza.meme.famojimaker.africanmoji.trends.utils.Utils;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;

import java.io.File;
import java.util.List;

public class ShopItemFragment extends Fragment {

    private static final String TAG = ShopItemFragment.class.getSimpleName();

    private PageMojiOnline mPageMojiOnline;
    private ItemMojiOnline[] mItemMojiOnlineList;
    private ListView lv_item;
    private ShopItemAdapter mAdapter;

    /**
     * The item being downloaded. Each tap overwrites it, and the extract callbacks and the move
     * dialog read it afterwards.
     */
    private ItemMojiOnline mItemMojiOnlineDownload;

    private ProgressBar pb_executing;
    private TextViewHelveticaRoman tv_executing;
    /**
     * A single dialog serves both the download progress and the move prompt; each use swaps its
     * content view.
     */
    private Dialog mDialog;
    private RelativeLayout rl_main;


    /**
     * The folder that holds both the zip and its unpacked contents, chosen in onCreate from the
     * page category.
     */
    private String mUrlBaseShop;

    /**
     * Names already present in the save folder. It is filled by LoadFolderMojiDownloadedTask and
     * shared with the adapter so it can mark those items.
     */
    private List<String> mMojiItemDownloaded;

    /**
     * Handed to the adapter, which calls downloadItem with the position of the tapped row.
     */
    private final OnItemMojiOnlineDownloadedListener mListener = new OnItemMojiOnlineDownloadedListener() {
        @Override
        public void downloadItem(int position) {

            // The position indexes the same array the adapter was built from.
            mItemMojiOnlineDownload = mItemMojiOnlineList[position];

            String urlLink = mItemMojiOnlineDownload.getLink();
            String url;
            // Dropbox share links are turned into direct download links
            if (urlLink.startsWith(Constants.HOST_FIRST_DROPBOX)){
                // A link starting with the share-host prefix is split on that prefix, and the text
                // after it is appended to the direct-download host. For example, prefix +
                // "abc/pack.zip" becomes HOST_SHOW_DROPBOX + "abc/pack.zip".
                url = Constants.HOST_SHOW_DROPBOX + (urlLink.split(Constants.HOST_FIRST_DROPBOX))[1];
            }else {
                // Any other link is treated as an object path under the storage bucket URL.
                url = "https://firebasestorage.googleapis.com/v0/b/example-bucket.appspot.com/o/" + urlLink;
            }
            Logger.e(TAG,"URL = "+url);

            final Context context = getContext();
            // Download
            if (!TextUtils.isEmpty(url) && context != null) {
                // The zip is saved as the save folder, "/", the item name and then DOT_ZIP_FILE.
                String urlToSave = mUrlBaseShop + "/" + mItemMojiOnlineDownload.getName() + Constants.DOT_ZIP_FILE;
                downloadAndExtractFile(context, urlToSave, url);
            }

        }
    };

    /**
     * The dialog is shown first so that pb_executing and tv_executing are bound to its current
     * layout. The download starts only if the progress bar was found.
     */
    private void downloadAndExtractFile(final Context context, final String urlToSave, final String url) {

        showDialogDownloading();
        if (tv_executing != null){
            tv_executing.setText("Downloading ...");
        }
        // Download
        if (pb_executing != null){
            // Ion drives pb_executing while writing the response to urlToSave and calls back once
            // with either the file or an exception.
            Ion.with(this)
                    .load(url)
                    .progressBar(pb_executing)
                    .write(new File(urlToSave))
                    .setCallback(new FutureCallback<File>() {
                        @Override
                        public void onCompleted(Exception e, final File file) {
                            if (e == null){
                                Logger.e(TAG, "SUCCESS");
                                // On success the dialog stays open, because extraction keeps using
                                // its progress bar and text.
                                extractFile(file);
                            }else{
                                Logger.e(TAG,"FAIL Exception = "+e.getMessage());
                                Toast.makeText(context,"Download Fail. Please try again to check internet connection",Toast.LENGTH_SHORT).show();
                                dismissDialogDownloadingAndExtract();
                            }
                        }
                    });
        }

    }

    /**
     * Unpacks the zip into mUrlBaseShop. If the file is missing, a failure toast is shown and no
     * task starts.
     */
    private void extractFile(final File file) {
        if (tv_executing != null){
            tv_executing.setText("Extracting ...");
        }
        if (file == null || !file.exists()){
            Toast.makeText(getContext(),"Download Fail. Please try again to check internet connection",Toast.LENGTH_SHORT).show();
            return;
        }
        new ExtractFileFromUrlTask(file, new File(mUrlBaseShop),new OnFileDownloadedListener() {

            @Override
            public void updateProcessFileDownloadedAndExtracted(int current) {
                if (pb_executing != null) {
                    // The same progress bar now shows extraction progress.
                    pb_executing.setProgress(current);
                }
            }

            @Override
            public void finishFileDownloadedAndExtracted(boolean isSuccess) {
                // The dialog is dismissed before its object is reused for the move prompt.
                dismissDialogDownloadingAndExtract();
                if (isSuccess){
                    // On success the order is: record the item name, request an ad, then open the
                    // move prompt.
                    updateDataAndViewItemDownloaded();
                    AdLoader.getInstance(getContext()).showInterstitialAdWithIndex(getContext());
                    showDialogMoveFunction();
                    Toast.makeText(getContext(),"Download and Extract File Success",Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(getContext(),"Extract File Fail. Please try again to download FaMoji",Toast.LENGTH_SHORT).show();
                }
            }
        }).execute();

    }


    private void updateDataAndViewItemDownloaded() {
        // Adds to the list the adapter already holds, so the refresh marks this row as downloaded.
        mMojiItemDownloaded.add(mItemMojiOnlineDownload.getName());
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Reuses the dialog from the download, replacing its layout, and makes it cancelable again.
     */
    private void showDialogMoveFunction() {

        // init dialog
        mDialog = createDialogProgress();
        mDialog.setCancelable(true);
        mDialog.setContentView(R.layout.dialog_move_feature);

        rl_main = mDialog.findViewById(R.id.rl_main);

        TextViewHelveticaRoman tv_title = mDialog.findViewById(R.id.tv_title);
        TextViewHelveticaRoman tv_move_feature = mDialog.findViewById(R.id.tv_move_feature);
        tv_move_feature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = getActivity();
                if (activity == null) return;
                // Only the move button is wired to this listener, so this single case always
                // matches.
                switch (v.getId()) {
                    case R.id.tv_move_feature:

                        // The category chooses the target. FaMoji items open AlbumActivity on the
                        // downloaded album, and other items open ZenneZaActivity. The current
                        // activity finishes in both cases.
                        if (Constants.TITLE_SHOP_FAMOJI.equals(mPageMojiOnline.getCategory())){
                            // Move album create Moji
                            Intent intent = new Intent(activity, AlbumActivity.class);
                            // The album screen receives the downloaded item's name under
                            // INDEX_ALBUM_DISPLAYED.
                            intent.putExtra(AlbumActivity.INDEX_ALBUM_DISPLAYED,mItemMojiOnlineDownload.getName());
                            startActivity(intent);
                            activity.finish();
                        }else{
                            // Move create Moji
                            Intent intent = new Intent(activity, ZenneZaActivity.class);
                            startActivity(intent);
                            activity.finish();
                        }

                        break;
                }
            }
        });

        // The title and button text follow the same category test as the click handler, so the
        // labels match where the button leads.
        if (Constants.TITLE_SHOP_FAMOJI.equals(mPageMojiOnline.getCategory())){
            tv_title.setText(getResources().getString(R.string.str_status_move_album));
            tv_move_feature.setText(getResources().getString(R.string.str_go_to_album));
        }else{
            tv_title.setText(getResources().getString(R.string.str_status_create_moji));
            tv_move_feature.setText(getResources().getString(R.string.str_create_moji));
        }

        // Animation
        rl_main.animate().scaleY(1.0f).scaleX(1.0f).rotation(1800).alpha(1.0f).setDuration(600)
                .setListener(new Animator.AnimatorListener() {
                    // The animator runs to scale 1, alpha 1 and a rotation of 1800 degrees (five
                    // full turns) over 600 ms; only the end callback does any work.
                    public void onAnimationStart(Animator animator) {
                    }

                    public void onAnimationEnd(Animator animator) {
                        rl_main.clearAnimation();
                    }

                    public void onAnimationCancel(Animator animator) {
                    }

                    public void onAnimationRepeat(Animator animator) {
                    }
                }).start();

        // Shown only after the layout, texts and animation are set up.
        mDialog.show();

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null){
            mPageMojiOnline = bundle.getParcelable(ShopItemFragmentPagerAdapter.DATA_SHOP_KEY);

            if (mPageMojiOnline != null){
                mItemMojiOnlineList = mPageMojiOnline.getItemMojiOnlineList();

                // Create Folder Url to save.
                if (Constants.TITLE_SHOP_FAMOJI.equals(mPageMojiOnline.getCategory())){
                    // The category decides the save folder, so items from different categories are
                    // stored and listed separately.
                    mUrlBaseShop = Utils.getPathMojiMaker(getContext());
                }else{
                    mUrlBaseShop = Utils.getPathFolderItemMojiDownload(getContext());
                }

            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_item_shop,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binds the list view before the loader task's callback sets its adapter.
        findViewById(view);


        // Load the names of already downloaded items
        new LoadFolderMojiDownloadedTask(new OnFolderMojiDownloadedListener() {
            @Override
            public void loadSuccess(List<String> listFolder) {
                // The adapter is created only once the downloaded names arrive, so mListener
                // cannot fire before mMojiItemDownloaded is set. The task scans the folder that
                // onCreate stored in mUrlBaseShop.
                mMojiItemDownloaded = listFolder;

                mAdapter = new ShopItemAdapter(getContext(),mItemMojiOnlineList,mMojiItemDownloaded,mListener);
                lv_item.setAdapter(mAdapter);

            }
        }).execute(mUrlBaseShop);



    }

    /**
     * Non-cancelable so the user cannot close it during download. The progress views are looked up
     * again each time because setContentView replaces the dialog's previous views.
     */
    private void showDialogDownloading() {
        // init dialog
        mDialog = createDialogProgress();
        mDialog.setCancelable(false);
        mDialog.setContentView(R.layout.dialog_download_progress_bar);

        pb_executing = mDialog.findViewById(R.id.pb_executing);
        tv_executing = mDialog.findViewById(R.id.tv_executing);

        mDialog.show();
    }

    private void dismissDialogDownloadingAndExtract() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }


    /**
     * Builds the bare dialog once with no content; each caller sets its own layout.
     */
    private Dialog createDialogProgress() {
        if (mDialog == null) {
            mDialog = new Dialog(getContext());
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return mDialog;
    }


    /**
     * Binds only the list view from the inflated fragment layout.
     */
    private void findViewById(View view){
        lv_item = view.findViewById(R.id.lv_item);
    }

    /**
     * Closes any dialog still on screen before the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        dismissDialogDownloadingAndExtract();
        super.onDestroy();
    }


}

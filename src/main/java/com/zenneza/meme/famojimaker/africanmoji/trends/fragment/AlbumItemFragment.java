/*
 * Shows the album's files in a grid and lets the user delete or share one through a dialog. The
 * list comes from the fragment arguments and is shared with the grid adapter. Tapping a cell fills
 * a single reused dialog with the file's name and image. Each button in that dialog closes it,
 * then deletes the file or shares it, and finally asks AdLoader for a counted interstitial. The
 * dialog is built in onViewCreated so that its image and name views are bound before any tap reads
 * them.
 */
package com.zenneza.meme.famojimaker.africanmoji.trends.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.zenneza.meme.famojimaker.africanmoji.trends.R;
import com.zenneza.meme.famojimaker.africanmoji.trends.adapter.ItemMojiAlbumAdapter;
import com.zenneza.meme.famojimaker.africanmoji.trends.adapter.AlbumPagerAdapter;
import com.zenneza.meme.famojimaker.africanmoji.trends.ads.AdLoader;
import com.zenneza.meme.famojimaker.africanmoji.trends.customview.TextViewHelveticaRoman;
import com.zenneza.meme.famojimaker.africanmoji.trends.models.ItemFile;
import com.zenneza.meme.famojimaker.africanmoji.trends.utils.Utils;

import java.io.File;
import java.util.List;

public class AlbumItemFragment extends Fragment implements AdapterView.OnItemClickListener,View.OnClickListener{

    private static final String TAG = AlbumItemFragment.class.getSimpleName();

    /**
     * The same list object is handed to the adapter, so removing an entry and notifying the
     * adapter updates the grid.
     */
    private List<ItemFile> mItemFileList;
    /**
     * The item and path of the last tapped cell. The dialog's delete and share buttons act on
     * these.
     */
    private ItemFile mItemFileSelected;
    private ItemMojiAlbumAdapter mAdapter;


    private String mPathMojiSelected;
    private Dialog mDialog;

    private ImageView img_moji;
    private TextViewHelveticaRoman tv_name_pic;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null){
            // If the arguments lack this key, the list stays null and the adapter is given null.
            mItemFileList = bundle.getParcelableArrayList(AlbumPagerAdapter.DATA_ITEM_ALBUM_FILE_KEY);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_album_item,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        GridView gv_list_moji = view.findViewById(R.id.vg_list_moji);

        mAdapter = new ItemMojiAlbumAdapter(getContext(),mItemFileList);
        gv_list_moji.setAdapter(mAdapter);
        // After the listener is set, the dialog is built next so that img_moji and tv_name_pic
        // exist before onItemClick uses them.
        gv_list_moji.setOnItemClickListener(this);

        // init dialog
        createDialogProgress();

    }

    /**
     * Empty override: all setup happens in onCreate and onViewCreated.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);



    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Context context = getContext();
        if (context == null) return;

        // The position indexes the same list the adapter displays, so it matches the tapped cell.
        mItemFileSelected = mItemFileList.get(position);
        mPathMojiSelected = mItemFileSelected.getPath();


        // The name is the last path segment, for example "/data/album/smile.png" gives
        // "smile.png". String.split drops trailing empty parts, so a path ending in "/" yields the
        // folder name instead.
        String[] pathSegments = mPathMojiSelected.split("/");
        String name = "";
        if (pathSegments != null && pathSegments.length > 0){
            name = pathSegments[pathSegments.length - 1];
        }
        tv_name_pic.setText(name);
        // Glide loads the image asynchronously into the dialog's image view, which may still be
        // loading when the dialog appears.
        Glide.with(context).load(mPathMojiSelected).into(img_moji);

        showDialogLoading();


    }



    /**
     * createDialogProgress returns the dialog already built in onViewCreated, so the same dialog
     * and views are reused on every tap.
     */
    private void showDialogLoading() {
        // init dialog
        mDialog = createDialogProgress();
        mDialog.show();
    }

    /**
     * Checking isShowing avoids dismissing a dialog that is not on screen.
     */
    private void dismissDialogLoading() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }


    /**
     * Builds the dialog only once and binds img_moji and tv_name_pic as fields. This fragment is
     * the click listener for cancel, share and delete.
     */
    private Dialog createDialogProgress() {
        if (mDialog == null) {
            mDialog = new Dialog(getContext());
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setCancelable(true);
            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mDialog.setContentView(R.layout.dialog_share_moji_album);

            RelativeLayout rl_cancel = mDialog.findViewById(R.id.rl_cancel);

            img_moji = mDialog.findViewById(R.id.img_moji);
            TextViewHelveticaRoman tv_delete = mDialog.findViewById(R.id.tv_delete);
            TextViewHelveticaRoman tv_share = mDialog.findViewById(R.id.tv_share);
            tv_name_pic = mDialog.findViewById(R.id.tv_name_pic);

            rl_cancel.setOnClickListener(this);
            tv_share.setOnClickListener(this);
            tv_delete.setOnClickListener(this);
        }
        return mDialog;
    }


    /**
     * Every button, including cancel, closes the dialog first, and the ad request at the end runs
     * for each of them.
     */
    @Override
    public void onClick(View v) {
        dismissDialogLoading();
        switch (v.getId()){
            case R.id.tv_delete:
                // Delete file
                File file = new File(mPathMojiSelected);
                // The list entry is removed only when the file existed and was really deleted;
                // otherwise the grid is left unchanged and a failure toast is shown.
                if (file.exists() && file.delete()) {
                    mItemFileList.remove(mItemFileSelected);
                    mAdapter.notifyDataSetChanged();
                    Toast.makeText(getContext(),"Delete File Success.",Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(getContext(),"Delete File Fail.",Toast.LENGTH_SHORT).show();
                }
                break;

            // Share hands the selected path to Utils and leaves the list unchanged.
            case R.id.tv_share:
                // Share
                Utils.shareImageByIntent(getContext(),mPathMojiSelected);
                break;

        }

        // Display Ads
        AdLoader.getInstance(getContext()).showInterstitialAdWithIndex(getContext());
    }
}

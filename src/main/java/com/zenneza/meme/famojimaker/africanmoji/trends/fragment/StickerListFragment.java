/*
 * Shows one page of moji sticker choices in a grid and reports each tap to its host. onCreate
 * reads the sticker list, page index and page value from the fragment arguments. onViewCreated
 * binds them to a StickerItemAdapter on the grid. onItemClick saves the tapped sticker's link in
 * preferences, marks it in the adapter and calls the listener that onAttach took from the host
 * context. Clicks can only arrive after onViewCreated has built the adapter, because that is where
 * the grid gets this fragment as its click listener.
 */
package com.zenneza.meme.famojimaker.africanmoji.trends.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zenneza.meme.famojimaker.africanmoji.trends.R;
import com.zenneza.meme.famojimaker.africanmoji.trends.adapter.StickerItemAdapter;
import com.zenneza.meme.famojimaker.africanmoji.trends.models.MojiStickerItem;
import com.zenneza.meme.famojimaker.africanmoji.trends.task.interfacedata.OnMojiSelectedListener;
import com.zenneza.meme.famojimaker.africanmoji.trends.utils.Constants;
import com.zenneza.meme.famojimaker.africanmoji.trends.utils.Logger;
import com.zenneza.meme.famojimaker.africanmoji.trends.utils.PreferenceHelper;

import java.util.List;

public class StickerListFragment extends Fragment
        implements AdapterView.OnItemClickListener {
    private static final String TAG = StickerListFragment.class.getSimpleName();

    /**
     * Position of this page among the sticker pages; it is passed to the adapter and the listener,
     * and getPagerIndex exposes it.
     */
    private int mIndexPager;
    /**
     * Key under which PreferenceHelper stores the selected sticker link for this page; it also
     * appears in the log line.
     */
    private String mValuePager;
    private OnMojiSelectedListener listener;
    private List<MojiStickerItem> mojiStickerItemList;
    private Context mContext;
    private StickerItemAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getContext();

        // Without arguments the list stays null and the index stays 0, so onViewCreated shows the
        // load-failure toast instead of a grid.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mojiStickerItemList = bundle.getParcelableArrayList(Constants.TABS_EMOJI_STICKER_KEY);
            mIndexPager = bundle.getInt(Constants.TABS_INDEX_PAGER_KEY, 0);
            mValuePager = bundle.getString(Constants.TABS_VALUE_PAGER_KEY, "");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sticker_list, container, false);
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // Without a context from onCreate nothing is bound, so the grid stays empty and has no
        // click listener.
        if (mContext == null) return;
        // A missing list ends setup here, which leaves the adapter null and the grid without a
        // click listener.
        if (mojiStickerItemList == null) {
            Toast.makeText(mContext, mContext.getResources().getString(R.string.load_moji_fail),
                    Toast.LENGTH_SHORT).show();
            return;
        }
        Logger.e(TAG, "-----" + mValuePager + ": " + mojiStickerItemList.size());
        GridView gvSticker = rootView.findViewById(R.id.gv_sticker);
        adapter = new StickerItemAdapter(mContext, mojiStickerItemList, mIndexPager);
        gvSticker.setAdapter(adapter);
        gvSticker.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The link is stored first, keyed by the page value, so each page keeps its own choice.
        // For example, a tap at position 3 saves item 3's link, then passes 3 with this page's
        // index to the listener.
        PreferenceHelper.setMojiStickerSelected(mContext, mValuePager, mojiStickerItemList.get(position)
                .getLinkSticker());
        adapter.setItemSelected(position);
        if (listener != null) {
            listener.newMojiSelected(position, mIndexPager, mojiStickerItemList.get(position));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host does not implement OnMojiSelectedListener, the cast failure is only logged.
        // The listener stays null, so clicks then just save the link and highlight the item.
        try {
            if (context != null) {
                listener = (OnMojiSelectedListener) context;
            }
        } catch (ClassCastException e) {
            Logger.e("StickerListFragment: onAttach = " + e.getMessage());
        }
    }

    @Override
    public void onDetach() {
        // Cleared so that the fragment holds no reference to a host it has left.
        listener = null;
        super.onDetach();
    }

    public int getPagerIndex() {
        return mIndexPager;
    }
}

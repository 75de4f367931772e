/*
 * Fetches a JSON array of online moji items for each URL passed to execute, and turns each
 * non-empty result into a titled page. Two known Dropbox links are rewritten to the direct-content
 * host and get their own title and backup document. Any other URL keeps the shop-item title and
 * the item backup. If the primary fetch gives null or an empty array, the backup is tried once,
 * and a URL that fails both times adds no page. The listener hears startLoadingData before the
 * work and loadSuccess with the page list, which may be empty, afterwards.
 */
package com.zenneza.meme.famojimaker.africanmoji.trends.task;

import android.os.AsyncTask;

import com.zenneza.meme.famojimaker.africanmoji.trends.models.ItemMojiOnline;
import com.zenneza.meme.famojimaker.africanmoji.trends.models.PageMojiOnline;
import com.zenneza.meme.famojimaker.africanmoji.trends.task.interfacedata.OnItemMojiOnlineLoadedListener;
import com.zenneza.meme.famojimaker.africanmoji.trends.utils.Constants;
import com.zenneza.meme.famojimaker.africanmoji.trends.utils.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class LoadDataJsonFormatFromServerAndCurrentMojiOnlineTask extends AsyncTask<String, Void, List<PageMojiOnline>> {
    private static final String TAG = LoadDataJsonFormatFromServerAndCurrentMojiOnlineTask.class.getSimpleName();

    private final OnItemMojiOnlineLoadedListener mListener;

    public LoadDataJsonFormatFromServerAndCurrentMojiOnlineTask(OnItemMojiOnlineLoadedListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        mListener.startLoadingData();
    }

    @Override
    protected List<PageMojiOnline> doInBackground(String... urlList) {
        List<PageMojiOnline> pageList = new ArrayList<>();
        for (String url : urlList) {
            // These defaults apply to every URL that matches neither branch below, and that URL is
            // fetched unchanged.
            String title = Constants.TITLE_SHOP_ITEM;
            String urlBackup = "https://docs.google.com/document/d/ITEMS_BACKUP_DOC_ID/export?format=txt";
            // The rewrite keeps the file path and only swaps dl.dropbox.com for
            // dl.dropboxusercontent.com.
            if ("https://dl.dropbox.com/s/itemsfileid0001/shop_items.txt?dl=0".equals(url)) {
                url = "https://dl.dropboxusercontent.com/s/itemsfileid0001/shop_items.txt?dl=0";
            } else if ("https://dl.dropbox.com/s/mojisfileid0002/shop_mojis.txt?dl=0".equals(url)) {
                title = Constants.TITLE_SHOP_FAMOJI;
                url = "https://dl.dropboxusercontent.com/s/mojisfileid0002/shop_mojis.txt?dl=0";
                urlBackup = "https://docs.google.com/document/d/MOJIS_BACKUP_DOC_ID/export?format=txt";
            }
            ItemMojiOnline[] itemMojiOnlineListArr = getResponseFromDropBoxServer(url);
            // Null covers a bad URL, an I/O error, an unparseable body or an empty body. A length
            // of zero covers a body of "[]".
            if (itemMojiOnlineListArr == null || itemMojiOnlineListArr.length == 0) {
                // Load backup server
                Logger.e(TAG, "Load Backup Server: urlBackup = " + urlBackup);
                itemMojiOnlineListArr = getResponseFromDropBoxServer(urlBackup);
            }
            // Pages keep the order of the input URLs, and a skipped URL leaves no gap.
            if (itemMojiOnlineListArr != null && itemMojiOnlineListArr.length > 0) {
                PageMojiOnline pageMojiOnline = new PageMojiOnline(title, itemMojiOnlineListArr);
                pageList.add(pageMojiOnline);
            }
        }
        Logger.e(TAG, "pageList = " + pageList.size());
        return pageList;
    }

    @Override
    protected void onPostExecute(List<PageMojiOnline> pageMojiOnlineResultList) {
        super.onPostExecute(pageMojiOnlineResultList);
        mListener.loadSuccess(pageMojiOnlineResultList);
    }

    /**
     * Returns null on a bad URL, an I/O error or a body that is not a JSON array. Gson also yields
     * null for an empty body.
     */
    private ItemMojiOnline[] getResponseFromDropBoxServer(String urlPath) {
        HttpURLConnection urlConnection = null;
        try {
            BufferedReader reader;
            StringBuilder result = new StringBuilder();
            URL url = new URL(urlPath);
            urlConnection = (HttpURLConnection) url.openConnection();
            // HttpURLConnection throws an IOException here for HTTP error statuses, so an error
            // page counts as a failure and triggers the backup.
            InputStream in = urlConnection.getInputStream();
            reader = new BufferedReader(new InputStreamReader(in));

            String line;
            while ((line = reader.readLine()) != null) {
                // readLine strips line breaks, so the lines are joined with nothing between them.
                // That does not change JSON structure.
                result.append(line);
            }
            return new Gson().fromJson(result.toString(), ItemMojiOnline[].class);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException | JsonParseException e) {
            e.printStackTrace();
        } finally {
            if (urlConnection != null) {
                // Runs on every path, including the return from inside the try.
                urlConnection.disconnect();
            }
        }
        return null;
    }
}

/*
 * Unpacks a zip archive that is already on disk into a target folder on a background thread. It
 * reports a rough percentage as entries are read and a success flag when done. doInBackground
 * streams each entry and rejects any whose resolved path falls outside the folder, using
 * isInsideFolder. It creates the needed directories, copies the file bytes, and then deletes the
 * archive whether extraction worked or not. Progress and the result reach the listener on the UI
 * thread through onProgressUpdate and onPostExecute. The string arguments passed to execute are
 * never read.
 */
package com.zenneza.meme.famojimaker.africanmoji.trends.task;

import android.os.AsyncTask;

import com.zenneza.meme.famojimaker.africanmoji.trends.task.interfacedata.OnFileDownloadedListener;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ExtractFileFromUrlTask extends AsyncTask<String, Integer, Boolean> {
    private static final String TAG = ExtractFileFromUrlTask.class.getSimpleName();

    private final File mFileZip;
    private final File mFolder;
    private final OnFileDownloadedListener mListener;

    public ExtractFileFromUrlTask(File fileZip, File mFolder, OnFileDownloadedListener listener) {
        this.mFileZip = fileZip;
        this.mFolder = mFolder;
        this.mListener = listener;
    }

    @Override
    protected Boolean doInBackground(String... strings) {
        // Progress adds up each entry's compressed size and divides by this on-disk archive size.
        // For example, a 200-byte entry in a 1,000-byte archive gives 200 * 100 / 1000 = 20.
        // Headers add bytes to the archive, so the figure tends to stay below 100.
        long totalSize = mFileZip.length();
        ZipInputStream zipInputStream = null;
        try {
            zipInputStream = new ZipInputStream(new BufferedInputStream(new FileInputStream(mFileZip)));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        boolean result = false;
        try {
            ZipEntry entry;
            byte[] buffer = new byte[1024];
            int count;
            long totalReadBytes = 0;
            // The null check ends the loop at once when the archive could not be opened, so the
            // result stays false.
            while (zipInputStream != null && (entry = zipInputStream.getNextEntry()) != null) {
                totalReadBytes = totalReadBytes + entry.getCompressedSize();
                publishProgress((int) ((totalReadBytes * 100) / totalSize));

                File file = new File(mFolder, entry.getName());
                // Canonical paths resolve names such as "../x". An entry that would land above
                // mFolder aborts the whole run through the IOException catch, and files already
                // written stay on disk.
                if (!isInsideFolder(file))
                    throw new IOException("Entry is outside of the target directory: " +
                            entry.getName());
                // For a file entry its parent is created here, because an archive need not list a
                // directory entry before the files inside it.
                File dir = entry.isDirectory() ? file : file.getParentFile();

                if (!dir.isDirectory() && !dir.mkdirs())
                    throw new FileNotFoundException("Failed to ensure directory: " +
                            dir.getAbsolutePath());
                if (entry.isDirectory())
                    continue;
                FileOutputStream outputStream = new FileOutputStream(file);
                try {
                    // read returns -1 at the end of the current entry, not of the archive, so this
                    // loop copies exactly one entry.
                    while ((count = zipInputStream.read(buffer)) != -1)
                        outputStream.write(buffer, 0, count);
                } finally {
                    outputStream.close();
                }

                // restore the entry's modification time
                long time = entry.getTime();
                if (time > 0)
                    file.setLastModified(time);
            }
            // Reached only after every entry was handled without an exception.
            result = zipInputStream != null;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closed here, so an entry that fails or escapes mFolder does not leave the file open.
            try {
                if (zipInputStream != null) {
                    zipInputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Runs on success and on failure alike, so a failed extraction cannot be retried from
            // the same file.
            if (mFileZip.exists()) {
                mFileZip.delete();
            }
        }
        return result;
    }

    /**
     * The separator on the prefix matters. With folder /data/m, an entry "../mx/a" resolves to
     * /data/mx/a, which a plain startsWith("/data/m") would accept but "/data/m/" rejects. An
     * entry that resolves to the folder itself, such as "./", passes the equality check.
     */
    private boolean isInsideFolder(File file) throws IOException {
        String folderPath = mFolder.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        if (filePath.equals(folderPath)) {
            return true;
        }
        String prefix = folderPath.endsWith(File.separator) ? folderPath : folderPath + File.separator;
        return filePath.startsWith(prefix);
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        mListener.updateProcessFileDownloadedAndExtracted(values[0]);
    }

    @Override
    protected void onPostExecute(Boolean isExtractSuccessful) {
        super.onPostExecute(isExtractSuccessful);
        mListener.finishFileDownloadedAndExtracted(isExtractSuccessful);
    }
}

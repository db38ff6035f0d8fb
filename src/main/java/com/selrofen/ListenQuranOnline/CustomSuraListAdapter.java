/*
 * Shows a list of surahs whose rows carry a number, two name texts, a play icon and a download
 * icon, and downloads a surah's audio to a "Quran" folder on external storage before handing it to
 * QiratActivity.playAudio. A download tap goes to downloadSurah, which plays a file that already
 * exists or else starts a DownloadFile task behind a horizontal progress dialog. The task copies
 * the URL's bytes to the file on a background thread, reports percentages to the shared
 * mProgressDialog, and on success records downloadedFilePath, refreshes the list and plays the
 * file. Each row's icons are recomputed from myPosition, downloadedFilePath and whether its file
 * exists.
 */
package com.selrofen.ListenQuranOnline;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.selrofen.kidssongsoffline.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

class CustomSuraListAdapter extends BaseAdapter {
    ProgressDialog mProgressDialog;
    private Context context;
    private List<String> surahList;
    private List<String> translatedSuraList;
    private LayoutInflater mInflater;
    private ArrayList<String> allUrls = new ArrayList<String>();
    /**
     * Index of the row whose play icon shows the resume image regardless of download state.
     */
    private int myPosition;
    /**
     * Absolute path of the last file fully downloaded; getView compares it against each row's
     * computed path to choose the resume icon.
     */
    String downloadedFilePath = "";
    Boolean prepared;
    private boolean playPause = false;
    private double timeElapsed = 0, finalTime = 0;
    private SeekBar seekbar;
    private int forwardTime = 2000, backwardTime = 2000;
    private Handler durationHandler = new Handler();
    /**
     * Holds the most recently started download so the dialog's Cancel button cancels that task.
     */
    DownloadFile downloadFile;
    private MediaPlayer mediaPlayer;

    /**
     * surahList, translatedSuraList and allUrls are read by the same position, so allUrls needs at
     * least as many entries as surahList, whose size alone sets getCount.
     */
    public CustomSuraListAdapter(Context context, List<String> surahList,
                                 List<String> translatedSuraList, int myPosition, ArrayList<String> allUrls) {
        this.context = context;
        this.surahList = surahList;
        this.translatedSuraList = translatedSuraList;
        this.myPosition = myPosition;
        this.allUrls = allUrls;
    }

    public int getCount() {
        return surahList.size();
    }

    public Object getItem(int i) {
        return surahList.get(i);
    }

    public long getItemId(int i) {
        return i;
    }

    public View getView(final int position, View view, ViewGroup viewgroup) {
        String sura = surahList.get(position);
        String translatedSura = translatedSuraList.get(position);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        ViewHolder holder;
        // Inflates and looks up the child views only for a new row; a recycled row reuses the
        // ViewHolder stored in its tag.
        if (view == null) {
            view = inflater.inflate(R.layout.list_item, null);
            holder = new ViewHolder();

            holder.txtSuraNum = (TextView) view.findViewById(R.id.num);
            holder.txtSuraName = (TextView) view.findViewById(R.id.suraname);
            holder.txtTranslatedSuraName = (TextView) view
                    .findViewById(R.id.translatedsuraname);

            holder.play = (ImageView) view.findViewById(R.id.play);
            holder.download = (ImageView) view.findViewById(R.id.download);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.txtSuraNum.setText(String.valueOf(position + 1) + ".");
        // The bundled font is applied only up to API level 13; newer systems keep the view's own
        // typeface.
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.HONEYCOMB_MR2) {
            Typeface font = Typeface.createFromAsset(context.getAssets(),
                    "fonts/me_quran_volt_newmet.ttf");
            holder.txtSuraName.setTypeface(font);
        }
        holder.txtSuraName.setText(sura);
        holder.txtTranslatedSuraName.setText(translatedSura);

        // A row shows resume when it is myPosition or when its computed file path equals
        // downloadedFilePath; every other row shows the play image, since recycled views keep
        // their previous image otherwise.
        if (position == myPosition) {
            holder.play.setImageResource(R.drawable.resume);
        } else if (downloadedFilePath.equals(new File(Environment.getExternalStorageDirectory() + "/Quran",
                allUrls.get(position).replaceAll("[htt://+/,]", "")).getAbsolutePath())) {
            holder.play.setImageResource(R.drawable.resume);
        } else {
            holder.play.setImageResource(R.drawable.toplay);
        }

        // Existing files are ignored here; only a missing file triggers a download, and only when
        // external storage reports MEDIA_MOUNTED.
        holder.download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String url = allUrls.get(position);
                    // The file name is the URL with every character in the class removed, so
                    // "a/b,c" becomes "abc"; getView and this listener use the same rule so the
                    // icon check and the download agree on one path.
                    String fileName = url.replaceAll("[htt://+/,]", "");
                    File suraFile = new File(Environment.getExternalStorageDirectory() + "/Quran", fileName);
                    if (!suraFile.exists()) {
                        Boolean isSDPresent = android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
                        if (isSDPresent) {

                            downloadSurah(fileName, url);
                        } else {
                            Toast.makeText(context, "SD-Card not found. Surah could not be downloaded.", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                }

            }
        });

        // The download icon reflects whether the file exists when the row is drawn; the
        // notifyDataSetChanged after a finished download redraws it.
        try {
            String url = allUrls.get(position);
            String fileName = url.replaceAll("[htt://+/,]", "");
            File suraFile = new File(Environment.getExternalStorageDirectory() + "/Quran", fileName);
            if (suraFile.exists()) {
                holder.download.setImageResource(R.drawable.downloaded);
            } else {
                holder.download.setImageResource(R.drawable.download);
            }
        } catch (Exception e) {
        }

        return view;
    }

    /**
     * Runs the copy off the UI thread; onProgressUpdate and onPostExecute run on the UI thread and
     * use the mProgressDialog set up in downloadSurah.
     */
    private class DownloadFile extends AsyncTask<String, Integer, String> {

        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Expects params as file name then URL, in the order downloadSurah passes them, and
         * returns the saved path or null.
         */
        protected String doInBackground(String... params) {
            String fileName = params[0];
            String weburl = params[1];
            File suraFile = new File(Environment.getExternalStorageDirectory() + "/Quran", fileName);
            InputStream is = null;
            OutputStream os = null;

            try {
                URL url = new URL(weburl);

                URLConnection connection = url.openConnection();
                connection.connect();

                // The length comes from this connection, while the bytes are read from a separate
                // stream opened by url.openStream.
                int lengthOfFile = connection.getContentLength();

                if (!suraFile.exists()) {
                    suraFile.getParentFile().mkdirs();
                }

                is = new BufferedInputStream(url.openStream());

                os = new FileOutputStream(suraFile);

                byte data[] = new byte[1024];
                long total = 0;
                int count = -1;

                while ((count = is.read(data)) != -1) {
                    // A cancelled download stops here; the catch below removes the partial file.
                    if (isCancelled()) {
                        throw new CancellationException();
                    }

                    total += count;
                    // getContentLength returns -1 when the server sends no length: no percentage
                    // is shown then.
                    if (lengthOfFile > 0) {
                        // total is a long, so total * 100 cannot overflow int for large files; for
                        // example 512000 of 1024000 bytes gives 50.
                        publishProgress((int) ((total * 100) / lengthOfFile));
                    }

                    os.write(data, 0, count);
                }

                os.flush();
                os.close();
                is.close();
                // Set only after the whole stream is written, so a failed download leaves this
                // field as it was.
                downloadedFilePath = suraFile.getAbsolutePath();

            } catch (Exception e) {
                // A failed or cancelled copy closes its streams and leaves no partial file to be
                // taken for a saved sura; null tells onPostExecute that nothing was saved.
                try {
                    if (os != null) {
                        os.close();
                        suraFile.delete();
                    }
                    if (is != null) {
                        is.close();
                    }
                } catch (Exception closeError) {
                }
                return null;
            }

            return downloadedFilePath;
        }

        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);

            mProgressDialog.setProgress(values[0]);
        }

        /**
         * Closes the dialog whether or not the copy succeeded.
         */
        protected void onPostExecute(String filePath) {

            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            // A failed download returns null: nothing plays.
            if (filePath != null) {
                // Redraws rows so the new file shows the downloaded icon and the matching row
                // shows resume.
                notifyDataSetChanged();
                QiratActivity.playAudio(filePath);
            } else {
                Toast.makeText(context, "Surah could not be downloaded.", Toast.LENGTH_SHORT).show();
            }
        }

        protected void onCancelled() {

        }

    }

    private class ViewHolder {
        TextView txtSuraNum;
        TextView txtSuraName;
        TextView txtTranslatedSuraName;

        ImageView play;
        ImageView download;
    }

    /**
     * Called from a row's download tap; an existing file plays immediately with no network check.
     */
    public void downloadSurah(String fileName, String weburl) {
        File suraFile = new File(Environment.getExternalStorageDirectory() + "/Quran", fileName);
        if (suraFile.exists()) {
            QiratActivity.playAudio(suraFile.getAbsolutePath());
        } else {
            if (isConnected()) {
                downloadFile = new DownloadFile();
                // A fresh dialog is built for each download and stored in the shared field the
                // task reads.
                mProgressDialog = new ProgressDialog(context);
                mProgressDialog.setTitle("Downloading Surah!");
                mProgressDialog.setMessage("Please wait...");
                mProgressDialog.setIndeterminate(false);
                // The maximum of 100 matches the percentages published by doInBackground.
                mProgressDialog.setMax(100);
                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                mProgressDialog.setProgress(0);
                // Back presses and outside taps do not close the dialog, so the Cancel button is
                // the only way to leave it during a download.
                mProgressDialog.setCancelable(false);
                // Cancel requests cancel(true); the copy loop checks isCancelled and removes the
                // partial file.
                mProgressDialog.setButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mProgressDialog.dismiss();
                        downloadFile.cancel(true);
                    }
                });
                mProgressDialog.show();

                // Arguments follow the order doInBackground reads: file name, then URL.
                downloadFile.execute(fileName, weburl);
            } else {
                Toast.makeText(context, "Please check your internet connection.", Toast.LENGTH_SHORT).show();
            }


        }
    }

    /**
     * Reports whether an active network exists and is connected.
     */
    public boolean isConnected() {
        ConnectivityManager conMan = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, which the check below
        // treats as offline.
        NetworkInfo netInfo = conMan.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected()) {
            return true;
        }
        return false;
    }
}

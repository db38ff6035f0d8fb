/*
 * Shows every sura in a list and builds one download URL per sura by formatting its 1-based number
 * into the sura_url string. A tap swaps in a new adapter marked with the tapped position and
 * passes it that sura's file name and URL through downloadSurah. The static playAudio keeps one
 * shared MediaPlayer, so starting a sura replaces whatever was playing.
 */
package com.selrofen.ListenQuranOnline;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.selrofen.kidssongsoffline.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public class QiratActivity extends Activity {
    /**
     * Static, so the adapters and any later activity share one player; it stays null until the
     * first playAudio call.
     */
    static MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qirat);

        final ArrayList<String> suras = new ArrayList<String>(
                Arrays.asList(getResources().getStringArray(R.array.suras)));
        final ArrayList<String> translatedSuras = new ArrayList<String>(
                Arrays.asList(getResources().getStringArray(R.array.translated_suras)));
        final ArrayList<String> urls = new ArrayList<String>();
        // Numbering starts at 1, so list position p maps to urls.get(p), which is sura p+1, and
        // 114 suras give URLs for 1 through 114.
        for (int i = 1; i <= suras.size(); i++) {
            urls.add(String.format(Locale.US, getString(R.string.sura_url), i));
        }

        final ListView suraList = (ListView) findViewById(R.id.suralist);
        // -1 goes where a tapped position would, so it matches no row.
        suraList.setAdapter(new CustomSuraListAdapter(this, suras, translatedSuras, -1, urls));
        suraList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A fresh adapter carrying the tapped position replaces the old one, so the rows
                // redraw with that row's state.
                CustomSuraListAdapter adapter = new CustomSuraListAdapter(QiratActivity.this,
                        suras, translatedSuras, position, urls);
                suraList.setAdapter(adapter);
                String url = urls.get(position);
                // The character class removes each h, t, colon, slash, plus and comma, and what is
                // left of the URL is the file name.
                adapter.downloadSurah(url.replaceAll("[htt://+/,]", ""), url);
            }
        });
    }

    /** Plays one sura at a time: the single player drops whatever it played before. */
    public static void playAudio(String path) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        } else {
            // reset puts the reused player back to idle, which setDataSource needs.
            mediaPlayer.reset();
        }
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Runs QiratActivity under Robolectric and checks the list rows, their play and download icons,
 * and the download flow of CustomSuraListAdapter. Tests write AUDIO to the file path the activity
 * derives from each URL and register that path with ShadowMediaPlayer so playback can start. They
 * turn storage or the network off through shadows. A local HttpServer on sura_url's host and port
 * serves downloads, and each answer is held until the answer latch opens, which lets the cancel
 * test act while the request is still pending.
 */
package com.selrofen.ListenQuranOnline;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.selrofen.kidssongsoffline.R;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class QiratActivityTest {
    /**
     * setUp fills this with i cast to byte, so the pattern repeats every 256 bytes, and a
     * truncated or shifted download fails the array comparison.
     */
    private static final byte[] AUDIO = new byte[3000];

    private QiratActivity activity;
    private ListView suraList;
    private HttpServer server;
    /**
     * Opened at most once per test; tearDown also opens it, so no handler is still blocked when
     * the server stops.
     */
    private final CountDownLatch answer = new CountDownLatch(1);

    @Before
    public void setUp() {
        // The player is static and outlives each activity, so it must be cleared before every test
        // for the null and isPlaying checks to mean anything.
        QiratActivity.mediaPlayer = null;
        for (int i = 0; i < AUDIO.length; i++) {
            AUDIO[i] = (byte) i;
        }
        activity = Robolectric.buildActivity(QiratActivity.class).setup().get();
        suraList = (ListView) activity.findViewById(R.id.suralist);
    }

    @After
    public void tearDown() {
        answer.countDown();
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void listShowsEverySuraWithItsIcons() throws Exception {
        // There is one row per entry in the suras array, 114 in all, so index 113 is the last row.
        assertEquals(114, suraList.getAdapter().getCount());
        View first = row(0);
        assertEquals("1.", text(first, R.id.num));
        assertEquals("الفاتحة", text(first, R.id.suraname));
        assertEquals("The Opening", text(first, R.id.translatedsuraname));
        assertEquals("toplay", icon(first, R.id.play));
        assertEquals("download", icon(first, R.id.download));
        assertEquals("114.", text(row(113), R.id.num));
        assertEquals("Mankind", text(row(113), R.id.translatedsuraname));

        // Saving position 2 changes only that row's download icon; row 1 keeps the default.
        save(2);
        assertEquals("downloaded", icon(row(2), R.id.download));
        assertEquals("download", icon(row(1), R.id.download));
    }

    @Test
    public void tappingSavedSuraShowsResumeAndPlaysItWithoutNetwork() throws Exception {
        File saved = save(4);
        playable(saved);
        // The network goes off after the file exists, so the only way playback can start is from
        // the saved copy, with no dialog.
        noNetwork();

        suraList.performItemClick(row(4), 4, 4);

        assertEquals("resume", icon(row(4), R.id.play));
        assertEquals("toplay", icon(row(3), R.id.play));
        assertNull(ShadowDialog.getLatestDialog());
        assertPlaying(saved);
    }

    @Test
    public void downloadIconSavesSuraThenPlaysIt() throws Exception {
        // Opened before serve, so the handler answers at once.
        answer.countDown();
        serve();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File saved = file(0);
        playable(saved);

        row(0).findViewById(R.id.download).performClick();
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Downloading Surah!", shadowOf(dialog).getTitle());
        // get waits for the background work; idling the main looper then runs what it posted back,
        // such as closing the dialog and starting playback.
        task().get(10, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();

        assertArrayEquals(AUDIO, Files.readAllBytes(saved.toPath()));
        assertFalse(dialog.isShowing());
        assertEquals("downloaded", icon(row(0), R.id.download));
        assertEquals("resume", icon(row(0), R.id.play));
        assertPlaying(saved);

        // A failed download closes its dialog, saves nothing and does not play the earlier sura again.
        QiratActivity.mediaPlayer.pause();
        // Sura 2's path does not end in 001.mp3, so the server answers 404.
        row(1).findViewById(R.id.download).performClick();
        task().get(10, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Surah could not be downloaded.", ShadowToast.getTextOfLatestToast());
        assertFalse(file(1).exists());
        assertFalse(QiratActivity.mediaPlayer.isPlaying());
    }

    @Test
    public void downloadRefusesWithoutStorageOrNetwork() throws Exception {
        // Storage has not been set to mounted yet, which triggers the SD-card message.
        row(0).findViewById(R.id.download).performClick();
        assertEquals("SD-Card not found. Surah could not be downloaded.", ShadowToast.getTextOfLatestToast());
        assertFalse(file(0).exists());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        noNetwork();
        row(0).findViewById(R.id.download).performClick();
        assertEquals("Please check your internet connection.", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void cancelClosesDialogAndCancelsDownload() throws Exception {
        serve();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);

        row(0).findViewById(R.id.download).performClick();
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        // The positive button serves as the dialog's cancel action.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertTrue(task().isCancelled());

        // Once the server answers, the cancelled task stops, keeps no partial file and plays nothing.
        answer.countDown();
        for (int i = 0; i < 100 && task().getStatus() != AsyncTask.Status.FINISHED; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(AsyncTask.Status.FINISHED, task().getStatus());
        assertFalse(file(0).exists());
        // It is still null from setUp, so nothing was played.
        assertNull(QiratActivity.mediaPlayer);
    }

    private CustomSuraListAdapter adapter() {
        return (CustomSuraListAdapter) suraList.getAdapter();
    }

    private AsyncTask<?, ?, ?> task() {
        // Reads the adapter's downloadFile field directly to reach its current download task.
        return adapter().downloadFile;
    }

    private View row(int position) {
        // A null convertView makes getView inflate a fresh row, so each call shows the adapter's
        // current state.
        return suraList.getAdapter().getView(position, null, suraList);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private String icon(View row, int id) {
        ImageView image = (ImageView) row.findViewById(id);
        // Maps the drawable back to the name of the resource it was created from, such as toplay
        // or resume.
        return activity.getResources().getResourceEntryName(shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    private String url(int position) {
        // Formats the same way as the activity, turning the 0-based position into the 1-based sura
        // number.
        return String.format(activity.getString(R.string.sura_url), position + 1);
    }

    private File file(int position) {
        // This must match where downloads land: a Quran folder on external storage, named from the
        // URL with the same characters stripped as in onItemClick.
        return new File(Environment.getExternalStorageDirectory() + "/Quran",
                url(position).replaceAll("[htt://+/,]", ""));
    }

    private File save(int position) throws IOException {
        File file = file(position);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), AUDIO);
        return file;
    }

    private void noNetwork() {
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
    }

    private static void playable(File file) {
        // A shadow player only prepares sources that have media info; this gives a 1000 ms
        // duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    private static void assertPlaying(File file) {
        assertEquals(DataSource.toDataSource(file.getAbsolutePath()),
                shadowOf(QiratActivity.mediaPlayer).getDataSource());
        assertTrue(QiratActivity.mediaPlayer.isPlaying());
    }

    /** Serves AUDIO as sura 1 (no other) at the URL setting's address, each answer held until the latch opens. */
    private void serve() throws IOException {
        URL url = new URL(url(0));
        // Binding to sura_url's own host and port lets the activity's real URLs reach this server;
        // a backlog of 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress(url.getHost(), url.getPort()), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    // Waits at most 10 s; if the latch is still closed, the handler answers
                    // anyway.
                    answer.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag and still goes on to answer.
                    Thread.currentThread().interrupt();
                }
                if (!exchange.getRequestURI().getPath().endsWith("001.mp3")) {
                    exchange.sendResponseHeaders(404, -1);
                    exchange.close();
                    return;
                }
                // The content length equals AUDIO's, so the client reads exactly 3000 bytes.
                exchange.sendResponseHeaders(200, AUDIO.length);
                OutputStream body = exchange.getResponseBody();
                body.write(AUDIO);
                body.close();
            }
        });
        server.start();
    }
}

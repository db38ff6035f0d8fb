/*
 * Opens the activity once and prints its title. Then, for each adapter row, it prints the number,
 * the sura name, the translated name and the resource names of the play and download icons. Each
 * row is built with a null convertView, so the output shows the adapter's starting state.
 */
package com.selrofen.ListenQuranOnline;

import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.selrofen.kidssongsoffline.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command: launches QiratActivity under Robolectric as Android would and prints each
 * row of the sura list as the screen shows it. Run with {@code mvn -B test -Dtest=QiratLauncher}.
 */
@RunWith(RobolectricTestRunner.class)
public class QiratLauncher {

    @Test
    public void start() {
        QiratActivity activity = Robolectric.buildActivity(QiratActivity.class).setup().get();
        ListView suraList = (ListView) activity.findViewById(R.id.suralist);
        ListAdapter adapter = suraList.getAdapter();
        Resources resources = activity.getResources();
        System.out.println(activity.getTitle());
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, suraList);
            System.out.println(((TextView) row.findViewById(R.id.num)).getText() + " "
                    + ((TextView) row.findViewById(R.id.suraname)).getText() + " | "
                    + ((TextView) row.findViewById(R.id.translatedsuraname)).getText() + " | "
                    + icon(resources, row, R.id.play) + " " + icon(resources, row, R.id.download));
        }
    }

    /**
     * Resolves the drawable to the entry name of the resource it was made from, such as toplay or
     * download.
     */
    private static String icon(Resources resources, View row, int id) {
        ImageView image = (ImageView) row.findViewById(id);
        return resources.getResourceEntryName(shadowOf(image.getDrawable()).getCreatedFromResId());
    }
}

/*
 * Checks that fixed numeric resource ids still name resources of the expected type and entry in
 * this build. Under a plain Application, it checks each id's type and a few entry names, and
 * compares two generated constants with their numbers. It also formats a string with an argument,
 * loads a drawable, and inflates a numeric layout to find its child views.
 */
package com.evdatia.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {

    @Test
    public void numericIdsInTheCodeNameResourcesOfTheirType() {
        Application app = RuntimeEnvironment.getApplication();
        Resources r = app.getResources();
        int[] ids = {0x7f02013d, 0x7f020221, 0x7f020254, 0x7f030027, 0x7f030061, 0x7f070000, 0x7f070006,
                0x7f080092, 0x7f0800f3, 0x7f080239, 0x7f0c006d, 0x7f0e0088, 0x7f0f0006, 0x7f0f0162};
        String[] types = {"drawable", "drawable", "drawable", "layout", "layout", "raw", "raw",
                "string", "string", "string", "dimen", "color", "id", "id"};
        // ids and types are parallel arrays, matched by index.
        for (int i = 0; i < ids.length; i++) assertEquals(types[i], r.getResourceTypeName(ids[i]));
        assertEquals("drawer_layout", r.getResourceEntryName(2131689657));
        assertEquals("lnd_menu_about_evdatia", r.getResourceEntryName(2131689681));
        assertEquals("chart", r.getResourceEntryName(2131689615));
        assertEquals(R.string.titleAlert, 0x7f0800f3);
        assertEquals(R.dimen.bottom_button_padding, 0x7f0c006d);
        // The string takes a format argument, and the 8L passed in must appear in the result.
        assertTrue(app.getString(0x7f080093, 8L).contains("8"));
        assertTrue(r.getDrawable(R.drawable.bullet) instanceof BitmapDrawable);
        // Inflating the layout by its numeric id must yield a row holding the cab icon image and
        // its label.
        View row = LayoutInflater.from(app).inflate(0x7f030061, null);
        assertNotNull(row.findViewById(R.id.image_view_cabicon));
        assertNotNull(row.findViewById(R.id.text_view_cabicon_label));
    }
}

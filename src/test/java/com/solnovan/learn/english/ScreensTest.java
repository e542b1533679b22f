/*
 * Checks two standalone screens: a title set through MainActivityTest's getSupportActionBar must
 * appear on its toolbar view, which shows the toolbar serves as the action bar, and Zoom must load
 * a drawable into its image view.
 */
package com.solnovan.learn.english;

import static org.junit.Assert.*;

import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @Test
    public void toolbarServesAsActionBar() {
        MainActivityTest a = Robolectric.buildActivity(MainActivityTest.class).setup().get();
        a.getSupportActionBar().setTitle("Hello");
        assertEquals("Hello", ((Toolbar) a.findViewById(R.id.toolbar)).getTitle());
    }

    @Test
    public void zoomShowsImage() {
        Zoom z = Robolectric.buildActivity(Zoom.class).setup().get();
        assertNotNull(((ImageView) z.findViewById(R.id.abc)).getDrawable());
    }
}

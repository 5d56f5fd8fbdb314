/*
 * Inflates every XML file in the app's layout folder, looked up by resource name, so any layout
 * whose views or attributes can't be built fails the test under its own name.
 */
package com.belbero.res;

import android.app.Activity;
import android.widget.FrameLayout;

import com.belbero.AppTest;
import com.belbero.activity.about.AboutActivity;

import org.junit.Test;

import java.io.File;

import static org.junit.Assert.assertNotNull;

public class LayoutsTest extends AppTest {

    /** Every layout of the app inflates: its views' classes exist and take their attributes. */
    @Test
    public void everyLayoutInflates() {
        Activity activity = device.launch(AboutActivity.class);
        for (String file : new File("src/main/res/layout").list()) {
            // A file a.xml becomes the resource name a; a name with no layout resource gives the
            // id 0.
            String name = file.replace(".xml", "");
            int id = activity.getResources().getIdentifier(name, "layout", activity.getPackageName());
            try {
                assertNotNull(name, activity.getLayoutInflater().inflate(id, new FrameLayout(activity), false));
            } catch (RuntimeException e) {
                throw new AssertionError(name, e);
            }
        }
    }
}

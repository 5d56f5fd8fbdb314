package com.belbero.activity.imagePreView;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.belbero.AppTest;
import com.belbero.R;
import com.belbero.activity.main.MainActivity;
import com.belbero.utils.manage.intentManage.IntentManage;
import com.elratro.widget.image.ZoomImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp")
public class PreviewActivityTest extends AppTest {

    private static Image image(String path) {
        Image image = new Image();
        image.imagePath = StandInServer.baseUrl() + path;
        return image;
    }

    private void openPreview() {
        device.launch(MainActivity.class);
        ArrayList<Image> images = new ArrayList<>();
        images.add(image("files/img/pic1.png"));
        images.add(image("files/img/banner_topic.png"));
        IntentManage.getInstance().PreviewActivity(images, 1);
        device.waitFor(PreviewActivity.class);
    }

    /** Image preview: IntentManage.PreviewActivity(list, position) pages the images as ZoomImageViews from that position; a tap closes it. */
    @Test
    public void previewPagesImagesAndTapCloses() {
        openPreview();
        ViewPager pager = device.view(R.id.frag_preview_viewpager);
        // A ViewPager keeps the pages next to the current one. With two images and position 1,
        // both children exist, and the wait holds until both have their drawables.
        assertTrue(device.waitFor(() -> pager.getAdapter() != null && pager.getChildCount() == 2
                && ((ZoomImageView) pager.getChildAt(0)).getDrawable() != null
                && ((ZoomImageView) pager.getChildAt(1)).getDrawable() != null, 10000));
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        device.screen("preview");

        // A DOWN and an UP at the same point, 50 ms apart, make a single tap. After it only the
        // main screen should remain.
        ZoomImageView page = (ZoomImageView) pager.getChildAt(1);
        long t = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, 100, 0));
        device.waitFor(MainActivity.class);
        assertEquals(1, device.depth());
    }

    /** Recreated (as after a rotation): one preview pages the same images again. */
    @Test
    public void recreatedPreviewKeepsItsImages() {
        openPreview();
        PreviewActivity again = (PreviewActivity) device.recreate();
        device.run(300);
        assertEquals(2, ((ViewPager) device.view(R.id.frag_preview_viewpager)).getAdapter().getCount());
        // Exactly one fragment after recreation shows the restored fragment was not joined by a
        // second, newly added one.
        assertEquals(1, again.getSupportFragmentManager().getFragments().size());
    }

    /** An empty list: the preview closes at once. */
    @Test
    public void emptyListCloses() {
        device.launch(MainActivity.class);
        IntentManage.getInstance().PreviewActivity(new ArrayList<>(), 0);
        // An empty list makes the preview finish by itself, so the stack falls back to the main
        // screen alone.
        assertTrue(device.waitFor(() -> device.depth() == 1, 5000));
        assertTrue(device.current() instanceof MainActivity);
        // as a device has it: finished in onCreate, destroyed without ever resuming
        Robolectric.buildActivity(PreviewActivity.class, new Intent(RuntimeEnvironment.getApplication(), PreviewActivity.class)
                .putExtra(PreviewActivity_Tag.IMAGE, new ArrayList<Image>())).create().destroy();
    }

    /** Before its picture is there, a drag and a double tap on the zoom view move nothing. */
    @Test
    public void dragAndDoubleTapBeforeThePicture() {
        MainActivity main = device.launch(MainActivity.class);
        ZoomImageView zoom = new ZoomImageView(main);
        main.addContentView(zoom, new ViewGroup.LayoutParams(480, 800));
        device.run(100);
        long t = SystemClock.uptimeMillis();
        // Each pair is an action and its time offset in ms. First comes a drag: down at 0, move at
        // 20, up at 40. Then come two taps, down 200/up 250 and down 350/up 400, only 100 ms apart
        // so they can count as a double tap.
        int[][] events = {{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 20}, {MotionEvent.ACTION_UP, 40},
                {MotionEvent.ACTION_DOWN, 200}, {MotionEvent.ACTION_UP, 250}, {MotionEvent.ACTION_DOWN, 350}, {MotionEvent.ACTION_UP, 400}};
        for (int[] e : events) {
            // Moves go to (300,300) and everything else is at (100,100), which makes a 200-pixel
            // diagonal drag.
            float at = e[0] == MotionEvent.ACTION_MOVE ? 300 : 100;
            zoom.dispatchTouchEvent(MotionEvent.obtain(t, t + e[1], e[0], at, at, 0));
        }
        device.run(500);
        // Getting here without an exception, with the drawable still null, is the whole check.
        assertEquals(null, zoom.getDrawable());
    }
}

/*
 * Puts two generated PNG photos in MemoryData, the way the store screens hand photos to the
 * viewer, then opens ImageDetailActivity and checks that its pager has one page per photo. It then
 * taps the image on the first page and checks that the activity finishes. The photos must be set
 * before the activity is built.
 */
package com.bravoro.erp.workspace.app;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import com.bravoro.erp.R;
import com.bravoro.erp.ServerTest;
import com.bravoro.erp.app.data.MemoryData;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ImageDetailActivityTest extends ServerTest {

    @Test
    public void showsTheTakenPhotosAndATapOnOneCloses() {
        // The store screens put the photos' bytes in MemoryData before opening the viewer.
        List<byte[]> photos = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            // Each photo is a 40 by 30 ARGB bitmap; PNG is lossless, so the quality of 100 has no
            // effect.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
            photos.add(png.toByteArray());
        }
        MemoryData.setTempImages(photos);
        ImageDetailActivity activity = Robolectric.buildActivity(ImageDetailActivity.class).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.view_pager);
        assertEquals(2, pager.getAdapter().getCount());

        // Child 0 is the first page the pager laid out.
        View photo = pager.getChildAt(0).findViewById(R.id.image);
        long now = SystemClock.uptimeMillis();
        float x = photo.getWidth() / 2f;
        float y = photo.getHeight() / 2f;
        // A down and then an up 50 ms later, both at the image's centre, make a single tap.
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Moves the main looper 500 ms ahead so any delayed tap handling runs before the check.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(activity.isFinishing());
    }
}

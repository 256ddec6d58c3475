/*
 * A screenshot run rather than a check. It sets up three installed apps, two running processes and
 * two media files, then on each tab waits until the content is filled in before drawing the
 * window. NATIVE graphics mode makes the drawing produce real pixels, and the qualifiers fix a 360
 * by 640 dp hdpi screen, so every image has the same size.
 */
package com.tools.androidsystemcleaner;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Starts the app on a device with a few apps, processes and files, shows each tab in turn and
 * writes a screenshot of each to target/ (run with mvn test -Dtest=Start).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class Start extends AppFixture {
    @Test
    public void showEachTab() throws Exception {
        install("org.sample.notes", "Notes", 0, 1536);
        install("org.sample.sync", "Sync", 0, 0);
        install("org.sample.maps", "Maps", 0, 3145728);
        run("org.sample.notes", 400);
        run("org.sample.sync", 300);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        media("Movies/", "holiday.mp4", 2 * 1048576);
        media("Download/", "photos.zip", 40960);
        start();
        // One readiness check per tab, by index; tabs 0 and 3 have nothing to wait for.
        List<Callable<Boolean>> filled = List.of(() -> true,
                () -> ((FileClearFragment) page(1)).listView.isEnabled(),
                () -> ((CacheCleanerFragment) page(2)).adapter.getCount() == 2, () -> true,
                () -> ((AppToSdFragment) page(4)).adapter.getCount() == 1);
        for (int i = 0; i < 5; i++) {
            tab(i);
            waitFor(filled.get(i));
            // lets the pager's scroll to the page finish
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            View screen = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            // The path is relative to the working directory, which under Maven is the project
            // folder, so target/ must already exist there.
            try (FileOutputStream out = new FileOutputStream("target/screen-" + i + ".png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }
}

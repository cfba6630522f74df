/*
 * Robolectric test that starts the app from its welcome screen against the stub server. It waits
 * until the main screen shows its home tab and a headline, then draws the whole window into a
 * bitmap and writes it out as a PNG. Native graphics mode makes the drawing produce real pixels.
 */
package com.torvelio.yearsculture;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.torvelio.yearsculture.ui.templateMain.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** The program's start (README): splash, permissions, then the main screen, saved as target/screens/start.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void welcomeOpensTheMainScreen() throws Exception {
        MainActivity main = AppRunner.start();
        View root = main.getWindow().getDecorView();
        // Both texts must be on screen, the tab label and a headline that arrives from the stub
        // server, so the picture is taken only after the data has loaded.
        AppRunner.await(() -> AppRunner.shows(root, "首页") && AppRunner.shows(root, "新春文创节开幕"));
        // Sized to the laid-out window; this relies on the screen having been measured, because a
        // zero width or height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screens/start.png");
        // The folder may not exist on a fresh checkout; mkdirs returns false when it is already
        // there, and that result is ignored.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // compress returns false if the PNG could not be written, which fails the test instead
            // of leaving an empty file.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
    }
}

/*
 * Launches the app's launcher activity under Robolectric and saves what it draws as a PNG.
 * Screens.open builds and sets up the activity that the package's launch intent names. Its decor
 * view is drawn into an ARGB bitmap, each pixel is copied into a java.awt image, and ImageIO
 * writes that image to target/screenshot.png.
 */
package com.ELBENOR.riddle_game2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start, not one of the tests: the host launches the manifest's launcher activity as a device
 * would and saves the screen it shows as target/screenshot.png. Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Screens.open loads the activity class named in the intent's component, so a launcher
        // class missing from the test classpath throws ClassNotFoundException here.
        Activity screen = Screens.open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        View root = screen.getWindow().getDecorView();
        // The bitmap takes the decor view's size after setup has laid it out; a zero width or
        // height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        BufferedImage image = new BufferedImage(bitmap.getWidth(), bitmap.getHeight(), BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                // getPixel returns a packed ARGB int, the same layout that TYPE_INT_ARGB takes, so
                // colours and alpha pass through unchanged.
                image.setRGB(x, y, bitmap.getPixel(x, y));
            }
        }
        // The relative path resolves against the working directory.
        File file = new File("target/screenshot.png");
        ImageIO.write(image, "png", file);
        System.out.println("Screenshot of " + screen.getClass().getSimpleName() + ": " + file.getAbsolutePath());
    }
}

/*
 * Renders the activity's whole window into an ARGB bitmap once the main looper has run its pending
 * work, then writes it as a PNG. The NATIVE graphics mode makes the draw produce real pixels
 * instead of a blank image.
 */
package com.almenia.saxindo4;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/** Starts the app under Robolectric, its host here, and saves what its screen shows as target/saxindo4.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	@Test
	public void start() throws Exception {
		MainActivity_Saxindo4 activity = Robolectric.setupActivity(MainActivity_Saxindo4.class);
		// Runs the work the activity posted during setup, so the picture shows the screen after it
		// has finished starting.
		shadowOf(activity.getMainLooper()).idle();
		View screen = activity.getWindow().getDecorView();
		// The size comes from the laid-out decor view; a zero width or height would make
		// createBitmap throw.
		Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		// The path is relative to the working directory, and the target folder must already exist
		// or opening the file fails.
		try (FileOutputStream out = new FileOutputStream("target/saxindo4.png")) {
			// PNG is lossless, so the quality value 100 is ignored.
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}

/*
 * A smoke run that asserts nothing: it captures what a player sees one second into level 1.
 */
package es.com.brarivex.photopairs;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the game under Robolectric, the host: launches the launcher activity, lets the first level
 * begin, prints the texts on screen and writes target/start.png. Run it with mvn -q test -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		PhotoPairs game = Robolectric.setupActivity(PhotoPairs.class);
		// One second on the paused looper lets one timer tick and any work posted for that second
		// run before drawing.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		View screen = game.getWindow().getDecorView();
		printTexts(screen);
		// NATIVE graphics mode is what makes draw put real pixels into the bitmap; the size comes
		// from the layout that setupActivity already ran.
		Bitmap png = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(png));
		// The path is relative to the working directory, and FileOutputStream throws when target
		// does not exist.
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			png.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen written to target/start.png");
	}

	private static void printTexts(View view) {
		// Only the view's own visibility is checked, so a visible TextView inside an invisible
		// parent is still printed; Buttons and EditTexts are printed too, being TextViews.
		if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
			System.out.println(((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int k = 0; k < ((ViewGroup) view).getChildCount(); k++) {
				printTexts(((ViewGroup) view).getChildAt(k));
			}
		}
	}
}

/*
 * Runs LiveWallpaperService's engine on Robolectric's paused main looper and checks what frames
 * draw and how the service's pan positions move. Setup selects wallpaper "2" with pans on and
 * grabs the surface's canvas, so later frames can be read from its text description. A frame comes
 * either from a looper task, which reposts itself while visible, or straight from
 * onOffsetsChanged. Each frame moves pan1Y by 3: -107, -104, -101.
 */
package syrivik.tigerlivewallpape.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperServiceTest {
	private LiveWallpaperService service;
	private WallpaperService.Engine engine;
	private ShadowLegacyCanvas canvas;
	private final ShadowLooper looper = shadowOf(Looper.getMainLooper());

	@Before
	public void startEngine() {
		Setting.selectedWallpaper = "2";
		Setting.checkboxChecked = true;
		service = Robolectric.setupService(LiveWallpaperService.class);
		engine = service.onCreateEngine();
		// Set directly through reflection because nothing in the test run sets this engine field.
		ReflectionHelpers.setField(engine, "mDrawingAllowed", true);
		// the surface hands out one canvas: take hold of it to read what the frames draw
		SurfaceHolder holder = engine.getSurfaceHolder();
		// Locking and posting once only fetches the canvas instance, whose shadow then collects
		// the descriptions of later draws. Selection "2" is expected to draw tiger3.
		Canvas locked = holder.lockCanvas();
		holder.unlockCanvasAndPost(locked);
		canvas = Shadow.extract(locked);
	}

	@Test
	public void drawsAndMovesFramesWhileVisible() {
		engine.onVisibilityChanged(true);
		// Runs exactly the one frame posted when the engine became visible.
		looper.runOneTask();
		assertTrue(canvas.getDescription().contains("drawable/tiger3"));
		assertEquals(-107, service.pan1Y);
		assertEquals(-1599, service.secondPan7Y);

		looper.runOneTask(); // the frame reposted itself
		assertEquals(-104, service.pan1Y);

		// Hiding must drop the pending frame, leaving the looper idle. An offset change still
		// draws one frame on the spot, moving pan1Y from -104 to -101 without posting another.
		engine.onVisibilityChanged(false);
		assertTrue(looper.isIdle());
		engine.onOffsetsChanged(0, 0, 0, 0, 100, 0); // a launcher scroll draws one frame
		assertEquals(-101, service.pan1Y);
		assertTrue(looper.isIdle());

		engine.onVisibilityChanged(true);
		// Destroying the surface while visible must also leave no frame queued.
		engine.onSurfaceDestroyed(engine.getSurfaceHolder());
		assertTrue(looper.isIdle());
	}

	@Test
	public void drawsPansOnlyWhileTurnedOn() {
		// With pans off, a frame still advances the positions but draws no pan bitmap. Turning
		// them back on draws all eight.
		Setting.checkboxChecked = false;
		engine.onOffsetsChanged(0, 0, 0, 0, 0, 0);
		assertFalse(canvas.getDescription().contains("drawable/pan"));
		assertEquals(-107, service.pan1Y); // they move all the same

		Setting.checkboxChecked = true;
		engine.onOffsetsChanged(0, 0, 0, 0, 0, 0);
		for (int pan = 1; pan <= 8; pan++) {
			assertTrue(canvas.getDescription().contains("drawable/pan" + pan + " at"));
		}
	}

	@Test
	public void restartsPansOnceTheFirstHasLeftTheScreen() {
		// the surface's canvas is 0 pixels high here
		service.pan1Y = 100;
		// At 100 the pan just moves by 3 to 103, while at 101 the frame restarts the pans. With a
		// 0-high canvas the cut-off therefore lies between these two values, and each other pan
		// gets its own restart position.
		engine.onOffsetsChanged(0, 0, 0, 0, 0, 0);
		assertEquals(103, service.pan1Y);

		service.pan1Y = 101;
		engine.onOffsetsChanged(0, 0, 0, 0, 0, 0);
		assertEquals(-197, service.pan1Y);
		assertEquals(-3897, service.secondPan6Y);
		assertEquals(-599, service.secondPan7Y);
	}

	@Test
	public void startsWithTheStoredChoicesAfterARestart() {
		// Stores "4" under the key "settings", then resets the statics. A new engine must read the
		// choice back, giving tiger5, and switch the pans flag on.
		PreferenceManager.getDefaultSharedPreferences(service).edit().putString("settings", "4").commit();
		// a new process: the statics are back at their initial values
		Setting.selectedWallpaper = "0";
		Setting.checkboxChecked = false;
		Robolectric.setupService(LiveWallpaperService.class).onCreateEngine();
		assertTrue(LiveWallpaperService.currentWallpaper.sameAs(
				BitmapFactory.decodeResource(service.getResources(), R.drawable.tiger5)));
		assertTrue(Setting.checkboxChecked); // the pans are on unless turned off
	}
}

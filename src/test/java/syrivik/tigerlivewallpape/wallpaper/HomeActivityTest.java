/*
 * Drives HomeActivity's two image buttons under Robolectric and reads the next started intent from
 * the activity's shadow. The first button is expected to switch the pans flag on and open the
 * live-wallpaper picker aimed at LiveWallpaperService, falling back to the chooser when nothing
 * answers the picker. The second button opens Setting. Each click builds a fresh activity.
 */
package syrivik.tigerlivewallpape.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Setting.checkboxChecked is static and carries over between tests. It must start false so
	 * that the later assertTrue proves the click set it.
	 */
	@Before
	public void pansOff() {
		Setting.checkboxChecked = false;
	}

	/**
	 * Builds, creates and resumes a new HomeActivity on each call, so intents from an earlier
	 * click in the same test are not in this shadow's queue.
	 */
	private ShadowActivity clickOnHome(int button) {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.findViewById(button).performClick();
		return shadowOf(home);
	}

	@Test
	public void setWallpaperOpensThePickerAndSettingsOpensSetting() {
		Intent picker = clickOnHome(R.id.imageView1).getNextStartedActivity();
		assertTrue(Setting.checkboxChecked);
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.getAction());
		ComponentName wallpaper = picker.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
		assertEquals(LiveWallpaperService.class.getName(), wallpaper.getClassName());

		Intent settings = clickOnHome(R.id.imageView2).getNextStartedActivity();
		assertEquals(Setting.class.getName(), settings.getComponent().getClassName());
	}

	@Test
	public void fallsBackToTheChooserWithoutADirectPicker() {
		// With activity checking on, starting an intent that no activity resolves throws
		// ActivityNotFoundException, which forces HomeActivity onto its chooser fallback.
		shadowOf(app).checkActivities(true); // nothing answers the direct picker
		ComponentName chooser = new ComponentName("system", "Chooser");
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(chooser);
		IntentFilter filter = new IntentFilter(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
		// The default category is required because an implicit startActivity only matches filters
		// that carry CATEGORY_DEFAULT.
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(chooser, filter);

		Intent started = clickOnHome(R.id.imageView1).getNextStartedActivity();
		assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER, started.getAction());
	}

	@Test
	public void buttonsWorkOffline() {
		// Clearing the active network shows that neither button depends on connectivity.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER,
				clickOnHome(R.id.imageView1).getNextStartedActivity().getAction());
		assertEquals(Setting.class.getName(),
				clickOnHome(R.id.imageView2).getNextStartedActivity().getComponent().getClassName());
	}
}

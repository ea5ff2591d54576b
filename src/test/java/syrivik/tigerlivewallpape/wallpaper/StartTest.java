/*
 * Checks the launch path. The package manager's launch intent is expected to name the start
 * activity, and clicking its R.id.start view starts HomeActivity, as read from the shadow's queue
 * of started intents.
 */
package syrivik.tigerlivewallpape.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void launcherOpensStartAndItsButtonOpensHome() {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(start.class.getName(), launch.getComponent().getClassName());

		// Building with the launch intent gives the activity the same intent a launcher would
		// deliver.
		start activity = Robolectric.buildActivity(start.class, launch).setup().get();
		activity.findViewById(R.id.start).performClick();

		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
	}
}

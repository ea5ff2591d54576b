/*
 * Drives the Setting preference screen. Choosing list value "3" is expected to update
 * Setting.selectedWallpaper, decode tiger4 into LiveWallpaperService.currentWallpaper and use that
 * same bitmap as the list's icon. Clicking the checkbox toggles Setting.checkboxChecked. A fresh
 * screen built after the static is reset reads the stored choice back.
 */
package syrivik.tigerlivewallpape.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.preference.CheckBoxPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {
	@Test
	public void choosesTheWallpaperAndTurnsThePansOnAndOff() {
		Setting setting = Robolectric.buildActivity(Setting.class).setup().get();
		setting.wallpaperListPref.setValue("3");

		assertEquals("3", Setting.selectedWallpaper);
		assertTrue(LiveWallpaperService.currentWallpaper.sameAs(
				BitmapFactory.decodeResource(setting.getResources(), R.drawable.tiger4)));
		// assertSame rather than sameAs: the icon must wrap the very bitmap held in
		// currentWallpaper, not a second decode.
		assertSame(LiveWallpaperService.currentWallpaper,
				((BitmapDrawable) setting.wallpaperListPref.getIcon()).getBitmap());

		CheckBoxPreference pans = (CheckBoxPreference) setting.findPreference("checkboxPref");
		// The pans start checked, so the first click turns them off and the second turns them back
		// on.
		pans.performClick(setting.getPreferenceScreen());
		assertFalse(Setting.checkboxChecked);
		pans.performClick(setting.getPreferenceScreen());
		assertTrue(Setting.checkboxChecked);

		// Resetting the static means the new screen's tiger4 icon can only come from the stored
		// preference.
		Setting.selectedWallpaper = "0"; // as after a process restart
		Setting again = Robolectric.buildActivity(Setting.class).setup().get();
		assertEquals(R.drawable.tiger4, shadowOf(again.wallpaperListPref.getIcon()).getCreatedFromResId());
	}
}

/*
 * Preference screen for choosing the background and toggling the pans. It passes both choices to
 * the wallpaper through static fields. onCreate loads the XML preferences, syncs selectedWallpaper
 * from the list and shows its icon. The change listener is registered only between onResume and
 * onPause. On each change it copies the list value into a per-key preferences file, re-reads the
 * checkbox, decodes the chosen background into LiveWallpaperService.currentWallpaper and shows it
 * as the list icon.
 */
package syrivik.tigerlivewallpape.wallpaper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.util.Log;

public class Setting extends PreferenceActivity implements
		SharedPreferences.OnSharedPreferenceChangeListener {

	ListPreference wallpaperListPref;
	/**
	 * A string index into wallpaperIcons, from "0" to "5", parsed with Integer.parseInt wherever
	 * it is used.
	 */
	public static String selectedWallpaper = "0";
	/**
	 * Six backgrounds. The parsed selection is the array index, so "0" is tiger1.
	 */
	public static int[] wallpaperIcons = { R.drawable.tiger1,
			R.drawable.tiger2, R.drawable.tiger3, R.drawable.tiger4,
			R.drawable.tiger5, R.drawable.tiger6, };
	/**
	 * Read by the service on every frame. It is loaded from the preferences when the service
	 * starts, and set again when a preference changes or HomeActivity sets it.
	 */
	public static boolean checkboxChecked;

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		addPreferencesFromResource(R.xml.setting);

		wallpaperListPref = (ListPreference) findPreference("settings");
		// The list holds the stored choice; the static may be back at "0" after a process restart.
		selectedWallpaper = wallpaperListPref.getValue();
		// parseInt throws on a null or non-numeric value, and an index outside 0 to 5 throws on
		// the array access.
		wallpaperListPref.setIcon(wallpaperIcons[Integer
				.parseInt(selectedWallpaper)]);

		CheckBoxPreference checkboxPref = (CheckBoxPreference) getPreferenceManager()
				.findPreference("checkboxPref");

		// The listener only logs the change. Returning true lets the checkbox save its new value.
		checkboxPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
					
					@Override
					public boolean onPreferenceChange(Preference preference,
							Object newValue) {
						Log.d("MyApp", "Pref " + preference.getKey()
								+ " changed to " + newValue.toString());
						return true;
					}
				});
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Unregistering here, and registering again in onResume, means changes are handled only
		// while this screen is in the foreground.
		getPreferenceScreen().getSharedPreferences()
				.unregisterOnSharedPreferenceChangeListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		getPreferenceScreen().getSharedPreferences()
				.registerOnSharedPreferenceChangeListener(this);
	}

	@Override
	@SuppressLint("NewApi")
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {

		// The file name is the changed key, such as "settings" or "checkboxPref", so each key gets
		// its own file holding a "wallpaper" entry.
		SharedPreferences prefs = this.getSharedPreferences(
				key, Context.MODE_PRIVATE);

		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("wallpaper", wallpaperListPref.getValue());
		// Reads from the default preferences, where the CheckBoxPreference stores its value. The
		// default of true matches the service.
		checkboxChecked = PreferenceManager.getDefaultSharedPreferences(
				getBaseContext()).getBoolean("checkboxPref", true);
		// The commit must come before the getString below, so that it reads the value just
		// written.
		editor.commit();
		selectedWallpaper = prefs.getString("wallpaper", "");
		Log.e("", "" + checkboxChecked);

		// Every branch decodes wallpaperIcons at the parsed index. For example, "3" loads tiger4
		// whichever branch matches.
		if (selectedWallpaper.equals("0"))

			LiveWallpaperService.currentWallpaper = BitmapFactory
					.decodeResource(this.getResources(),
							wallpaperIcons[Integer.parseInt(selectedWallpaper)]);
		else if (selectedWallpaper.equals("1"))

			LiveWallpaperService.currentWallpaper = BitmapFactory
					.decodeResource(
							this.getResources(),
							wallpaperIcons[Integer.parseInt(selectedWallpaper)]);

		else if (selectedWallpaper.equals("2"))
			LiveWallpaperService.currentWallpaper = BitmapFactory
					.decodeResource(this.getResources(),
							wallpaperIcons[Integer.parseInt(selectedWallpaper)]);

		else if (selectedWallpaper.equals("3"))
			LiveWallpaperService.currentWallpaper = BitmapFactory
					.decodeResource(this.getResources(),
							wallpaperIcons[Integer.parseInt(selectedWallpaper)]);

		else if (selectedWallpaper.equals("4"))
			LiveWallpaperService.currentWallpaper = BitmapFactory
					.decodeResource(this.getResources(),
							wallpaperIcons[Integer.parseInt(selectedWallpaper)]);

		else if (selectedWallpaper.equals("5"))
			LiveWallpaperService.currentWallpaper = BitmapFactory
					.decodeResource(this.getResources(),
							wallpaperIcons[Integer.parseInt(selectedWallpaper)]);

		else
			LiveWallpaperService.currentWallpaper = BitmapFactory
					.decodeResource(this.getResources(),
							wallpaperIcons[Integer.parseInt(selectedWallpaper)]);

		// The list icon shows the decoded background rather than the resource id.
		wallpaperListPref.setIcon(new BitmapDrawable(this.getResources(),
				LiveWallpaperService.currentWallpaper));

	}

}

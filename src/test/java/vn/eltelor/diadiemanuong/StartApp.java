/*
 * Resolves the launcher activity through the package manager rather than naming HomeActivity,
 * builds it through its full lifecycle against the server's data, and prints one line per tab
 * title and a name | address line per first-tab row.
 */
package vn.eltelor.diadiemanuong;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import vn.eltelor.diadiemanuong.ui.HomeActivity;

/**
 * The start (not part of the plain test run): opens the app from its launcher intent, as a phone
 * does, against the backend stand-in, and prints the tabs and the first tab's rows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends BackendTestBase {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// Resolves the manifest's MAIN/LAUNCHER activity.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// asSubclass throws ClassCastException if that activity is not a HomeActivity.
		HomeActivity home = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(HomeActivity.class), launch)
				.setup().get();
		ViewGroup tabs = (ViewGroup) ((ViewGroup) home.findViewById(R.id.tabs)).getChildAt(0);
		for (int i = 0; i < tabs.getChildCount(); i++) {
			System.out.println("[tab] " + ((TextView) tabs.getChildAt(i)).getText());
		}
		ListView places = placesOfTab(home, 0);
		// Each row is a fresh view, and text() idles the main looper before reading.
		for (int i = 0; i < places.getAdapter().getCount(); i++) {
			View row = places.getAdapter().getView(i, null, places);
			System.out.println("  " + text(row, R.id.tv_name) + " | " + text(row, R.id.tv_address));
		}
	}
}

/*
 * Drives HomeActivity against the local BackendServer: the city tabs and their text size, the
 * first city's rows and where a row tap and its map button lead, an empty list when the server is
 * down, the redirect when offline, and the two store buttons.
 */
package vn.eltelor.diadiemanuong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import vn.eltelor.diadiemanuong.ui.DetailChapterActivity;
import vn.eltelor.diadiemanuong.ui.HomeActivity;
import vn.eltelor.diadiemanuong.ui.NoInternetActivity;
import vn.eltelor.diadiemanuong.ui.ShowGoogleMapActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest extends BackendTestBase {

	@Test
	@Config(qualifiers = "xhdpi")
	public void showsTheCitiesAndTheFirstCitysPlacesWhichOpenDetailAndMap() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		// The tab strip's first child holds one text view per city.
		ViewGroup tabs = (ViewGroup) ((ViewGroup) home.findViewById(R.id.tabs)).getChildAt(0);
		assertEquals(3, tabs.getChildCount());
		assertEquals("Hồ Chí Minh", ((TextView) tabs.getChildAt(0)).getText().toString());
		assertEquals("Đà Nẵng", ((TextView) tabs.getChildAt(2)).getText().toString());
		assertEquals(28f, ((TextView) tabs.getChildAt(0)).getTextSize(), 0.5f); // 14sp at density 2

		// Tab 0 is city id 1, whose places BackendServer picks by DanhMuc_DiaDiem_AnUong.
		ListView places = placesOfTab(home, 0);
		assertEquals(3, places.getAdapter().getCount());
		// A null convertView makes the adapter inflate a fresh row.
		View row = places.getAdapter().getView(1, null, places);
		assertEquals("Bánh Mì Chợ Bến Thành", text(row, R.id.tv_name));
		assertEquals("26 Lê Thị Riêng, Quận 1, TP. Hồ Chí Minh", text(row, R.id.tv_address));

		// The click reaches onListItemClick, which sends the row's Id_DiaDiem, 2 for the second
		// place.
		places.performItemClick(row, 1, 1);
		Intent detail = shadowOf(home).getNextStartedActivity();
		assertEquals(DetailChapterActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(2, detail.getIntExtra("Id_DiaDiem", 0));

		row.findViewById(R.id.btn_map).performClick();
		Intent map = shadowOf(home).getNextStartedActivity();
		assertEquals(ShowGoogleMapActivity.class.getName(), map.getComponent().getClassName());
		assertEquals("Bánh Mì Chợ Bến Thành", map.getStringExtra("namemonan"));
		assertEquals("26 Lê Thị Riêng, Quận 1, TP. Hồ Chí Minh", map.getStringExtra("diachi"));
		assertEquals("106.6925", map.getStringExtra("long"));
		assertEquals("10.7705", map.getStringExtra("lat"));
	}

	@Test
	public void aBackendThatDoesNotAnswerLeavesTheListEmpty() {
		// Stopped before the activity exists, so its fetch fails and the task still installs an
		// adapter with no rows.
		backend.stop();
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		assertEquals(0, placesOfTab(home, 0).getAdapter().getCount());
	}

	@Test
	public void withoutANetworkStartsTheNoInternetScreenAndFinishes() {
		turnNetworkOff();
		// Only create() runs: the redirect and the finish happen inside onCreate.
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).create().get();
		assertEquals(NoInternetActivity.class.getName(),
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		assertTrue(home.isFinishing());
	}

	@Test
	public void storeButtonsOpenTheStoresPages() {
		// Makes the store package launchable before the screen is built.
		addLauncherActivity("com.android.vending");
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		View bar = home.getActionBar().getCustomView();
		bar.findViewById(R.id.btn_tamsu).performClick();
		// Each button opens a market details URI for another package.
		assertEquals("market://details?id=com.example.truyencuoi",
				shadowOf(home).getNextStartedActivity().getDataString());
		bar.findViewById(R.id.btn_raovat).performClick();
		assertEquals("market://details?id=com.example.duan",
				shadowOf(home).getNextStartedActivity().getDataString());
	}
}

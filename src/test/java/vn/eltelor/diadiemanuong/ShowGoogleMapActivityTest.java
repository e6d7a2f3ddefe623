/*
 * Checks that ShowGoogleMapActivity puts one marker, titled with the place name, at zoom 15: at
 * the intent's coordinates when they are given, and at the geocoder's first result when they are
 * empty. The map fragment's view text lists its markers, which MARKER reads.
 */
package vn.eltelor.diadiemanuong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import vn.eltelor.diadiemanuong.ui.ShowGoogleMapActivity;

/**
 * Config installs GeocoderAnswer in place of Geocoder's shadow for every test here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShowGoogleMapActivityTest.GeocoderAnswer.class)
public class ShowGoogleMapActivityTest {
	/** Robolectric's ShadowGeocoder leaves the synchronous lookup to the absent service. */
	@Implements(Geocoder.class)
	public static class GeocoderAnswer {
		/**
		 * Static and shared by the tests of this class; only the second test fills it.
		 */
		static List<Address> answer = new ArrayList<Address>();

		/**
		 * Only the listener form of getFromLocationName is replaced; it answers at once on the
		 * calling thread.
		 */
		@Implementation
		protected void getFromLocationName(String name, int max, double lowerLeftLatitude,
				double lowerLeftLongitude, double upperRightLatitude, double upperRightLongitude,
				Geocoder.GeocodeListener listener) {
			listener.onGeocode(answer);
		}
	}

	/**
	 * The groups are greedy: the title runs to the last " at ", and the latitude to the last
	 * comma.
	 */
	private static final Pattern MARKER = Pattern.compile("Marker (.*) at (.*),(.*)");

	/**
	 * Longitude comes first in the parameters, and both stay strings, as the extras are.
	 */
	private ShowGoogleMapActivity show(String lon, String lat) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowGoogleMapActivity.class)
				.putExtra("namemonan", "Phở Tái Lăn").putExtra("diachi", "13 Lò Đúc, Hà Nội")
				.putExtra("long", lon).putExtra("lat", lat);
		return Robolectric.buildActivity(ShowGoogleMapActivity.class, intent).setup().get();
	}

	private static void assertMarkerNear(ShowGoogleMapActivity map, double lat, double lon) {
		String text = ((TextView) map.getFragmentManager().findFragmentById(R.id.map).getView())
				.getText().toString();
		Matcher marker = MARKER.matcher(text);
		assertTrue(text, marker.find());
		// Equal first and last positions mean exactly one marker.
		assertEquals(text, text.indexOf("Marker "), text.lastIndexOf("Marker "));
		assertEquals("Phở Tái Lăn", marker.group(1));
		assertEquals(lat, Double.parseDouble(marker.group(2)), 0.001);
		assertEquals(lon, Double.parseDouble(marker.group(3)), 0.001);
		assertTrue(text, text.contains(" zoom 15.0"));
	}

	@Test
	public void putsTheMarkerNearTheGivenCoordinatesAndBackFinishes() {
		ShowGoogleMapActivity map = show("105.8569", "21.0172");
		assertMarkerNear(map, 21.0172, 105.8569);
		map.onBackPressed();
		assertTrue(map.isFinishing());
	}

	@Test
	public void aShortLongitudeTakesTheGeocodersFirstAnswer() {
		Address address = new Address(Locale.getDefault());
		address.setLatitude(21.0171);
		address.setLongitude(105.8570);
		GeocoderAnswer.answer.add(address);
		Address lessRelevant = new Address(Locale.getDefault());
		lessRelevant.setLatitude(10.7705);
		lessRelevant.setLongitude(106.6925);
		GeocoderAnswer.answer.add(lessRelevant);
		// Empty strings send the activity to the geocoder, and of its two answers only the first
		// is used.
		assertMarkerNear(show("", ""), 21.0171, 105.8570);
	}
}

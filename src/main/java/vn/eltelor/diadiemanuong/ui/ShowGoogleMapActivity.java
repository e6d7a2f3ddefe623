package vn.eltelor.diadiemanuong.ui;

import android.app.Activity;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.IOException;
import java.util.List;

import vn.eltelor.diadiemanuong.R;
import vn.eltelor.diadiemanuong.net.NetworkUtils;

/**
 * Shows one place on a map. Coordinates come from the "long"/"lat" extras or from geocoding
 * "diachi"; the field defaults stay if both give nothing.
 */
public class ShowGoogleMapActivity extends Activity implements OnMapReadyCallback{
	private InterstitialAd interstitialAd;
	private double longitude = 106.607824;
	private double latitude = 10.725470;
	private String address;
	private String dishName;
	private String longitudeText = "";
	private String latitudeText = "";
	// Shifts the position randomly by up to 0.001 degrees; the third value is not used
	private double[] randomNearby(double lat, double lon){
		// Near the equator 0.001 degrees is about 111 m, so the marker lands within roughly that
		// distance of the stored point.
		return new double[]{ lat + ((Math.random()-.5)/500.0), lon + ((Math.random()-.5)/500.0), (Math.random()-.5)*10+150};
	}

	private void setupMap(){
	        MapFragment mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.map);
	        mapFragment.getMapAsync(this);
	}

	private void geocodeAddress(){
		Geocoder geocoder = new Geocoder(this);
		try {
			// Asks for up to 50 matches, and the loop keeps the first, most relevant one. An empty
			// list or an exception leaves the previous coordinates. This runs on the UI thread.
			List<Address> addresses = geocoder.getFromLocationName(address, 50);
			for (Address entry : addresses) {
				longitude = entry.getLongitude();
				latitude = entry.getLatitude();
				break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void showAd() {
		if (interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
	}
	
	@Override
	public void onMapReady(GoogleMap gm) {
		try{
			gm.setMapType(GoogleMap.MAP_TYPE_NORMAL);
			gm.getUiSettings().setZoomControlsEnabled(false);
			gm.getUiSettings().setMyLocationButtonEnabled(true);
			gm.getUiSettings().setCompassEnabled(true);
			gm.getUiSettings().setRotateGesturesEnabled(true);
			gm.getUiSettings().setZoomGesturesEnabled(true);

			// setupMap runs in both onCreate and onResume, so this callback can run more than
			// once, each time with a new offset; clear() drops the marker of the earlier run.
			gm.clear();
			double[] pos = randomNearby(latitude, longitude);
			MarkerOptions markerOpt = new MarkerOptions().position(new LatLng(pos[0], pos[1])).title(dishName);
			
			Log.e("Random", "> " + pos[0] + ", " + pos[1]);
			markerOpt.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED));

			gm.addMarker(markerOpt);
			gm.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(new LatLng(pos[0], pos[1])).zoom(15).build()));

		}catch(Exception ex){
			ex.printStackTrace();
		}			
	}

	@Override
	public void onBackPressed() {
		// The ad appears only if it has finished loading; the activity finishes either way.
		showAd();
		this.finish();
		super.onBackPressed();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activty_show_google_map);
		
		if (NetworkUtils.isNetworkAvailable(getBaseContext())) {
			// Create the interstitial.
			interstitialAd = new InterstitialAd(this);
			interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
			// Create ad request.
			AdRequest adRequest = new AdRequest.Builder().build();

			// Begin loading your interstitial.
			interstitialAd.loadAd(adRequest);

			
		}
		
		Bundle extras = getIntent().getExtras();
		dishName = extras.getString("namemonan");
		address = extras.getString("diachi");
		longitudeText = extras.getString("long");
		latitudeText = extras.getString("lat");

		// Both texts are parsed only when the longitude text is longer than 2 characters;
		// otherwise the address is geocoded. A missing "long" extra throws here.
		if (longitudeText.length() > 2) {
			longitude = Double.valueOf(longitudeText.trim());
			latitude = Double.valueOf(latitudeText.trim());
		}  else {
			geocodeAddress();
		}
		setupMap();
	}

	@Override
	protected void onResume() {
		super.onResume();
		setupMap();
	}
}

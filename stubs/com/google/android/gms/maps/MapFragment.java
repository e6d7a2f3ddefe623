// Map-renderer stand-in: draws no tiles; its view is a TextView in which the map writes its
// markers and camera.
package com.google.android.gms.maps;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class MapFragment extends Fragment {
	private GoogleMap map;

	private GoogleMap map() {
		if (map == null) {
			map = new GoogleMap(new TextView(getActivity()));
		}
		return map;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return map().view;
	}

	/**
	 * This calls back at once, before returning; the real fragment calls back later, once the map
	 * is ready.
	 */
	public void getMapAsync(OnMapReadyCallback callback) {
		callback.onMapReady(map());
	}
}

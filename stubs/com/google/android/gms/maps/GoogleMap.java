// Map-renderer stand-in: keeps the markers and the camera as text in its fragment's view.
package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.MarkerOptions;

public class GoogleMap {
	public static final int MAP_TYPE_NORMAL = 1;
	final TextView view;
	private final UiSettings uiSettings = new UiSettings();
	private final StringBuilder markers = new StringBuilder();
	private String camera = "";

	GoogleMap(TextView view) {
		this.view = view;
	}

	/**
	 * The map type is ignored in this stub, unlike the real map, which switches its base tiles.
	 */
	public void setMapType(int type) {
	}

	public UiSettings getUiSettings() {
		return uiSettings;
	}

	/** Removes the markers. */
	public void clear() {
		markers.setLength(0);
		view.setText(camera);
	}

	public void addMarker(MarkerOptions options) {
		markers.append("Marker ").append(options.getTitle()).append(" at ")
				.append(options.getPosition()).append('\n');
		view.setText(markers + camera);
	}

	public void animateCamera(CameraUpdate update) {
		CameraPosition position = update.position;
		camera = "Camera at " + position.target + " zoom " + position.zoom;
		view.setText(markers + camera);
	}
}

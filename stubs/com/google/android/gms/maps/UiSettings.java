// Map-renderer stand-in: the map's control switches, which a text view has no use for.
package com.google.android.gms.maps;

public class UiSettings {
	/**
	 * These setters do nothing here, unlike the real settings, which change map controls.
	 */
	public void setZoomControlsEnabled(boolean enabled) {
	}

	public void setCompassEnabled(boolean enabled) {
	}

	public void setMyLocationButtonEnabled(boolean enabled) {
	}

	public void setZoomGesturesEnabled(boolean enabled) {
	}

	public void setRotateGesturesEnabled(boolean enabled) {
	}
}

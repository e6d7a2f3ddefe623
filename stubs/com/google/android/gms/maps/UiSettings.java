// Map-renderer stand-in: the map's control switches, which a text view has no use for.
package com.google.android.gms.maps;

public class UiSettings {
	public void a(boolean enabled) {
	}

	public void b(boolean enabled) {
	}

	public void c(boolean enabled) {
	}

	public void d(boolean enabled) {
	}

	public void e(boolean enabled) {
	}
}

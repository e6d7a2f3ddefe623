// Map-renderer stand-in: a marker icon, which a text view does not draw.
package com.google.android.gms.maps.model;

public class BitmapDescriptor {
}

/*
 * Builds the city tabs: the page count and the titles both come from R.array.cities, so adding a
 * name to that array adds a page.
 */
package vn.eltelor.diadiemanuong.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import vn.eltelor.diadiemanuong.R;

/** One page per city of R.array.cities; page i lists the places of city id i + 1. */
public class CityPagerAdapter extends FragmentPagerAdapter {
	private final String[] cities;

	public CityPagerAdapter(FragmentManager fm, Context context, int initialTab) {
		super(fm);
		cities = context.getResources().getStringArray(R.array.cities);
	}

	@Override
	public Fragment getItem(int position) {
		// FragmentPagerAdapter calls this only when it keeps no fragment for the position.
		return CityPlacesFragment.newInstance(position + 1);
	}

	@Override
	public int getCount() {
		return cities.length;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return cities[position];
	}
}

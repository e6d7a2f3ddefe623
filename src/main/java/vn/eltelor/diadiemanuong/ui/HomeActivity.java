/*
 * Home screen: when a network is available it loads an interstitial ad, puts two store links in a
 * custom action bar and fills a tabbed ViewPager whose pages come from CityPagerAdapter. Otherwise
 * it hands off to NoInternetActivity and closes. The action bar and tabs are set up only on the
 * network branch, so the fields they use stay null on the other.
 */
package vn.eltelor.diadiemanuong.ui;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import com.astuetz.PagerSlidingTabStrip;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import vn.eltelor.diadiemanuong.R;
import vn.eltelor.diadiemanuong.fragment.CityPagerAdapter;
import vn.eltelor.diadiemanuong.net.NetworkUtils;

public class HomeActivity extends FragmentActivity {
	private InterstitialAd interstitialAd;
	private Button tamSuButton;
	private Button raoVatButton;
	private PagerSlidingTabStrip tabStrip;
	private CityPagerAdapter pagerAdapter;
	private ViewPager viewPager;
	private int initialTab;
	/**
	 * Green tab indicator colour, parsed once when the instance is created.
	 */
	private int indicatorColor = Color.parseColor("#66cc33");


	private void setupTabs() {
		tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
		tabStrip.setShouldExpand(true);

		viewPager = (ViewPager) findViewById(R.id.pager);
		// initialTab is never assigned here, so the adapter receives 0.
		pagerAdapter = new CityPagerAdapter(getSupportFragmentManager(), this, initialTab);
		viewPager.setAdapter(pagerAdapter);

		// Converts 4 dp to pixels for the current screen; at a density of 2.0 this gives an
		// 8-pixel gap between pages.
		final int pageMargin = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP,
				4,
				getResources().getDisplayMetrics());

		viewPager.setPageMargin(pageMargin);
		// getDimension already returns pixels, which the strip takes.
		tabStrip.setTextSize((int) getResources().getDimension(R.dimen.text_size_tab));
		// The adapter is set first because the strip reads its tab titles from the pager's
		// adapter.
		tabStrip.setViewPager(viewPager);
		tabStrip.setIndicatorColor(indicatorColor);
		// The indicator height is passed as raw pixels, unlike the page margin.
		tabStrip.setIndicatorHeight(5);
		tabStrip.setBackgroundColor(Color.parseColor("#ffffff"));
		// Posting delays the scroll offset until the strip has been laid out.
		tabStrip.post(new Runnable() {
			@Override
			public void run() {
				tabStrip.setScrollX(5);
			}
		});
	}

	@SuppressLint({ "InflateParams", "InlinedApi" })
	private void setupActionButtons() {
		View customActionBarView = LayoutInflater.from(this).inflate(
				R.layout.custom_actionbar_home, null);
		getActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		getActionBar().setCustomView(customActionBarView);
		// Both buttons take the store app's launch intent, redirect its component to the store's
		// URL handler activity and set a market details URI, so the store opens on that package's
		// page.
		tamSuButton = (Button) customActionBarView
				.findViewById(R.id.btn_tamsu);
		tamSuButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = HomeActivity.this.getPackageManager()
						.getLaunchIntentForPackage("com.android.vending");
				intent.setComponent(new ComponentName("com.android.vending",
						"com.google.android.finsky.activities.LaunchUrlHandlerActivity"));
				intent.setData(Uri
						.parse("market://details?id=com.example.truyencuoi"));
				startActivity(intent);
			}
		});

		raoVatButton = (Button) customActionBarView.findViewById(R.id.btn_raovat);
		raoVatButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = HomeActivity.this.getPackageManager()
						.getLaunchIntentForPackage("com.android.vending");
				intent.setComponent(new ComponentName("com.android.vending",
						"com.google.android.finsky.activities.LaunchUrlHandlerActivity"));
				intent.setData(Uri
						.parse("market://details?id=com.example.duan"));
				startActivity(intent);
			}
		});

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);

		if (NetworkUtils.isNetworkAvailable(getBaseContext())) {
			// Create the interstitial.
			interstitialAd = new InterstitialAd(this);
			interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

			// Create ad request.
			AdRequest adRequest = new AdRequest.Builder().build();

			// Begin loading your interstitial.
			interstitialAd.loadAd(adRequest);
			setupActionButtons();
			setupTabs();
		} else {
			// Finishing removes this screen from the back stack, so backing out of
			// NoInternetActivity does not return to an empty home screen.
			this.startActivity(new Intent(this, NoInternetActivity.class));
			this.finish();
		}
	}
}

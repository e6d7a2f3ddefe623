/*
 * Offline fallback screen: lists the launchable non-system apps on the device, sorted by name,
 * with version and APK size. It shows storage totals, device model and app count in a custom
 * action bar. onCreate fills the list first, then binds the action-bar views and writes the
 * storage text, which reads the count the list step leaves in appCount. If a network is found
 * afterwards, it sets connectionState to 0, opens HomeActivity and finishes.
 */
package vn.eltelor.diadiemanuong.ui;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.twotoasters.jazzylistview.JazzyListView;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import vn.eltelor.diadiemanuong.R;
import vn.eltelor.diadiemanuong.adapter.InstalledAppAdapter;
import vn.eltelor.diadiemanuong.net.NetworkUtils;
import vn.eltelor.diadiemanuong.dto.AppInstallDto;

public class NoInternetActivity extends Activity{
	private InstalledAppAdapter appListAdapter;
	private JazzyListView appListView;
	private ArrayList<AppInstallDto> installedApps = new ArrayList<AppInstallDto>();
	private AppInstallDto currentApp;
	public static int connectionState = 1; // 0 khi co ket noi, 1 khi mat ket noi
	private int appCount;
	private TextView appCountText;
	private TextView freeSpaceText;
	private TextView totalSpaceText;
	private TextView deviceNameText;

	/**
	 * Picks the unit by the base-1024 logarithm, truncated: for 1536, log1024 is about 1.06, so
	 * group 1, and 1536 / 1024 gives 1.5 KB. Zero or negative sizes return "0" with no unit.
	 */
	public static String formatSize(long size) {
		if (size <= 0) {
			return "0";
		}
		final String[] units = new String[] { "B", "KB", "MB", "GB", "TB" };
		int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
		return new DecimalFormat("#,##0.#").format(size
				/ Math.pow(1024, digitGroups))
				+ " " + units[digitGroups];
	}

	private String normalizeModel(String model) {
		return model;

	}

	/**
	 * Getting free and total space in device external memory
	 */
	private void showStorageInfo() {
		StatFs stat = new StatFs(Environment.getExternalStorageDirectory()
				.getPath());
		// Casting before multiplying keeps the product in long: 4096-byte blocks times 1,000,000
		// blocks is about 4.1 billion, past the int range.
		long bytesAvailable = (long) stat.getBlockSize()
				* (long) stat.getAvailableBlocks();
		long bytesTotal = (long) stat.getBlockSize()
				* (long) stat.getBlockCount();
		// Requires bindViews to have run first, and appCount counts only the apps that were added
		// successfully.
		freeSpaceText.setText("Available Storage:" + formatSize(bytesAvailable));
		totalSpaceText.setText("Internal Storge:" + formatSize(bytesTotal));
		deviceNameText.setText(getDeviceName().trim() + " have :");
		appCountText.setText(" " + appCount + " app");

	}

	/**
	 * Bind layout xml elements to associated activity views
	 */
	private void bindViews() {

		View customActionBarView = LayoutInflater.from(this).inflate(
				R.layout.custom_actionbar_nointerner, null);
		getActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		getActionBar().setCustomView(customActionBarView);
		appCountText = (TextView) customActionBarView
				.findViewById(R.id.tv_total_app);
		freeSpaceText = (TextView) customActionBarView
				.findViewById(R.id.tv_pace_free);
		totalSpaceText = (TextView) customActionBarView
				.findViewById(R.id.tv_total_pace);
		deviceNameText = (TextView) customActionBarView
				.findViewById(R.id.tv_name_device);
	}

	private void loadInstalledApps() {

		PackageManager packageManager = getPackageManager();
		List<ApplicationInfo> packages = packageManager
				.getInstalledApplications(PackageManager.GET_META_DATA);
		// Fills installedApps; an app whose package info or APK read throws is skipped, since it
		// is added only at the end of the try block.
		for (ApplicationInfo appInfo : packages) {
			Intent launchIntent = packageManager.getLaunchIntentForPackage(appInfo.packageName);
			boolean launchable = launchIntent != null;
			// FLAG_SYSTEM is 1, so this keeps apps without the system flag. Together with
			// launchable, only launchable non-system apps are listed.
			boolean notSystemApp = (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 1;
			if (launchable & notSystemApp) {
				currentApp = new AppInstallDto();
				currentApp.setAppPackage(appInfo.packageName);
				currentApp.setAppName(appInfo.loadLabel(packageManager).toString());
				currentApp.setIcon(appInfo.loadIcon(packageManager));
				currentApp.setAppPackage(appInfo.packageName);
				try {
					PackageInfo packageInfo = packageManager.getPackageInfo(
							appInfo.packageName,
							PackageManager.GET_PERMISSIONS);
					// The APK size is the length of the file at sourceDir, read through its
					// channel.
					FileInputStream apkStream = new FileInputStream(appInfo.sourceDir);
					long byteSize = apkStream.getChannel().size();
					apkStream.close();
					if (packageInfo.versionName != null) {
						currentApp.setVersion(packageInfo.versionName);
					}
					if (formatSize(byteSize) != null) {
						currentApp.setAppSize(formatSize(byteSize));

					}
					// Add to listView
					installedApps.add(currentApp);
					// The list is re-sorted and a new adapter built after every addition, so the
					// view shows the sorted list so far and appCount follows its size.
					Collections.sort(installedApps,
							AppInstallDto.AppNameComparator);
					appListAdapter = new InstalledAppAdapter(NoInternetActivity.this,
							installedApps);
					appListView.setAdapter(appListAdapter);
					appCount = installedApps.size();

				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

		}

	}

	public String getDeviceName() {
		String manufacturer = Build.MANUFACTURER;
		String model = Build.MODEL;
		// normalizeModel returns its input as is, so both branches yield the bare model string.
		if (model.startsWith(manufacturer)) {
			return normalizeModel(model);
		} else {
			return model;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Request code 104 restarts this activity and closes the current instance, which reruns
		// the app scan and the network check in onCreate.
		switch(requestCode) {
		case 104:
			this.startActivity(new Intent(this, NoInternetActivity.class));
			this.finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.nointernet_activity);
		appListView = (JazzyListView) findViewById(R.id.lv_data_app_install);
		loadInstalledApps();
		bindViews();
		showStorageInfo();
		
		if (NetworkUtils.isNetworkAvailable(getBaseContext())) {
			connectionState = 0;
			this.startActivity(new Intent(this, HomeActivity.class));
			this.finish();
		} else if (getBaseContext() != null) {
			Toast.makeText(getBaseContext(), "Xin vui long.Kiem tra lai mang!.",
					Toast.LENGTH_SHORT).show();
		}
	}
}

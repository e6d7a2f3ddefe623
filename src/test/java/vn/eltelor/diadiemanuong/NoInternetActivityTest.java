/*
 * Tests NoInternetActivity: offline it lists launchable apps sorted by name with version and size,
 * counts them in the action bar, shows a toast, and restarts itself after a launched app returns;
 * online it forwards to HomeActivity; formatSize turns byte counts into binary units.
 */
package vn.eltelor.diadiemanuong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.ListView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import vn.eltelor.diadiemanuong.ui.HomeActivity;
import vn.eltelor.diadiemanuong.ui.NoInternetActivity;

@RunWith(RobolectricTestRunner.class)
public class NoInternetActivityTest extends BackendTestBase {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * The size column shows the length of the file at sourceDir, so size zero bytes are written
	 * there.
	 */
	private void install(String packageName, String label, String version, int size) throws Exception {
		File apk = folder.newFile(packageName + ".apk");
		Files.write(apk.toPath(), new byte[size]);
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		info.versionName = version;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = packageName;
		// nonLocalizedLabel becomes the app name shown in the row.
		info.applicationInfo.nonLocalizedLabel = label;
		info.applicationInfo.sourceDir = apk.getPath();
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
		// A launcher activity makes getLaunchIntentForPackage return an intent when this package's
		// row is tapped.
		addLauncherActivity(packageName);
	}

	@Test
	public void offlineListsAppsByNameWithFiguresAndRestartsAfterOneRuns() throws Exception {
		turnNetworkOff();
		// Zeta goes in first, so Alpha leading the list shows sorting by name, not install order.
		install("com.example.zeta", "Zeta", "2.0", 1536);
		// 1023 bytes is one short of 1 KB, so it stays in bytes as 1,023 B, while 1536 = 1.5 ×
		// 1024 gives 1.5 KB.
		install("com.example.alpha", "Alpha", "1.0", 1023);

		NoInternetActivity screen = Robolectric.buildActivity(NoInternetActivity.class).setup().get();
		ListView apps = (ListView) screen.findViewById(R.id.lv_data_app_install);
		assertEquals(3, apps.getAdapter().getCount()); // this app is launchable too, and sorts last
		View first = apps.getAdapter().getView(0, null, apps);
		assertEquals("Alpha", text(first, R.id.tv_app_name));
		assertEquals("1.0", text(first, R.id.tv_app_version));
		assertEquals("1,023 B", text(first, R.id.tv_app_size));
		View second = apps.getAdapter().getView(1, null, apps);
		assertEquals("Zeta", text(second, R.id.tv_app_name));
		assertEquals("1.5 KB", text(second, R.id.tv_app_size));

		View bar = screen.getActionBar().getCustomView();
		assertEquals(" 3 app", text(bar, R.id.tv_total_app));
		assertTrue(text(bar, R.id.tv_pace_free).startsWith("Available Storage:"));
		assertTrue(text(bar, R.id.tv_total_pace).startsWith("Internal Storge:"));
		assertTrue(text(bar, R.id.tv_name_device).endsWith(" have :"));
		assertEquals("Xin vui long.Kiem tra lai mang!.", ShadowToast.getTextOfLatestToast());

		// The tap goes through InstalledAppAdapter, which launches the package for request code
		// 104.
		first.performClick();
		IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals(104, started.requestCode);
		assertEquals("com.example.alpha", started.intent.getComponent().getPackageName());
		// A result for request 104 makes the screen start a new NoInternetActivity and finish.
		shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK, null);
		assertEquals(NoInternetActivity.class.getName(),
				shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void onlineForwardsToHome() {
		// Robolectric starts with a connected network, so onCreate forwards at once.
		NoInternetActivity screen = Robolectric.buildActivity(NoInternetActivity.class).create().get();
		assertEquals(HomeActivity.class.getName(),
				shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void formatSizeUsesBinaryUnitsAndZeroForNothing() {
		// Zero gives 0 with no unit, 1024 gives exactly 1 KB, and 5 × 1024 × 512 = 2,621,440 bytes
		// = 2.5 × 1,048,576 gives 2.5 MB.
		assertEquals("0", NoInternetActivity.formatSize(0));
		assertEquals("1 KB", NoInternetActivity.formatSize(1024));
		assertEquals("2.5 MB", NoInternetActivity.formatSize(5 * 1024 * 512));
	}
}

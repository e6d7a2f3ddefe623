/*
 * Each test gets a fresh BackendServer on a free local port, stopped afterwards, and the static
 * AppConfig.baseUrl and DetailChapterActivity.detailUrl are rewritten to it before any activity is
 * built. The view helpers idle the main looper first, because task results reach the UI only as
 * posted messages.
 */
package vn.eltelor.diadiemanuong;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import vn.eltelor.diadiemanuong.net.AppConfig;
import vn.eltelor.diadiemanuong.ui.DetailChapterActivity;
import vn.eltelor.diadiemanuong.ui.HomeActivity;

/** Starts the backend stand-in, points the app at it and runs its AsyncTasks in place. */
public abstract class BackendTestBase {
	protected BackendServer backend;

	@Before
	public void startBackend() throws Exception {
		backend = new BackendServer(AppConfig.defaultKey, AppConfig.defaultIv);
		AppConfig.baseUrl = backend.url();
		DetailChapterActivity.detailUrl = backend.url() + "index/getalldiadiemanuongbyid";
		// doInBackground then runs on the calling thread, but onPostExecute is still posted to the
		// main looper, so results appear only after that looper runs its messages.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	@After
	public void stopBackend() {
		backend.stop();
	}

	protected static void turnNetworkOff() {
		Context context = RuntimeEnvironment.getApplication();
		// With no active network info, NetworkUtils.isNetworkAvailable returns false.
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
	}

	/** Gives packageName an activity that the launcher starts. */
	protected static void addLauncherActivity(String packageName) {
		ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		// The activity is named after the package plus .Main, so com.android.vending gets
		// com.android.vending.Main; the MAIN/LAUNCHER filter lets getLaunchIntentForPackage find
		// it.
		ComponentName main = new ComponentName(packageName, packageName + ".Main");
		pm.addActivityIfNotPresent(main);
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		pm.addIntentFilterForActivity(main, launcher);
	}

	protected static String text(View parent, int id) {
		ShadowLooper.idleMainLooper();
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/** The list of the home screen's tab, as the pager's adapter tags it. */
	protected static ListView placesOfTab(HomeActivity home, int tab) {
		ShadowLooper.idleMainLooper();
		// FragmentPagerAdapter tags each page android:switcher:<pager id>:<position>, so tab 0 is
		// found by this tag once the pager has made it.
		return ((ListFragment) home.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":" + tab)).getListView();
	}
}

/*
 * Carries display details of one installed app (name, two package strings, icon, version and size
 * text) through plain setters and getters, and offers a shared comparator that orders these
 * records by app name.
 */
package vn.eltelor.diadiemanuong.dto;

import android.graphics.drawable.Drawable;

import java.util.Comparator;

public class AppInstallDto {
	private String AppName;
	private String PackageName;
	private Drawable icon;
	private String Version;
	private String AppSize;
	private String AppPackage;
	public String getAppName() {
		return AppName;
	}

	public String getAppPackage() {
		return AppPackage;
	}

	public String getAppSize() {
		return AppSize;
	}

	public Drawable getIcon() {
		return icon;
	}

	public String getPackageName() {
		return PackageName;
	}

	public String getVersion() {
		return Version;
	}

	public void setAppName(String appName) {
		AppName = appName;
	}

	public void setAppPackage(String appPackage) {
		AppPackage = appPackage;
	}

	public void setAppSize(String appSize) {
		AppSize = appSize;
	}

	public void setIcon(Drawable icon) {
		this.icon = icon;
	}

	public void setPackageName(String packageName) {
		PackageName = packageName;
	}

	public void setVersion(String version) {
		Version = version;
	}

	/**
	 * Shared and non-final; String.compareTo is case-sensitive, so "Zoo" sorts before "apple", and
	 * a null app name on either side throws NullPointerException.
	 */
	public static Comparator<AppInstallDto> AppNameComparator = new Comparator<AppInstallDto>() {

		@Override
		public int compare(AppInstallDto app1, AppInstallDto app2) {
			String AppName1 = app1.getAppName();
			String AppName2 = app2.getAppName();

			// ascending order
			return AppName1.compareTo(AppName2);
		}

	};
}

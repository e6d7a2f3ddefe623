/*
 * Shows AppInstallDto entries as R.layout.row_app rows with icon, name, version and size, and
 * turns a row tap into a launch of that app. The context passed in serves three uses: inflating
 * rows, reaching the package manager for the launch intent, and, cast to Activity, starting that
 * intent for a result, so it must be an Activity.
 */
package vn.eltelor.diadiemanuong.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import vn.eltelor.diadiemanuong.R;
import vn.eltelor.diadiemanuong.dto.AppInstallDto;

/**
 * Rows of installed apps. A tap starts the app for request code 104, which the activity given
 * here handles in onActivityResult.
 */
public class InstalledAppAdapter extends BaseAdapter {
	private final Context context;
	private final ArrayList<AppInstallDto> apps;

	public InstalledAppAdapter(Context context, ArrayList<AppInstallDto> apps) {
		this.context = context;
		this.apps = apps;
	}

	@Override
	public int getCount() {
		return apps.size();
	}

	@Override
	public AppInstallDto getItem(int position) {
		return apps.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so ids are not stable when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row keeps its old texts and listener, which is why every field and the click
		// listener are set again below.
		View row = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.row_app, parent, false);
		final AppInstallDto app = getItem(position);
		((ImageView) row.findViewById(R.id.img_icon)).setImageDrawable(app.getIcon());
		((TextView) row.findViewById(R.id.tv_app_name)).setText(app.getAppName());
		((TextView) row.findViewById(R.id.tv_app_version)).setText(app.getVersion());
		((TextView) row.findViewById(R.id.tv_app_size)).setText(app.getAppSize());
		row.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				((Activity) context).startActivityForResult(context.getPackageManager()
						.getLaunchIntentForPackage(app.getAppPackage()), 104);
			}
		});
		return row;
	}
}

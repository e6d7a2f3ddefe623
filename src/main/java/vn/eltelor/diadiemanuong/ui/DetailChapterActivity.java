/*
 * Shows one place's detail loaded from a web endpoint and lets the user step to the previous or
 * next entry. onCreate reads the starting id, binds the body view and the action-bar views, then
 * starts a LoadChapterTask. The task posts to a URL built from the static chapterId, parses the
 * reply into a BooksContent, fills the views and stores the neighbour ids. The navigation
 * listeners copy a neighbour id into chapterId and start a fresh task, so chapterId must be set
 * before each execute.
 */
package vn.eltelor.diadiemanuong.ui;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.ParseException;
import org.json.JSONException;
import org.json.JSONObject;

import vn.eltelor.diadiemanuong.R;
import vn.eltelor.diadiemanuong.net.HttpRequester;
import vn.eltelor.diadiemanuong.dto.BooksContent;

public class DetailChapterActivity extends FragmentActivity {
	/**
	 * Static, so these ids are shared by every instance of this activity; the neighbour ids hold
	 * the values from the last successful load, and a 0 hides that side's button.
	 */
	public static int chapterId;
	public static int nextChapterId;
	public static int prevChapterId;
	private TextView bodyText;
	private TextView titleText;
	private ImageView prevImage, nextImage;
	private RelativeLayout prevLayout, nextLayout;
	public static String detailUrl = "http://api.example/index/getalldiadiemanuongbyid";

	HttpRequester client = new HttpRequester();

	private BooksContent chapter;

	/**
	 * The id is appended straight to the path with no separator, so chapterId 12 yields the base
	 * URL followed directly by 12.
	 */
	public static String buildDetailUrl() {
		return detailUrl + String.valueOf(chapterId);
	}

	private class LoadChapterTask extends AsyncTask {

		@Override
		protected void onPreExecute() {
		}

		/**
		 * Sends an empty POST body, so the id travels only in the URL. A ParseException cancels
		 * the task, so AsyncTask skips onPostExecute; any other exception returns null, which
		 * showResult ignores.
		 */
		protected String fetchDetail(String... params) {
			String postResult = null;
			try {
				List<NameValuePair> postValuePairs = new ArrayList<NameValuePair>();
				postResult = client.request(buildDetailUrl(), "POST",
						postValuePairs);
			} catch (ParseException e) {
				e.printStackTrace();
				this.cancel(true);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return postResult;
		}

		@SuppressLint("LongLogTag")
		protected void showResult(String result) {
			if (result != null) {
				Log.d("result URL Detail Truyen ==>:", buildDetailUrl());
				Log.d("result Detail Truyen ==>:", result);
				try {
					// Throws JSONException if the response is not valid JSON
					new JSONObject(result);
					// An invalid reply lands in the empty JSONException handler, leaving the views
					// and neighbour ids from the previous load unchanged.
					chapter = BooksContent.fromJsonToBooksContent(result);
					showChapter(chapter);
					// Lay ra chapter sau va chap truoc
					nextChapterId = chapter.getNextChapId();
					prevChapterId = chapter.getPrevChapId();
				} catch (JSONException e) {
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			super.onPostExecute(result);
		}

		@Override
		protected Object doInBackground(Object[] params) {
			// execute is called with a String[], which arrives here as that array itself, so the
			// cast holds.
			return fetchDetail((String[]) params);
		}

		@Override
		@SuppressLint("LongLogTag")
		protected void onPostExecute(Object result) {
			showResult((String) result);
		}
	}

	/**
	 * Looks up views in the inflated action-bar layout, not the content view; the body view is
	 * bound separately in onCreate.
	 */
	private void bindViews(View v) {
		nextLayout = (RelativeLayout) v.findViewById(R.id.rl_right);
		prevLayout = (RelativeLayout) v.findViewById(R.id.rl_left);
		nextImage = (ImageView) v.findViewById(R.id.img_trangtiep);
		titleText = (TextView) v.findViewById(R.id.tv_title_chuong);
		prevImage = (ImageView) v.findViewById(R.id.img_trangsau);
	}

	/**
	 * Show and bind chapter content to view
	 */
	private void showChapter(BooksContent chapEntry) {
		bodyText.setText(Html.fromHtml(chapEntry.getBody()));
		titleText.setText("" + chapEntry.Title);
		// An id of 0 hides that direction's layout, which also removes it as a click target.
		if (chapEntry.getPrevChapId() == 0) {
			prevLayout.setVisibility(View.GONE);
		}
		if (chapEntry.getPrevChapId() != 0) {
			prevLayout.setVisibility(View.VISIBLE);
		}
		if (chapEntry.getNextChapId() == 0) {
			nextLayout.setVisibility(View.GONE);
		}
		if (chapEntry.getNextChapId() != 0) {
			nextLayout.setVisibility(View.VISIBLE);
		}

	}

	private void setClickListeners() {
		nextLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// A new task is needed for each load because an AsyncTask instance can run only
				// once.
				chapterId = nextChapterId;
				new LoadChapterTask().execute(new String[0]);
			}
		});

		prevLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				chapterId = prevChapterId;
				new LoadChapterTask().execute(new String[0]);
			}
		});
	}

	@SuppressLint("InlinedApi")
	private void setupActionBar() {

		View customActionBarView =  LayoutInflater.from(this).inflate(R.layout.custom_actionbar_search, null);
		getActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		getActionBar().setCustomView(customActionBarView);
		bindViews(customActionBarView);
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail_chapter);
		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		// Requires the launching intent to carry extras; a missing key gives 0.
		chapterId = extras.getInt("Id_DiaDiem");
		bodyText = (TextView) findViewById(R.id.tv_body_chapter);
		setupActionBar();
		new LoadChapterTask().execute(new String[0]);
		setClickListeners();
	}
}

/*
 * Shows one city's places as list rows: onActivityCreated starts LoadPlacesTask with the city id
 * from the arguments, and the task POSTs to the backend, decrypts the reply with AppConfig's key
 * and IV and parses it into DiaDiemAnUongDTOs. Its onPostExecute then installs a PlaceAdapter. A
 * row tap opens DetailChapterActivity for that place, and a row's map button opens
 * ShowGoogleMapActivity with the place's name, address and coordinates.
 */
package vn.eltelor.diadiemanuong.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import org.apache.http.NameValuePair;

import vn.eltelor.diadiemanuong.R;
import vn.eltelor.diadiemanuong.dto.DiaDiemAnUongDTO;
import vn.eltelor.diadiemanuong.net.AesDecryptor;
import vn.eltelor.diadiemanuong.net.AppConfig;
import vn.eltelor.diadiemanuong.net.HttpRequester;
import vn.eltelor.diadiemanuong.ui.DetailChapterActivity;
import vn.eltelor.diadiemanuong.ui.ShowGoogleMapActivity;

/** The places of one city, fetched from the backend. */
public class CityPlacesFragment extends ListFragment {
	private static final String CITY_ID = "cityId";

	HttpRequester client = new HttpRequester();

	/**
	 * The id is kept in the arguments bundle, which the framework restores when it recreates the
	 * fragment.
	 */
	public static CityPlacesFragment newInstance(int cityId) {
		CityPlacesFragment fragment = new CityPlacesFragment();
		Bundle args = new Bundle();
		args.putInt(CITY_ID, cityId);
		fragment.setArguments(args);
		return fragment;
	}

	private class LoadPlacesTask extends AsyncTask<Integer, Void, ArrayList<DiaDiemAnUongDTO>> {

		/** A null reply or a reply that does not decrypt gives an empty list. */
		@Override
		protected ArrayList<DiaDiemAnUongDTO> doInBackground(Integer... cityIds) {
			ArrayList<DiaDiemAnUongDTO> places = new ArrayList<DiaDiemAnUongDTO>();
			// The city id is appended with no separator, so city 2 requests
			// index/getalldiadiemanuongbydanhmuc2, and no parameters are sent.
			String reply = client.request(AppConfig.baseUrl + "index/getalldiadiemanuongbydanhmuc"
					+ cityIds[0], "POST", new ArrayList<NameValuePair>());
			String json = reply == null ? null
					: AesDecryptor.decrypt(AppConfig.defaultKey, AppConfig.defaultIv, reply);
			if (json != null) {
				Log.d("places ==>", json);
				// Surrounding whitespace is trimmed off the decrypted text before it reaches the
				// JSON parser.
				places.addAll(DiaDiemAnUongDTO.fromJsonArrayToDiaDiemAnUongDTOs(json.trim()));
			}
			return places;
		}

		@Override
		protected void onPostExecute(ArrayList<DiaDiemAnUongDTO> places) {
			// The fragment may have been detached while the request ran, as when the pager drops
			// the page; with no activity there is no context for an adapter.
			if (getActivity() != null) {
				// An empty result still gets an adapter, so the list shows zero rows instead of
				// staying without one.
				setListAdapter(new PlaceAdapter(getActivity(), places));
			}
		}
	}

	private static class PlaceAdapter extends ArrayAdapter<DiaDiemAnUongDTO> {
		PlaceAdapter(Context context, ArrayList<DiaDiemAnUongDTO> places) {
			super(context, R.layout.row_place, places);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View row = convertView != null ? convertView
					: LayoutInflater.from(getContext()).inflate(R.layout.row_place, parent, false);
			final DiaDiemAnUongDTO place = getItem(position);
			((TextView) row.findViewById(R.id.tv_name)).setText(place.getTen_DiaDiem_AnUong());
			((TextView) row.findViewById(R.id.tv_address)).setText(place.getDiaChi_DiaDiem_AnUong());
			// The map button has its own listener, separate from onListItemClick, which handles
			// taps on the row itself.
			row.findViewById(R.id.btn_map).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(getContext(), ShowGoogleMapActivity.class);
					intent.putExtra("namemonan", place.getTen_DiaDiem_AnUong());
					intent.putExtra("diachi", place.getDiaChi_DiaDiem_AnUong());
					intent.putExtra("long", place.getLong());
					intent.putExtra("lat", place.getLat());
					getContext().startActivity(intent);
				}
			});
			return row;
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Each call starts a new fetch; getArguments() is null, and this throws, unless the
		// fragment came from newInstance.
		new LoadPlacesTask().execute(getArguments().getInt(CITY_ID));
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		DiaDiemAnUongDTO place = (DiaDiemAnUongDTO) getListAdapter().getItem(position);
		startActivity(new Intent(getActivity(), DetailChapterActivity.class)
				.putExtra("Id_DiaDiem", place.getId_DiaDiem()));
	}
}

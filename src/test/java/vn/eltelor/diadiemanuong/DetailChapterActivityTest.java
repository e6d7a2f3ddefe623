/*
 * Opens the detail screen for place 1 and walks through its city with the action bar's controls,
 * checking title, body and which controls show.
 */
package vn.eltelor.diadiemanuong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import vn.eltelor.diadiemanuong.ui.DetailChapterActivity;

@RunWith(RobolectricTestRunner.class)
public class DetailChapterActivityTest extends BackendTestBase {

	@Test
	public void showsThePlaceAndItsNeighboursButtonsAndNextLoadsTheNeighbour() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailChapterActivity.class)
				.putExtra("Id_DiaDiem", 1);
		DetailChapterActivity detail = Robolectric.buildActivity(DetailChapterActivity.class, intent)
				.setup().get();
		View bar = detail.getActionBar().getCustomView();
		assertEquals("Phở Bò Gia Truyền", text(bar, R.id.tv_title_chuong));
		assertTrue(text(detail.getWindow().getDecorView(), R.id.tv_body_chapter)
				.contains("260 Pasteur, Quận 3"));
		// Place 1 is the first of its city, so BackendServer sends PrevChapId 0 and the left
		// control is hidden.
		assertEquals(View.GONE, bar.findViewById(R.id.rl_left).getVisibility());
		assertEquals(View.VISIBLE, bar.findViewById(R.id.rl_right).getVisibility());

		// Right loads NextChapId, the next place of the same city in the server's data order.
		bar.findViewById(R.id.rl_right).performClick();
		assertEquals("Bánh Mì Chợ Bến Thành", text(bar, R.id.tv_title_chuong));
		assertEquals(View.VISIBLE, bar.findViewById(R.id.rl_left).getVisibility());

		bar.findViewById(R.id.rl_right).performClick();
		assertEquals("Cơm Tấm Sườn Nướng", text(bar, R.id.tv_title_chuong));
		// The third place is the city's last, so NextChapId is 0 and the right control is hidden.
		assertEquals(View.GONE, bar.findViewById(R.id.rl_right).getVisibility());

		bar.findViewById(R.id.rl_left).performClick();
		assertEquals("Bánh Mì Chợ Bến Thành", text(bar, R.id.tv_title_chuong));
	}
}

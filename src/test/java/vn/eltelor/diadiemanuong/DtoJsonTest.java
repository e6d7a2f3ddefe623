/*
 * Checks that the three DTO classes read the server's JSON keys and that each one's toJson and
 * toJsonArray output parses back to the same values.
 */
package vn.eltelor.diadiemanuong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

import vn.eltelor.diadiemanuong.dto.Books;
import vn.eltelor.diadiemanuong.dto.BooksContent;
import vn.eltelor.diadiemanuong.dto.DiaDiemAnUongDTO;

public class DtoJsonTest {

	@Test
	public void dtosBindTheServersKeysAndDecodeTheirOwnJson() {
		// Lat and Long arrive as JSON strings and stay strings; keys the input leaves out, such as
		// DiaChi_DiaDiem_AnUong, don't stop parsing.
		DiaDiemAnUongDTO place = DiaDiemAnUongDTO.fromJsonArrayToDiaDiemAnUongDTOs(
				"[{\"Id_DiaDiem\":7,\"DanhMuc_DiaDiem_AnUong\":2,\"Ten_DiaDiem_AnUong\":\"Phở\","
						+ "\"Lat\":\"21.01\",\"Long\":\"105.85\"}]").iterator().next();
		assertEquals(7, place.getId_DiaDiem());
		assertEquals(2, place.getDanhMuc_DiaDiem_AnUong());
		assertEquals("Phở", place.getTen_DiaDiem_AnUong());
		assertEquals("21.01", place.getLat());
		assertEquals("105.85", DiaDiemAnUongDTO.fromJsonToDiaDiemAnUongDTO(place.toJson()).getLong());
		assertEquals(7, DiaDiemAnUongDTO.fromJsonArrayToDiaDiemAnUongDTOs(
				DiaDiemAnUongDTO.toJsonArray(Arrays.asList(place))).iterator().next().getId_DiaDiem());

		// These are the keys BackendServer's detail reply uses.
		BooksContent content = BooksContent.fromJsonToBooksContent(
				"{\"Id\":3,\"Title\":\"T\",\"Body\":\"B\",\"PrevChapId\":2,\"NextChapId\":4}");
		assertEquals(3, content.getId());
		assertEquals("T", content.getTitle());
		assertEquals(2, content.getPrevChapId());
		assertEquals("B", BooksContent.fromJsonToBooksContent(content.toJson()).getBody());
		assertEquals(4, BooksContent.fromJsonArrayToBooksContents(
				BooksContent.toJsonArray(Arrays.asList(content))).iterator().next().getNextChapId());

		// IsHot maps to isIsHot and RateAverage to a double.
		Books book = Books.fromJsonToBooks("{\"Id\":9,\"FullName\":\"F\",\"IsHot\":true,\"RateAverage\":4.5}");
		assertEquals(9, book.getId());
		assertTrue(book.isIsHot());
		assertEquals("F", Books.fromJsonToBooks(book.toJson()).getFullName());
		// A delta of 0 compares exactly, which holds because 4.5 is exact in binary floating
		// point.
		assertEquals(4.5, Books.fromJsonArrayToBookss(Books.toJsonArray(Arrays.asList(book)))
				.iterator().next().getRateAverage(), 0);
	}
}

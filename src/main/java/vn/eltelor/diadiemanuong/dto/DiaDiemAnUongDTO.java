/*
 * Holds one record of two ints and six strings, including Lat and Long, in private fields reached
 * through getters and setters. Flexjson helpers parse one record or a JSON array of records and
 * serialize them back without class entries.
 */
package vn.eltelor.diadiemanuong.dto;

import flexjson.JSONDeserializer;
import flexjson.JSONSerializer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

public class DiaDiemAnUongDTO implements Serializable {
	private static final long serialVersionUID = 1L;
	private int Id_DiaDiem;
	private int DanhMuc_DiaDiem_AnUong;
	private String Ten_DiaDiem_AnUong;
	private String DiaChi_DiaDiem_AnUong;
	private String MoTa_DiaDiem_AnUong;
	private String UrlImage_DiaDiem_AnUong;
	/**
	 * Coordinates stay as strings; callers must parse them, and a value that is not numeric passes
	 * through unchecked.
	 */
	private String Lat;
	/**
	 * A field named Long obscures the type inside this class, so java.lang.Long must be written in
	 * full here; a bare Long.parseLong(...) would resolve to this String field and fail to
	 * compile.
	 */
	private String Long;

	public DiaDiemAnUongDTO() {
	}

	/**
	 * The root is bound to ArrayList and each element under "values" to this class, so a JSON
	 * array of n objects yields a collection of n records.
	 */
	public static Collection<DiaDiemAnUongDTO> fromJsonArrayToDiaDiemAnUongDTOs(
			String jsonString) {
		return new JSONDeserializer<Collection<DiaDiemAnUongDTO>>().use(null, ArrayList.class)
				.use("values", DiaDiemAnUongDTO.class).deserialize(jsonString);
	}

	/**
	 * Binds the root object to this class, so the JSON needs no class hint.
	 */
	public static DiaDiemAnUongDTO fromJsonToDiaDiemAnUongDTO(String jsonString) {
		return new JSONDeserializer<DiaDiemAnUongDTO>().use(null, DiaDiemAnUongDTO.class).deserialize(
				jsonString);
	}

	public static String toJsonArray(
			Collection<DiaDiemAnUongDTO> diaDiemAnUongDTOs) {
		return new JSONSerializer().exclude("*.class").serialize(diaDiemAnUongDTOs);
	}

	public int getDanhMuc_DiaDiem_AnUong() {
		return this.DanhMuc_DiaDiem_AnUong;
	}

	public String getDiaChi_DiaDiem_AnUong() {
		return this.DiaChi_DiaDiem_AnUong;
	}

	public int getId_DiaDiem() {
		return this.Id_DiaDiem;
	}

	public String getLat() {
		return this.Lat;
	}

	public String getLong() {
		return this.Long;
	}

	public String getMoTa_DiaDiem_AnUong() {
		return this.MoTa_DiaDiem_AnUong;
	}

	public String getTen_DiaDiem_AnUong() {
		return this.Ten_DiaDiem_AnUong;
	}

	public String getUrlImage_DiaDiem_AnUong() {
		return this.UrlImage_DiaDiem_AnUong;
	}

	public void setDanhMuc_DiaDiem_AnUong(int DanhMuc_DiaDiem_AnUong) {
		this.DanhMuc_DiaDiem_AnUong = DanhMuc_DiaDiem_AnUong;
	}

	public void setDiaChi_DiaDiem_AnUong(String DiaChi_DiaDiem_AnUong) {
		this.DiaChi_DiaDiem_AnUong = DiaChi_DiaDiem_AnUong;
	}

	public void setId_DiaDiem(int Id_DiaDiem) {
		this.Id_DiaDiem = Id_DiaDiem;
	}

	public void setLat(String Lat) {
		this.Lat = Lat;
	}

	public void setLong(String Long) {
		this.Long = Long;
	}

	public void setMoTa_DiaDiem_AnUong(String MoTa_DiaDiem_AnUong) {
		this.MoTa_DiaDiem_AnUong = MoTa_DiaDiem_AnUong;
	}

	public void setTen_DiaDiem_AnUong(String Ten_DiaDiem_AnUong) {
		this.Ten_DiaDiem_AnUong = Ten_DiaDiem_AnUong;
	}

	public void setUrlImage_DiaDiem_AnUong(String UrlImage_DiaDiem_AnUong) {
		this.UrlImage_DiaDiem_AnUong = UrlImage_DiaDiem_AnUong;
	}

	public String toJson() {
		return new JSONSerializer().exclude("*.class").serialize(this);
	}
}

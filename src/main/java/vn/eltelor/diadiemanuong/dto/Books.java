/*
 * Models one book listing for JSON exchange, with public fields for identity, author, description,
 * thumbnails, chapter progress, visit counts and ratings, plus bean accessors. Static flexjson
 * helpers turn JSON text into one book or a list of books, and turn a list back into JSON. It is
 * Serializable, so instances can also pass through Java serialization.
 */
package vn.eltelor.diadiemanuong.dto;

import flexjson.JSONDeserializer;
import flexjson.JSONSerializer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

public class Books implements Serializable {

	/**
	 * Java serialization compares this id when reading; change it when the field layout changes
	 * incompatibly, or older serialized copies will be read against the wrong layout.
	 */
	private static final long serialVersionUID = 1L;
	public int Id;
	public String FullName;
	public int AuthorId;
	public String AuthorName;
	public String Description;
	public boolean Finish;
	public String Thumb80;
	public String Thumb142;
	public String WebUrl;
	public int LastChapId;
	public String LastChapTitle;
	public boolean IsHot;
	public int TotalChap;
	public int Visit;
	public int RateTotal;
	public double RateAverage;
	/**
	 * Dates are kept as the raw JSON text; nothing here parses or validates them.
	 */
	public String ModifiedDate;
	public String CreatedDate;

	public Books() {
	}

	/**
	 * The root type is set to ArrayList and each element under "values" to Books, so a JSON array
	 * like [{"Id":1},{"Id":2}] yields two Books, with keys mapped to matching properties.
	 */
	public static Collection<Books> fromJsonArrayToBookss(String jsonString) {
		return new JSONDeserializer<Collection<Books>>().use(null, ArrayList.class)
				.use("values", Books.class).deserialize(jsonString);
	}

	/**
	 * Binds the root JSON object to Books directly, so the text needs no class hint.
	 */
	public static Books fromJsonToBooks(String jsonString) {
		return new JSONDeserializer<Books>().use(null, Books.class).deserialize(jsonString);
	}

	/**
	 * Excluding "*.class" drops the class-name entries flexjson would otherwise add for every
	 * element, leaving plain objects that fromJsonArrayToBookss can read because it names the
	 * types itself.
	 */
	public static String toJsonArray(Collection<Books> books) {
		return new JSONSerializer().exclude("*.class").serialize(books);
	}

	public int getAuthorId() {
		return this.AuthorId;
	}

	public String getAuthorName() {
		return this.AuthorName;
	}

	public String getCreatedDate() {
		return this.CreatedDate;
	}

	public String getDescription() {
		return this.Description;
	}

	public String getFullName() {
		return this.FullName;
	}

	public int getId() {
		return this.Id;
	}

	public int getLastChapId() {
		return this.LastChapId;
	}

	public String getLastChapTitle() {
		return this.LastChapTitle;
	}

	public String getModifiedDate() {
		return this.ModifiedDate;
	}

	public double getRateAverage() {
		return this.RateAverage;
	}

	public int getRateTotal() {
		return this.RateTotal;
	}

	public String getThumb142() {
		return this.Thumb142;
	}

	public String getThumb80() {
		return this.Thumb80;
	}

	public int getTotalChap() {
		return this.TotalChap;
	}

	public int getVisit() {
		return this.Visit;
	}

	public String getWebUrl() {
		return this.WebUrl;
	}

	public boolean isFinish() {
		return this.Finish;
	}

	public boolean isIsHot() {
		return this.IsHot;
	}

	public void setAuthorId(int AuthorId) {
		this.AuthorId = AuthorId;
	}

	public void setAuthorName(String AuthorName) {
		this.AuthorName = AuthorName;
	}

	public void setCreatedDate(String CreatedDate) {
		this.CreatedDate = CreatedDate;
	}

	public void setDescription(String Description) {
		this.Description = Description;
	}

	public void setFinish(boolean Finish) {
		this.Finish = Finish;
	}

	public void setFullName(String FullName) {
		this.FullName = FullName;
	}

	public void setId(int Id) {
		this.Id = Id;
	}

	public void setIsHot(boolean IsHot) {
		this.IsHot = IsHot;
	}

	public void setLastChapId(int LastChapId) {
		this.LastChapId = LastChapId;
	}

	public void setLastChapTitle(String LastChapTitle) {
		this.LastChapTitle = LastChapTitle;
	}

	public void setModifiedDate(String ModifiedDate) {
		this.ModifiedDate = ModifiedDate;
	}

	public void setRateAverage(double RateAverage) {
		this.RateAverage = RateAverage;
	}

	public void setRateTotal(int RateTotal) {
		this.RateTotal = RateTotal;
	}

	public void setThumb142(String Thumb142) {
		this.Thumb142 = Thumb142;
	}

	public void setThumb80(String Thumb80) {
		this.Thumb80 = Thumb80;
	}

	public void setTotalChap(int TotalChap) {
		this.TotalChap = TotalChap;
	}

	public void setVisit(int Visit) {
		this.Visit = Visit;
	}

	public void setWebUrl(String WebUrl) {
		this.WebUrl = WebUrl;
	}

	/**
	 * Serializes this one book the same way as toJsonArray, without class entries, so
	 * fromJsonToBooks can read the result back.
	 */
	public String toJson() {
		return new JSONSerializer().exclude("*.class").serialize(this);
	}
}

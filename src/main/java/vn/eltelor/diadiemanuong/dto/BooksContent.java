/*
 * Models one chapter of a book for JSON exchange: its own id, parent BookId, chapter number,
 * title, body text and the ids of neighbouring chapters. Flexjson helpers read one chapter or a
 * list from JSON and write them back without class entries.
 */
package vn.eltelor.diadiemanuong.dto;

import flexjson.JSONDeserializer;
import flexjson.JSONSerializer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

public class BooksContent implements Serializable {
	private static final long serialVersionUID = 1L;
	public int Id;
	public String Title;
	public int BookId;
	public int Chapter;
	public String Body;
	public String CreatedDate;
	/**
	 * Ids of the adjacent chapters, stored as plain ints; nothing in this class links them to
	 * other instances.
	 */
	public int PrevChapId;
	public int NextChapId;
	public String WebUrl;

	public BooksContent() {
	}

	/**
	 * The root is bound to ArrayList and every element under "values" to BooksContent, so a JSON
	 * array of two chapter objects yields a collection of two.
	 */
	public static Collection<BooksContent> fromJsonArrayToBooksContents(
			String jsonString) {
		return new JSONDeserializer<Collection<BooksContent>>().use(null, ArrayList.class)
				.use("values", BooksContent.class).deserialize(jsonString);
	}

	public static BooksContent fromJsonToBooksContent(String jsonString) {
		return new JSONDeserializer<BooksContent>().use(null, BooksContent.class).deserialize(jsonString);
	}

	/**
	 * Uses the same "*.class" exclusion as toJson, so the output holds only data properties and
	 * fromJsonArrayToBooksContents can read it back.
	 */
	public static String toJsonArray(Collection<BooksContent> booksContent) {
		return new JSONSerializer().exclude("*.class").serialize(booksContent);
	}

	public String getBody() {
		return this.Body;
	}

	public int getBookId() {
		return this.BookId;
	}

	public int getChapter() {
		return this.Chapter;
	}

	public String getCreatedDate() {
		return this.CreatedDate;
	}

	public int getId() {
		return this.Id;
	}

	public int getNextChapId() {
		return this.NextChapId;
	}

	public int getPrevChapId() {
		return this.PrevChapId;
	}

	public String getTitle() {
		return this.Title;
	}

	public String getWebUrl() {
		return this.WebUrl;
	}

	public void setBody(String Body) {
		this.Body = Body;
	}

	public void setBookId(int BookId) {
		this.BookId = BookId;
	}

	public void setChapter(int Chapter) {
		this.Chapter = Chapter;
	}

	public void setCreatedDate(String CreatedDate) {
		this.CreatedDate = CreatedDate;
	}

	public void setId(int Id) {
		this.Id = Id;
	}

	public void setNextChapId(int NextChapId) {
		this.NextChapId = NextChapId;
	}

	public void setPrevChapId(int PrevChapId) {
		this.PrevChapId = PrevChapId;
	}

	public void setTitle(String Title) {
		this.Title = Title;
	}

	public void setWebUrl(String WebUrl) {
		this.WebUrl = WebUrl;
	}

	public String toJson() {
		return new JSONSerializer().exclude("*.class").serialize(this);
	}

}

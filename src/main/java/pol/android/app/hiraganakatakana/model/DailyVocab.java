/*
 * Holds one vocabulary row built by DailyVocabManager from an asset line, with the source file
 * name as category.
 */
package pol.android.app.hiraganakatakana.model;

public class DailyVocab {
	public String hiragana;
	public String romaji;
	public String english;
	public String kanji;
	public String category;
	
	public String toString () {
		return "DailyVocab{hiragana='" + hiragana  + "', romaji='" + romaji  + "', english='" + english + "', kanji='" + kanji + "', catagory='" + category + "'}";
	}
}

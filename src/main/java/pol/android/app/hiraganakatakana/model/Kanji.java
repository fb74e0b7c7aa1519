/*
 * Holds one kanji row parsed by KanjiManager.insertKanji, with its five fields in the same order
 * as the asset line.
 */
package pol.android.app.hiraganakatakana.model;

public class Kanji {
	public String kanjiRadical;
	public String meaning;
	public String onyomi;
	public String kunyomi;
	public String example;
	
	public String toString () {
		return "KAnji{kanjiradical='" + kanjiRadical  + "', meaning='" + meaning + "', onyomi='" + onyomi + "', kunyomi='" + kunyomi 
				+ "', example='" + example + "'}";
	}
}

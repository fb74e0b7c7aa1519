/*
 * Holds one vocabulary entry with English, romaji, kanji and a number, built empty or from all
 * four through the constructor, with public fields that also have getters. equals treats two
 * entries as equal when they are the same class and their version, english, kanji and romaji
 * match. A null field matches only null, and number is not compared.
 */
package pol.android.app.hiraganakatakana.logic;

public class DailyVocabData {

	public String  kanji;
	public String english;
	public String romaji;
	public int number;
	private int version;
	
	public DailyVocabData() {

	}

	/**
	 * The arguments come in the order english, romaji, kanji, number, which is not the order of
	 * the fields.
	 */
	public DailyVocabData(String english, String romaji, String kanji, int number) {
		this.kanji = kanji;
		this.english = english;
		this.romaji = romaji;
		this.number = number;
	}

	public String getEnglish() {
		return english;
	}

	public String getKanji() {
		return kanji;
	}

	public String getRomaji() {
		return romaji;
	}

	public int getNumber() {
		return number;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		DailyVocabData that = (DailyVocabData) o;

		if (version != that.version)
			return false;
		if (english != null ? !english.equals(that.english) : that.english != null)
			return false;
		if (kanji != null ? !kanji.equals(that.kanji) : that.kanji != null)
			return false;
		if (romaji != null ? !romaji.equals(that.romaji) : that.romaji != null)
			return false;
		if (english != null ? !english.equals(that.english) : that.english != null)
			return false;

		return true;
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}

	@Override
	public String toString() {
		return "DailyVocabData{" + "mEnglish='" + english + '\'' + ", mKanji='" + kanji + '\'' + ", mRomaji='" + romaji
				+ '\'' + ", mNumber='" + number + '\'' + '}';
	}
}

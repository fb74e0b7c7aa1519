/*
 * Pairs a question string with its answer, both fixed at construction and never checked, so null
 * passes through to readers.
 */
package pol.android.app.hiraganakatakana.model;

/**
 * One quiz question with its right answer.
 */
public class KanaPair {
	private final String question;
	private final String answer;

	public KanaPair(String question, String answer) {
		this.question = question;
		this.answer = answer;
	}

	public String getQuestion() {
		return question;
	}

	public String getAnswer() {
		return answer;
	}
}

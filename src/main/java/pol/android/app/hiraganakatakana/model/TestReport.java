/*
 * An immutable record of one answered quiz question; judging the answer is left to whoever
 * compares correctAnswer with yourAnswer.
 */
package pol.android.app.hiraganakatakana.model;

import java.io.Serializable;

/**
 * One answered question: what was asked, the right answer and the answer given. Serializable so
 * that a list of them travels in a Bundle.
 */
public class TestReport implements Serializable {
	private final String question;
	private final String correctAnswer;
	private final String yourAnswer;

	public TestReport(String question, String correctAnswer, String yourAnswer) {
		this.question = question;
		this.correctAnswer = correctAnswer;
		this.yourAnswer = yourAnswer;
	}

	public String getQuestion() {
		return question;
	}

	public String getCorrectAnswer() {
		return correctAnswer;
	}

	public String getYourAnswer() {
		return yourAnswer;
	}

	/**
	 * For question "q", correct answer "a" and given answer "b" this gives
	 * TestReport{question='q', correctAnswer='a', yourAnswer='b'}; null fields print as null.
	 */
	public String toString () {
		return "TestReport{question='" + question + "', correctAnswer='" + correctAnswer + "', yourAnswer='" + yourAnswer + "'}";
	}
}

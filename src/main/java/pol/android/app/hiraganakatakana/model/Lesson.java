/*
 * Holds one lesson row built by LessonManager.insertLessons, with an optional example.
 */
package pol.android.app.hiraganakatakana.model;

public class Lesson {
	public String title;
	public String category;
	public String content;
	public String example;
}

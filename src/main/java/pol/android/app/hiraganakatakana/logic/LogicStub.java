/*
 * Holds empty onStart and onStop hooks that do nothing when called.
 */
package pol.android.app.hiraganakatakana.logic;

public class LogicStub {

	public void onStart() {
	}

	public void onStop() {
	}
}

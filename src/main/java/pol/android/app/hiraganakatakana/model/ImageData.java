/*
 * Pairs a display name with an integer image id, and toString prints both.
 */
package pol.android.app.hiraganakatakana.model;

public class ImageData {

	public String name;
	public int imageId;

	public ImageData(String name, int imageId) {
		this.name = name;
		this.imageId = imageId;
	}

	public String toString () {
		return "ImageData{name='" + name  + "', imageId=" + imageId + "}";
	}
}

package pol.android.app.hiraganakatakana.model;

public class ImageData {

	public String name;
	public int imageId;

	/**
	 * The status argument is stored as name.
	 */
	public ImageData(String status, int imageId) {
		this.name = status;
		this.imageId = imageId;
	}

	public String toString () {
		return "ImageData{name='" + name  + "', imageId=" + imageId + "}";
	}
}

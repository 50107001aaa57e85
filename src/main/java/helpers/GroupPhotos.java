package helpers;

/**
 * The photos of one session (the IMG_GRP_<name>_... files) with the session's date, as
 * GroupPhotoActivity builds them and GroupPhotosAdapter shows them.
 */
public class GroupPhotos {

	public String name;
	int taille;
	public String[] files;
	int sizeFiles = -1;
	String date;

	public GroupPhotos(String name) {
		super();
		this.name = name;
	}

	/** Allocates the file array, so it must run before the first addFile. */
	public void setTaille(int taille) {
		this.taille = taille;
		files = new String[taille];
	}

	public String getName() {
		return name;
	}

	public int getTaille() {
		return taille;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void addFile(String file) {
		sizeFiles++;
		files[sizeFiles] = file;
	}
}

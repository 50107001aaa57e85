/*
 * Groups the file paths used for one photo montage, together with a size value, an optional big
 * image and a double-image flag. The constructor starts with an empty file list, no big image and
 * the flag off.
 */
package helpers;

import java.util.ArrayList;

public class GroupPhotoMontageModel {
    public int taille;
    public ArrayList<String> files;
    public String bigImage;
    public boolean doubleImage;

    public GroupPhotoMontageModel(int taille) {
        this.files = new ArrayList<>();
        this.bigImage = null;
        this.doubleImage = false;
        this.taille = taille;
    }

    @Override
    public String toString() {
        return "GroupPhotoMontageModel{" +
                "taille=" + taille +
                ", files=" + files +
                ", bigImage='" + bigImage + '\'' +
                ", doubleImage=" + doubleImage +
                '}';
    }

    public int getTaille() {
        return taille;
    }

    public void setTaille(int taille) {
        this.taille = taille;
    }

    /**
     * Returns the model's own list, so changes made through it change the model.
     */
    public ArrayList<String> getFiles() {
        return files;
    }

    /**
     * Stores the given list as it is, without copying it.
     */
    public void setFiles(ArrayList<String> files) {
        this.files = files;
    }

    public String getBigImage() {
        return bigImage;
    }

    public void setBigImage(String bigImage) {
        this.bigImage = bigImage;
    }

    public boolean isDoubleImage() {
        return doubleImage;
    }

    public void setDoubleImage(boolean doubleImage) {
        this.doubleImage = doubleImage;
    }
}

/*
 * Stand-in for com.jaiselrahman.filepicker.config.Configurations (FilePicker library): what the
 * picker shows and may return. Defaults as in the library: images shown, other files not, no limit
 * on the selection (-1).
 */
package com.jaiselrahman.filepicker.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaiselrahman.filepicker.model.MediaFile;

import java.util.ArrayList;

public class Configurations implements Parcelable {
    public static final Creator<Configurations> CREATOR = new Creator<Configurations>() {
        @Override
        public Configurations createFromParcel(Parcel source) {
            Builder builder = new Builder()
                    .setCheckPermission(source.readInt() != 0)
                    .setShowImages(source.readInt() != 0)
                    .setShowFiles(source.readInt() != 0)
                    .setSkipZeroSizeFiles(source.readInt() != 0)
                    .setMaxSelection(source.readInt())
                    .setSelectedMediaFiles(source.createTypedArrayList(MediaFile.CREATOR));
            return builder.build();
        }

        @Override
        public Configurations[] newArray(int size) {
            return new Configurations[size];
        }
    };

    private final boolean checkPermission;
    private final boolean showImages;
    private final boolean showFiles;
    private final boolean skipZeroSizeFiles;
    private final int maxSelection;
    private final ArrayList<MediaFile> selectedMediaFiles;

    private Configurations(Builder builder) {
        this.checkPermission = builder.checkPermission;
        this.showImages = builder.showImages;
        this.showFiles = builder.showFiles;
        this.skipZeroSizeFiles = builder.skipZeroSizeFiles;
        this.maxSelection = builder.maxSelection;
        this.selectedMediaFiles = builder.selectedMediaFiles;
    }

    public boolean isCheckPermission() {
        return checkPermission;
    }

    public boolean isShowImages() {
        return showImages;
    }

    public boolean isShowFiles() {
        return showFiles;
    }

    public boolean isSkipZeroSizeFiles() {
        return skipZeroSizeFiles;
    }

    public int getMaxSelection() {
        return maxSelection;
    }

    public ArrayList<MediaFile> getSelectedMediaFiles() {
        return selectedMediaFiles;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(checkPermission ? 1 : 0);
        dest.writeInt(showImages ? 1 : 0);
        dest.writeInt(showFiles ? 1 : 0);
        dest.writeInt(skipZeroSizeFiles ? 1 : 0);
        dest.writeInt(maxSelection);
        dest.writeTypedList(selectedMediaFiles);
    }

    public static class Builder {
        private boolean checkPermission;
        private boolean showImages = true;
        private boolean showFiles;
        private boolean skipZeroSizeFiles;
        private int maxSelection = -1;
        private ArrayList<MediaFile> selectedMediaFiles = new ArrayList<>();

        public Builder setCheckPermission(boolean checkPermission) {
            this.checkPermission = checkPermission;
            return this;
        }

        public Builder setShowImages(boolean showImages) {
            this.showImages = showImages;
            return this;
        }

        public Builder setShowFiles(boolean showFiles) {
            this.showFiles = showFiles;
            return this;
        }

        public Builder setSkipZeroSizeFiles(boolean skipZeroSizeFiles) {
            this.skipZeroSizeFiles = skipZeroSizeFiles;
            return this;
        }

        public Builder setMaxSelection(int maxSelection) {
            this.maxSelection = maxSelection;
            return this;
        }

        public Builder setSelectedMediaFiles(ArrayList<MediaFile> selectedMediaFiles) {
            this.selectedMediaFiles = new ArrayList<>(selectedMediaFiles);
            return this;
        }

        public Configurations build() {
            return new Configurations(this);
        }
    }
}

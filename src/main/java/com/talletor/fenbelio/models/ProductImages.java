/*
 * Wraps three string lists named large, medium and thumb inside two nested Parcelable holders,
 * ProductImages to images to image, and carries them through Android parcels. Each level writes
 * its child with writeParcelable and reads it back with readParcelable using the child's class
 * loader. The innermost level writes its three lists in a fixed order. Because the nested class
 * names images and image match field names, images.class and image.class in the constructors refer
 * to the types.
 */
package com.talletor.fenbelio.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ProductImages implements Parcelable {

    public images images;

    public ProductImages(Parcel in) {
        // readParcelable needs the nested type's class loader to find its CREATOR; a null child
        // written by writeParcelable comes back as null.
        images = in.readParcelable(images.class.getClassLoader());
    }

    public static final Creator<ProductImages> CREATOR = new Creator<ProductImages>() {
        @Override
        public ProductImages createFromParcel(Parcel in) {
            return new ProductImages(in);
        }

        @Override
        public ProductImages[] newArray(int size) {
            return new ProductImages[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public images getImages() {
        return images;
    }

    public void setImages(images images) {
        this.images = images;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the class name before the content, which lets readParcelable
        // pick images.CREATOR on the way back.
        dest.writeParcelable(images, flags);
    }

    public static class images implements Parcelable {
        private image image;

        public images(Parcel in) {
            image = in.readParcelable(image.class.getClassLoader());
        }

        public static final Creator<images> CREATOR = new Creator<images>() {
            @Override
            public images createFromParcel(Parcel in) {
                return new images(in);
            }

            @Override
            public images[] newArray(int size) {
                return new images[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(image, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public image getImage() {
            return image;
        }

        public void setImage(image image) {
            this.image = image;
        }

        public static class image implements Parcelable {
            /**
             * Public and also reachable through getters and setters; a null list written out reads
             * back as null.
             */
            public List<String> large;
            public List<String> medium;
            public List<String> thumb;

            /**
             * Reads large, medium and thumb in the same order writeToParcel writes them;
             * reordering either side would swap the lists.
             */
            public image(Parcel in) {
                large = in.createStringArrayList();
                medium = in.createStringArrayList();
                thumb = in.createStringArrayList();
            }

            public static final Creator<image> CREATOR = new Creator<image>() {
                @Override
                public image createFromParcel(Parcel in) {
                    return new image(in);
                }

                @Override
                public image[] newArray(int size) {
                    return new image[size];
                }
            };

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeStringList(large);
                dest.writeStringList(medium);
                dest.writeStringList(thumb);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public List<String> getLarge() {
                return large;
            }

            public List<String> getMedium() {
                return medium;
            }

            public List<String> getThumb() {
                return thumb;
            }

            public void setLarge(List<String> large) {
                this.large = large;
            }

            public void setMedium(List<String> medium) {
                this.medium = medium;
            }

            public void setThumb(List<String> thumb) {
                this.thumb = thumb;
            }


        }
    }
}

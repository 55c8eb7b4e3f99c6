/*
 * Carries the full description of one movie and moves it through a Parcel: titles, credits,
 * synopsis, release date, image and trailer links, a star rating and a duration. Getters expose
 * only part of it, and the remaining fields travel with the object.
 */
package com.talletor.movie.models;

import android.os.Parcel;
import android.os.Parcelable;

public class MovieShowDetail implements Parcelable {
    private String EventId;
    private String Title;
    private String Type;
    private String Language;
    private String CensorRating;
    private String Genre;
    private String Writer;
    private String Music;
    private String Starring;
    private String Director;
    private String Synopsis;
    private String ReleaseDate;
    private String ImageUrl;
    private String PosterUrl;
    private String LandscapeUrl;
    private String TrailerUrl;
    private String RBCNimageUrl;
    private String CreatedOn;
    /**
     * Boxed so the rating can be absent, which is why it gets its own presence byte in the parcel
     * while Duration does not.
     */
    private Double StarRating;
    private int Duration;

    /**
     * Reads eighteen strings, then the rating's presence byte, then the duration, mirroring
     * writeToParcel; a new field must go in at the same position in both methods.
     */
    public MovieShowDetail(Parcel in) {
        EventId = in.readString();
        Title = in.readString();
        Type = in.readString();
        Language = in.readString();
        CensorRating = in.readString();
        Genre = in.readString();
        Writer = in.readString();
        Music = in.readString();
        Starring = in.readString();
        Director = in.readString();
        Synopsis = in.readString();
        ReleaseDate = in.readString();
        ImageUrl = in.readString();
        PosterUrl = in.readString();
        LandscapeUrl = in.readString();
        TrailerUrl = in.readString();
        RBCNimageUrl = in.readString();
        CreatedOn = in.readString();
        // A zero byte means no double follows. For example, a rating of 4.5 arrives as byte 1 then
        // 4.5. A null rating arrives as byte 0 alone, so the next int is taken straight as
        // Duration.
        if (in.readByte() == 0) {
            StarRating = null;
        } else {
            StarRating = in.readDouble();
        }
        Duration = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(EventId);
        dest.writeString(Title);
        dest.writeString(Type);
        dest.writeString(Language);
        dest.writeString(CensorRating);
        dest.writeString(Genre);
        dest.writeString(Writer);
        dest.writeString(Music);
        dest.writeString(Starring);
        dest.writeString(Director);
        dest.writeString(Synopsis);
        dest.writeString(ReleaseDate);
        dest.writeString(ImageUrl);
        dest.writeString(PosterUrl);
        dest.writeString(LandscapeUrl);
        dest.writeString(TrailerUrl);
        dest.writeString(RBCNimageUrl);
        dest.writeString(CreatedOn);
        // The flag is needed because writeDouble takes a primitive, and unboxing a null StarRating
        // would throw NullPointerException.
        if (StarRating == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeDouble(StarRating);
        }
        dest.writeInt(Duration);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MovieShowDetail> CREATOR = new Creator<MovieShowDetail>() {
        @Override
        public MovieShowDetail createFromParcel(Parcel in) {
            return new MovieShowDetail(in);
        }

        @Override
        public MovieShowDetail[] newArray(int size) {
            return new MovieShowDetail[size];
        }
    };

    public String getCensorRating() {
        return CensorRating;
    }

    public String getDirector() {
        return Director;
    }

    public int getDuration() {
        return Duration;
    }

    public String getEventId() {
        return EventId;
    }

    public String getLanguage() {
        return Language;
    }

    public String getMusic() {
        return Music;
    }

    public String getPosterUrl() {
        return PosterUrl;
    }

    public String getRBCNimageUrl() {
        return RBCNimageUrl;
    }

    public String getStarring() {
        return Starring;
    }

    public String getSynopsis() {
        return Synopsis;
    }

    public String getTitle() {
        return Title;
    }

    public String getTrailerUrl() {
        return TrailerUrl;
    }

}

/*
 * Holds one notification's title, body, image URL and date-time text as strings, and can be
 * written to and rebuilt from a Parcel.
 */
package com.talletor.notification.models;

import android.os.Parcel;
import android.os.Parcelable;

public class NotificationData implements Parcelable {

    private String title;
    private String body;
    private String imgUrl;
    private String dateTime;

    public NotificationData(String title, String body, String imgUrl, String dateTime) {
        this.title = title;
        this.body = body;
        this.imgUrl = imgUrl;
        this.dateTime = dateTime;
    }

    /**
     * Reads the four strings in the same order that writeToParcel writes them: title, body,
     * imgUrl, dateTime. Changing one order without the other would put values in the wrong fields.
     */
    public NotificationData(Parcel in) {
        title = in.readString();
        body = in.readString();
        imgUrl = in.readString();
        dateTime = in.readString();
    }

    /**
     * The platform uses this to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<NotificationData> CREATOR = new Creator<NotificationData>() {
        @Override
        public NotificationData createFromParcel(Parcel in) {
            return new NotificationData(in);
        }

        @Override
        public NotificationData[] newArray(int size) {
            return new NotificationData[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getDateTime() {
        return dateTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must stay in step with the Parcel constructor.
        dest.writeString(title);
        dest.writeString(body);
        dest.writeString(imgUrl);
        dest.writeString(dateTime);
    }
}

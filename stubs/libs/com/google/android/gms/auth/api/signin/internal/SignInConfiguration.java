/*
 * Stand-in for com.google.android.gms.auth.api.signin.internal.SignInConfiguration (Google Play
 * services auth): the calling package name (field 2) and its GoogleSignInOptions (field 5),
 * written in the SafeParcelable layout that the creator zzy.java reads back.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class SignInConfiguration implements Parcelable {
    public static final Parcelable.Creator<SignInConfiguration> CREATOR = new zzy();

    /** Field id of the SafeParcelable object header ("OE"). */
    private static final int OBJECT_HEADER = 0x4F45;

    private final String consumerPkgName;
    private final GoogleSignInOptions googleConfig;

    /**
     * The package name is stored as given, even when null or empty, while the library's
     * constructor rejects an empty or null package name with an exception.
     */
    public SignInConfiguration(String consumerPkgName, GoogleSignInOptions googleConfig) {
        this.consumerPkgName = consumerPkgName;
        this.googleConfig = googleConfig;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int objectStart = beginField(dest, OBJECT_HEADER);
        if (consumerPkgName != null) {
            int start = beginField(dest, 2);
            dest.writeString(consumerPkgName);
            finishField(dest, start);
        }
        if (googleConfig != null) {
            int start = beginField(dest, 5);
            googleConfig.writeToParcel(dest, flags);
            finishField(dest, start);
        }
        finishField(dest, objectStart);
    }

    /** Writes a header whose size follows in the next int, filled in by finishField. */
    private static int beginField(Parcel dest, int id) {
        dest.writeInt(0xFFFF0000 | id);
        dest.writeInt(0);
        return dest.dataPosition();
    }

    private static void finishField(Parcel dest, int start) {
        int end = dest.dataPosition();
        dest.setDataPosition(start - 4);
        dest.writeInt(end - start);
        dest.setDataPosition(end);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SignInConfiguration)) {
            return false;
        }
        SignInConfiguration that = (SignInConfiguration) other;
        return (consumerPkgName == null ? that.consumerPkgName == null : consumerPkgName.equals(that.consumerPkgName))
                && (googleConfig == null ? that.googleConfig == null : googleConfig.equals(that.googleConfig));
    }

    @Override
    public int hashCode() {
        return 31 * (consumerPkgName == null ? 0 : consumerPkgName.hashCode()) + (googleConfig == null ? 0 : googleConfig.hashCode());
    }
}

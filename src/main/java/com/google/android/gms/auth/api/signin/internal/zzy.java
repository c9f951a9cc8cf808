/*
 * Rebuilds a SignInConfiguration from a Parcel. It reads tagged fields up to the end position from
 * zzbgm.a, keeps field 2 as the string and field 5 as GoogleSignInOptions, skips every other
 * field, and then passes the end to zzbgm.n. Fields that never appear stay null.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.internal.zzbgm;

public final class zzy
  implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    int end = zzbgm.a(parcel);
    String consumerPkgName = null;
    GoogleSignInOptions options = null;
    while (parcel.dataPosition() < end)
    {
      int header = parcel.readInt();
      // Only the low 16 bits of the header choose the field, so a header whose low half is 5
      // selects the options whatever its upper bits hold.
      switch (0xFFFF & header)
      {
      case 3: 
      case 4: 
      default: 
        zzbgm.b(parcel, header);
        break;
      case 2: 
        consumerPkgName = zzbgm.i(parcel, header);
        break;
      case 5: 
        options = zzbgm.a(parcel, header, GoogleSignInOptions.CREATOR);
      }
    }
    zzbgm.n(parcel, end);
    return new SignInConfiguration(consumerPkgName, options);
  }
  
  @Override
  public final Object[] newArray(int size)
  {
    return new SignInConfiguration[size];
  }
}

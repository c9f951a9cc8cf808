/*
 * Serves two binder calls for sign-in and rejects any caller whose UID is not Google Play
 * services, by running c() first in each. a() reads the stored account and options from zzaa and
 * builds a GoogleApiClient for Auth.e with those options, or with GoogleSignInOptions.f when no
 * account is stored. When client.f().b() is true, it calls Auth.h.a(client) for a stored account
 * and client.i() otherwise, and client.g() runs on every path. b() only delegates to zzp.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.os.Binder;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;

public final class zzx
  extends zzs
{
  private final Context a;
  
  public zzx(Context context)
  {
    this.a = context;
  }
  
  private final void c()
  {
    // Binder.getCallingUid reports the process behind the current incoming call, so this check
    // holds only when c() runs inside that call, before any other work.
    if (!GooglePlayServicesUtil.zzb(this.a, Binder.getCallingUid()))
    {
      int callingUid = Binder.getCallingUid();
      StringBuilder message = new StringBuilder(52);
      message.append("Calling UID ");
      message.append(callingUid);
      message.append(" is not Google Play services.");
      throw new SecurityException(message.toString());
    }
  }
  
  @Override
  public final void a()
  {
    c();
    zzaa storage = zzaa.a(this.a);
    GoogleSignInAccount account = storage.a();
    // The stored options are read only when an account exists; without one the client falls back
    // to GoogleSignInOptions.f.
    GoogleSignInOptions options = GoogleSignInOptions.f;
    if (account != null) {
      options = storage.b();
    }
    GoogleApiClient client = new GoogleApiClient.Builder(this.a).a(Auth.e, options).b();
    try
    {
      if (client.f().b()) {
        if (account != null) {
          Auth.h.a(client);
        } else {
          client.i();
        }
      }
      return;
    }
    finally
    {
      // Being in finally, g() runs whether the calls above return, take neither branch or throw,
      // so the client never outlives a().
      client.g();
    }
  }
  
  @Override
  public final void b()
  {
    c();
    zzp.a(this.a).a();
  }
}

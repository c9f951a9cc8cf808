/*
 * Stand-in for the sign-in state holder that zzx.java signs out with
 * (play-services-auth internal, 16.0.1: zzp with getInstance/clear): a() clears the stored sign-in.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;

public final class zzp {
    private final Context context;

    private zzp(Context context) {
        this.context = context.getApplicationContext();
    }

    public static zzp a(Context context) {
        return new zzp(context);
    }

    public void a() {
        zzaa.a(context).clear();
    }
}

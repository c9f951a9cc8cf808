/*
 * Stand-in for the binder stub that zzx.java extends (play-services-auth internal
 * revocation service stub, 16.0.1: zzr): transaction 1 runs a() (revoke access), transaction 2
 * runs b() (sign out), each inside the incoming binder call.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class zzs extends Binder {
    public static final String DESCRIPTOR = "com.google.android.gms.auth.api.signin.internal.IRevocationService";

    public zzs() {
        attachInterface(null, DESCRIPTOR);
    }

    public abstract void a();

    public abstract void b();

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                data.enforceInterface(DESCRIPTOR);
                a();
                break;
            case 2:
                data.enforceInterface(DESCRIPTOR);
                b();
                break;
            default:
                return super.onTransact(code, data, reply, flags);
        }
        if (reply != null) {
            reply.writeNoException();
        }
        return true;
    }
}

/*
 * Answers whether the app is missing runtime permissions. It asks
 * ContextCompat.checkSelfPermission about each name against the context given at construction.
 */
package com.nordevo.mkjainclasses.permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

public class PermissionsChecker{
    private final Context context;

    public PermissionsChecker(Context context){
        this.context = context;
    }

    /**
     * Stops at the first denied permission and returns true. With no arguments the loop never runs
     * and the result is false.
     */
    public boolean lacksAnyPermission(String...permissions){
        for (String permission : permissions){
            if (lacksPermission(permission)){
                return true;
            }
        }
        return false;
    }

    private boolean lacksPermission(String permission){
        return ContextCompat.checkSelfPermission(context,permission) == PackageManager.PERMISSION_DENIED;
    }
}

/*
 * Holds the Context passed to the constructor and declares every InnerIdSupplier operation without
 * a Java body: listener registration, the support checks, the AAID, OAID, UDID and VAID getters
 * and shutdown. Their results come from the native side.
 */
package com.bun.miitmdid.c.d;

import android.content.Context;

import com.bun.supplier.InnerIdSupplier;
import com.bun.supplier.SupplierListener;

// Id supplier whose work is done in native code.
public class a implements InnerIdSupplier {
    private SupplierListener f;
    /**
     * Starts false, and no Java code here reads or changes it.
     */
    private boolean e = false;
    /**
     * These three strings start empty rather than null, and only the native methods can update
     * them.
     */
    private String b = "";
    private String c = "";
    private String d = "";
    private Context a;

    /**
     * Only stores the context; nothing else is prepared before the native methods run.
     */
    public a(Context context) {
        this.a = context;
    }

    static native Context access$1900(a p0);

    static native String access$2500(a p0, String p1);

    private native void b();

    static native void access$3300(a p0);

    @Override
    public native void a(SupplierListener supplierListener);

    @Override
    public native boolean a();

    @Override
    public native String getAAID();

    @Override
    public native String getOAID();

    @Override
    public native String getUDID();

    @Override
    public native String getVAID();

    @Override
    public native boolean isSupported();

    @Override
    public native void shutDown();
}

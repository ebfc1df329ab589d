package com.bun.supplier;

// An id supplier: a(listener) reads the device's ids and tells the listener.
public interface InnerIdSupplier {
    void a(SupplierListener supplierListener);

    boolean a();

    String getAAID();

    String getOAID();

    String getUDID();

    String getVAID();

    boolean isSupported();

    void shutDown();
}

package com.bun.supplier;

// Told by the supplier once it has read its ids.
public interface SupplierListener {
    void a(boolean isSupported, InnerIdSupplier supplier);
}

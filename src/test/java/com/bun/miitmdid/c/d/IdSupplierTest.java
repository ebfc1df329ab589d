/*
 * Tests a against ids that the tests place in JVM system properties. setUp loads the native
 * library, builds a on the application, and sets VAID and AAID. Each test then sets OAID or UDID
 * as it needs and calls read(), whose listener records the flag and the supplier it was given.
 * clearDevice removes all four properties after every test.
 */
package com.bun.miitmdid.c.d;

import static org.junit.Assert.*;

import com.bun.supplier.InnerIdSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IdSupplierTest {
    private a supplier;
    /**
     * This stays null until the listener runs, so the unboxing in `heard &&` fails with a
     * NullPointerException if it never fires.
     */
    private Boolean heard;
    private InnerIdSupplier from;

    @Before
    public void setUp() {
        System.loadLibrary("miitmdid");
        supplier = new a(RuntimeEnvironment.getApplication());
        System.setProperty("VAID", "vaid");
        System.setProperty("AAID", "aaid");
    }

    @After
    public void clearDevice() {
        // All four are cleared so that properties set in one test do not reach the next.
        for (String id : new String[] {"OAID", "VAID", "AAID", "UDID"}) System.clearProperty(id);
    }

    private void read() {
        supplier.a((isSupported, s) -> {
            heard = isSupported;
            from = s;
        });
    }

    private String ids() {
        return supplier.getOAID() + supplier.getVAID() + supplier.getAAID();
    }

    @Test
    public void readsTheDeviceIdsAndTellsTheListener() {
        System.setProperty("OAID", "oaid");
        // OAID is already set, yet it reads empty here because read() has not run yet.
        assertEquals("", supplier.getOAID());
        read();
        assertEquals("oaidvaidaaid", ids());
        // UDID is set only after read() and is still expected on the next line.
        System.setProperty("UDID", "udid");
        assertEquals("udid", supplier.getUDID());
        assertTrue(heard && supplier.isSupported() && supplier.a());
        assertSame(supplier, from);
    }

    @Test
    public void withoutAnOaidTheIdsAreUnsupported() {
        read();
        // OAID is unset while VAID and AAID are set, and the flag and isSupported() are both
        // expected false.
        assertFalse(heard || supplier.isSupported());
    }

    @Test
    public void shutDownPutsTheIdsBack() {
        System.setProperty("OAID", "oaid");
        read();
        supplier.shutDown();
        assertFalse(supplier.a() || supplier.isSupported());
        // All three getters are expected to return "", so their concatenation is empty.
        assertEquals("", ids());
    }
}

package com.bravoro.erp;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.charset.spi.CharsetProvider;
import java.util.Collections;
import java.util.Iterator;

/**
 * The test JVM's stand-in for the device's charset lookup. Android (ICU) matches charset names
 * ignoring '-' and '_', so the network layer's "UTF_8" (android.util.Xml.Encoding.UTF_8.name())
 * names UTF-8 there; the JVM knows no such name. Registered in
 * META-INF/services/java.nio.charset.spi.CharsetProvider.
 */
public class DeviceCharsetNames extends CharsetProvider {

    @Override
    public Iterator<Charset> charsets() {
        return Collections.emptyIterator();
    }

    @Override
    public Charset charsetForName(String name) {
        switch (name.toUpperCase(java.util.Locale.ROOT)) {
            case "UTF_8":
                return StandardCharsets.UTF_8;
            case "UTF_16":
                return StandardCharsets.UTF_16;
            case "US_ASCII":
                return StandardCharsets.US_ASCII;
            case "ISO_8859_1":
                return StandardCharsets.ISO_8859_1;
            default:
                return null;
        }
    }
}

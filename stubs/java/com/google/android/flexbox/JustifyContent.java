// Stand-in for the flexbox-layout library (not served by any registry): only the members this app calls.
package com.google.android.flexbox;

/** Placement of items along a line: FLEX_START packs them at the start. */
public final class JustifyContent {
    public static final int FLEX_START = 0;

    private JustifyContent() {
    }
}

// Stand-in for the flexbox-layout library (not served by any registry): only the members this app calls.
package com.google.android.flexbox;

/** Main axis of a flex layout: ROW places items left to right. */
public final class FlexDirection {
    public static final int ROW = 0;

    private FlexDirection() {
    }
}

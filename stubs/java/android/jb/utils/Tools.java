// Stand-in for the handheld scanner vendor SDK (android.jb, present only on the device): only the members this app calls.
package android.jb.utils;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;

/** Helpers for scanned data. */
public final class Tools {

    private Tools() {
    }

    /**
     * The charset a scanned buffer is written in: "default" for plain ASCII, else "UTF-8" or "GBK",
     * whichever decodes it without errors (UTF-8 tried first), else "default".
     */
    public static String returnType(byte[] buffer) {
        boolean ascii = true;
        for (byte b : buffer) {
            if (b < 0) {
                ascii = false;
                break;
            }
        }
        if (ascii) {
            return "default";
        }
        for (String name : new String[]{"UTF-8", "GBK"}) {
            try {
                Charset.forName(name).newDecoder()
                        .onMalformedInput(CodingErrorAction.REPORT)
                        .onUnmappableCharacter(CodingErrorAction.REPORT)
                        .decode(ByteBuffer.wrap(buffer));
                return name;
            } catch (CharacterCodingException | RuntimeException e) {
                // not this charset; try the next
            }
        }
        return "default";
    }
}

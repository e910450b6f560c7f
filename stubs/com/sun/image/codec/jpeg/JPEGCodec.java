/*
 * Replacement for the old JDK codec com.sun.image.codec.jpeg (removed from Java): only the members
 * OSList calls, writing through javax.imageio.
 */
package com.sun.image.codec.jpeg;

import java.io.OutputStream;

public class JPEGCodec {
    public static JPEGImageEncoder createJPEGEncoder(OutputStream out) {
        return new JPEGImageEncoder(out);
    }
}

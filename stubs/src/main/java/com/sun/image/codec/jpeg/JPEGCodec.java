// Stands in for the JPEG codec that the JDK no longer has (not served by any registry): makes
// encoders that hand on to javax.imageio.
package com.sun.image.codec.jpeg;

import java.io.OutputStream;

public final class JPEGCodec {

	private JPEGCodec() {
	}

	public static JPEGImageEncoder createJPEGEncoder(OutputStream out) {
		return new JPEGImageEncoder(out);
	}
}

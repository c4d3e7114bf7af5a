// Stands in for the JPEG codec that the JDK no longer has (not served by any registry): how an image is encoded.
package com.sun.image.codec.jpeg;

public class JPEGEncodeParam {

	private float quality = 0.75f;

	/** Quality from 0 to 1; the table choice (second argument) is left to javax.imageio. */
	public void setQuality(float quality, boolean forceBaseline) {
		this.quality = quality;
	}

	float getQuality() {
		return quality;
	}
}

package com.ralnoro.sso.fraud.beans.measures;

/**
 * Marks a measure value shown as an image, given as "scheme:path" (e.g. "img:flag.png").
 */
public class ImagePropertyObject extends SpecialPropertyObject {

	private String image;

	public ImagePropertyObject(String image) {
		this.image = image;
	}

	public String getImage() {
		return image;
	}
}

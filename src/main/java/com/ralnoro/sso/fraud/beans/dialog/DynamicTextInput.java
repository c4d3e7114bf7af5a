package com.ralnoro.sso.fraud.beans.dialog;

import java.math.BigInteger;

public class DynamicTextInput extends DynamicTextField {
	// Text input-specific attributes.
	private final int MAX_TEXTINPUT_LENGTH = 25;
	private int width;
	private BigInteger maxChars;

	public DynamicTextInput(final String id, final String placeholder, final String labelPlacement, final String label, final String text,
			final BigInteger maxChars) {
		// Text Elements
		super("text", id, placeholder, labelPlacement, label, text);

		// Width is 25, or maxChars if that is smaller. For example, maxChars 10 gives 10, maxChars
		// 40 gives 25, and a null maxChars gives 25 and leaves maxChars null.
		int width = MAX_TEXTINPUT_LENGTH;
		if (maxChars != null) {
			this.maxChars = maxChars;
			width = Math.min(width, maxChars.intValue());
		}
		this.width = width;
	}

	/**
	 * @return the width
	 */
	public int getWidth() {
		return width;
	}

	/**
	 * @param width
	 *            the width to set
	 */
	public void setWidth(final int width) {
		this.width = width;
	}

	/**
	 * @return the maxChars
	 */
	public BigInteger getMaxChars() {
		return maxChars;
	}

	/**
	 * @param maxChars
	 *            the maxChars to set
	 */
	public void setMaxChars(final BigInteger maxChars) {
		this.maxChars = maxChars;
	}
}

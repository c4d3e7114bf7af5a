package com.ralnoro.sso.fraud.beans.dialog;

import java.math.BigInteger;

public class DynamicTextArea extends DynamicTextField {
	// Textarea-specific attributes.
	private BigInteger rows;
	private BigInteger cols;
	private BigInteger maxChars;

	/**
	 * The label is passed up as null. The rows, cols and maxChars values are stored as given, with
	 * no width cap like the one in DynamicTextInput.
	 */
	public DynamicTextArea(final String id, final String text, final BigInteger rows, final BigInteger cols, final BigInteger maxChars,
			final String placeHolder, final String labelPlacement) {
		super("textarea", id, placeHolder, labelPlacement, null, text);
		this.rows = rows;
		this.cols = cols;
		this.maxChars = maxChars;
	}

	/**
	 * @return the rows
	 */
	public BigInteger getRows() {
		return rows;
	}

	/**
	 * @param rows
	 *            the rows to set
	 */
	public void setRows(final BigInteger rows) {
		this.rows = rows;
	}

	/**
	 * @return the cols
	 */
	public BigInteger getCols() {
		return cols;
	}

	/**
	 * @param cols
	 *            the cols to set
	 */
	public void setCols(final BigInteger cols) {
		this.cols = cols;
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

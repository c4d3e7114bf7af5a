/*
 * Declares the two names an owner exposes: a plain name and a display name.
 */
package com.ralnoro.sso.fraud.beans.omr;

public interface OmrOwner {
	public String getName();
	public String getDisplayName();
}

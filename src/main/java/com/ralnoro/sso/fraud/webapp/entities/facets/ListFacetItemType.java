/*
 * Kinds of ListFacetItem; the two-argument constructor assigns NONE.
 */
package com.ralnoro.sso.fraud.webapp.entities.facets;

public enum ListFacetItemType {
	NONE, ALL
}

/*
 * A Facet that carries a collection of ListFacetItem entries, sorted by default.
 */
package com.ralnoro.sso.fraud.webapp.entities.facets;

import java.util.Collection;
import java.util.TreeSet;

public class ListFacet extends Facet  {
	
	  private Collection<ListFacetItem> items;
	  
	  public ListFacet(String type, String key, String formattedType, Boolean isValid) {
		  super(type, key, formattedType, isValid);
		  // The default TreeSet orders items by label, then by value, and drops items the
		  // comparator ranks equal; setItems can replace it with any collection.
		  this.items = new TreeSet<ListFacetItem>(new ListFacetItemComparator());
	  }
	  
	  public void setItems(Collection<ListFacetItem> items) {
		this.items = items;
	  }
	  
	  public Collection<ListFacetItem> getItems() {
		  return this.items;
	  }
}

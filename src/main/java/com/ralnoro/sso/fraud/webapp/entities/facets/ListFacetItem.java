/*
 * One facet entry with a value, a display label, a localization flag, a type and a count.
 */
package com.ralnoro.sso.fraud.webapp.entities.facets;

public class ListFacetItem   {    
	private String value;
	private String label;
	private Boolean requiresLocalization;
	private ListFacetItemType type;
	private int count;
	/**
	 * Leaves every field unset, so type is null rather than NONE.
	 */
	public ListFacetItem()
	{
		
	}
	public ListFacetItem(String value, String label, Boolean requiresLocal)
	{
		this.value=value;
		this.label=label;
		this.type=ListFacetItemType.NONE;
		this.requiresLocalization = requiresLocal;
	}
	public int getCount() {
		return count;
	}
	public ListFacetItemType getType() {
		return this.type;
	}
	public void setType(ListFacetItemType type)
	{
		this.type=type;
	}
	public void setCount(int count) {
		this.count=count;
	}
	public String getValue() {
		return value;
	}
	public String getLabel() {
		return label;
	}
	public Boolean getRequiresLocalization() {
		return requiresLocalization;
	}
	
	/**
	 * Equality and hashCode use only value, so two items with the same value but different labels
	 * are equal; a null value makes both methods throw NullPointerException.
	 */
	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
	      return true;
	   if (!(obj instanceof ListFacetItem))
	      return false;

	   ListFacetItem that = (ListFacetItem) obj;

	   if (!this.value.equals(that.value))
	      return false;
	   return true;
	}
	
	
	@Override
	public int hashCode()
	{
		return this.value.hashCode();
	}
	
}

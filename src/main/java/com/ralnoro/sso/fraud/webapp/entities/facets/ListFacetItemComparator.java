/*
 * Orders ListFacetItem objects by their label property and then by value, reading both through
 * bean getters.
 */
package com.ralnoro.sso.fraud.webapp.entities.facets;

import java.util.Comparator;

import org.apache.commons.beanutils.BeanComparator;

public class ListFacetItemComparator implements Comparator<ListFacetItem> {
	
	private boolean orderByLabel = true;
	
	/**
	 * After this call, compare uses value alone: with labels "B" and "A" and values "1" and "2",
	 * the result turns from positive to negative.
	 */
	public void SkipLabelOrdering() {
		orderByLabel=false;
	}
	
	@Override
    public int compare(ListFacetItem o1, ListFacetItem o2)
    {
		BeanComparator beanComparatorLabel = new BeanComparator();
        int res=0;
        if (orderByLabel){
	        beanComparatorLabel.setProperty("label");
	        res=beanComparatorLabel.compare(o1, o2);
        }
        if (res==0){
            BeanComparator beanComparatorValue = new BeanComparator();
            beanComparatorValue.setProperty("value");
        	res=beanComparatorValue.compare(o1, o2);
        }
        return res;
    }
  
}

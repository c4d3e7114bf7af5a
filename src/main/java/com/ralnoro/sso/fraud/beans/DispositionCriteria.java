/*
 * Wraps a collection of query parameters, which is stored by reference and is null until
 * setQueryParams is called.
 */
package com.ralnoro.sso.fraud.beans;

import java.util.Collection;

public class DispositionCriteria {

    private Collection<QueryParameter> queryParams;


    public Collection<QueryParameter> getQueryParams() {
        return queryParams;
    }

    public void setQueryParams(Collection<QueryParameter> queryParams) {
        this.queryParams = queryParams;
    }
}

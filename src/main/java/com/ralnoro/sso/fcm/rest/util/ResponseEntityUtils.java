package com.ralnoro.sso.fcm.rest.util;

import com.ralnoro.commons.rest.util.ResourceCollection;

import java.util.List;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

/**
 * Builds the responses the REST controllers return.
 */
public final class ResponseEntityUtils {

	private static final ResponseEntityUtils INSTANCE = new ResponseEntityUtils();

	private ResponseEntityUtils() {
	}

	public static ResponseEntityUtils getInstance() {
		return INSTANCE;
	}

	/**
	 * Wraps the items in a collection whose count is their number, answered with status 200.
	 */
	public <T> ResponseEntity<ResourceCollection<T>> prepareForCollection(List<T> items) {
		ResourceCollection<T> resourceCollection = new ResourceCollection<T>();
		resourceCollection.setItems(items);
		resourceCollection.setCount((long) items.size());
		return new ResponseEntity<ResourceCollection<T>>(resourceCollection, HttpStatus.OK);
	}
}

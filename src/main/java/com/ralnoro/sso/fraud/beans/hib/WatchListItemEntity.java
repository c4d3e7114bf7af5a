/*
 * Maps a watch-list item to SNA_WATCH_LIST_ITEMS, whose only mapped column is a sequence-generated
 * key. Its properties go to SNA_WATCH_LIST_ITEM_VALUES, one row per name and value, joined back by
 * WATCH_LIST_ITEM_SK.
 */
package com.ralnoro.sso.fraud.beans.hib;

import java.util.HashMap;
import java.util.Map;

import javax.persistence.CollectionTable;
import javax.persistence.Column;
import javax.persistence.ElementCollection;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.MapKeyColumn;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * One watch-list item: the properties it was saved with, each name with its value as text.
 */
@Entity
@Table(name="SNA_WATCH_LIST_ITEMS")
public class WatchListItemEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private Long primarySk;
	/**
	 * Starts as an empty HashMap so a new item can take puts before it is saved; setProperties
	 * replaces the map object itself.
	 */
	private Map<String, String> properties = new HashMap<String, String>();

	@Id
	@GeneratedValue(strategy=GenerationType.AUTO,generator="snaWatchListItemSeq")
	@SequenceGenerator(name="snaWatchListItemSeq",sequenceName="SEQ_SNA_WATCH_LIST_ITEMS")
	@Column(name="WATCH_LIST_ITEM_SK", unique=true, nullable=false, precision=10, scale=0)
	public Long getPrimarySk() {
		return primarySk;
	}
	public void setPrimarySk(Long primarySk) {
		this.primarySk = primarySk;
	}

	/**
	 * EAGER fetch loads the values together with the item, so the map can be read after the
	 * session that loaded it has closed. Each value is stored in a column of length 4000.
	 */
	@ElementCollection(fetch=FetchType.EAGER)
	@CollectionTable(name="SNA_WATCH_LIST_ITEM_VALUES", joinColumns=@JoinColumn(name="WATCH_LIST_ITEM_SK"))
	@MapKeyColumn(name="PROPERTY_NM")
	@Column(name="PROPERTY_VALUE", length=4000)
	public Map<String, String> getProperties() {
		return properties;
	}
	public void setProperties(Map<String, String> properties) {
		this.properties = properties;
	}
}

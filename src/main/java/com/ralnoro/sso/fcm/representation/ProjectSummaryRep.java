package com.ralnoro.sso.fcm.representation;

/**
 * This class contains the summary of a project: its key, name, description and the users who
 * created and last modified it.
 */
public class ProjectSummaryRep {

	private Long id;
	private String name;
	private String description;
	private String createdUserId;
	private String modifiedUserId;

	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getCreatedUserId() {
		return createdUserId;
	}
	public void setCreatedUserId(String createdUserId) {
		this.createdUserId = createdUserId;
	}
	public String getModifiedUserId() {
		return modifiedUserId;
	}
	public void setModifiedUserId(String modifiedUserId) {
		this.modifiedUserId = modifiedUserId;
	}
}

/*
 * Holds a user record: identifiers, display name and email, per-screen row-count preferences, a
 * manager id, an administrator indicator, a version number and three untyped sets of related
 * records. Every getter and setter stores or returns the reference as given, with no validation or
 * copying. It extends HibernateEntity and implements that class's key-clearing hook by resetting
 * userId.
 */
package com.ralnoro.sso.fraud.agp;

import com.ralnoro.sso.fraud.HibernateEntity;

import java.util.HashSet;
import java.util.Set;

public class FskUser extends HibernateEntity {

    /**
     * This is the key field, and it is the only field that nullifyKeyAttribute resets.
     */
    private Integer userId;
    private String segmentId;
    private String userLongId;
    private String displayName;
    private String emailAddress;
    /**
     * The privileges code is held as a boxed Double rather than an integer type. It is null until
     * it is set, and nothing here checks its value.
     */
    private Double userPrivilegesCode;
    private String startingTabPref;
    /**
     * The row-count preferences are boxed Integers, so each may be null when unset. This class
     * enforces no range, so zero or negative counts are stored as given.
     */
    private Integer alertRowsDisplayedPref;
    private Integer queryRowsDisplayedPref;
    private Integer assessmntRowsDisplayedPref;
    private Integer transRowsDisplayedPref;
    private Long managerId;
    /**
     * The administrator indicator is a free String rather than a boolean. This class attaches no
     * meaning to its values and does not check them.
     */
    private String administratorInd;
    private Long versionNumber;
    /**
     * The three sets are raw and start empty, not null. Their getters return the live sets, so
     * adding to a returned set changes this object. Their setters replace a set outright and will
     * accept null.
     */
    private Set fskGroups = new HashSet();
    private Set fskUiAuthorizations = new HashSet();
    private Set fskAlertReminders = new HashSet();

    public Integer getUserId() {
        return this.userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getSegmentId() {
        return this.segmentId;
    }

    public void setSegmentId(String segmentId) {
        this.segmentId = segmentId;
    }

    public String getUserLongId() {
        return this.userLongId;
    }

    public void setUserLongId(String userLongId) {
        this.userLongId = userLongId;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getEmailAddress() {
        return this.emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public Double getUserPrivilegesCode() {
        return this.userPrivilegesCode;
    }

    public void setUserPrivilegesCode(Double userPrivilegesCode) {
        this.userPrivilegesCode = userPrivilegesCode;
    }

    public String getStartingTabPref() {
        return this.startingTabPref;
    }

    public void setStartingTabPref(String startingTabPref) {
        this.startingTabPref = startingTabPref;
    }

    public Integer getAlertRowsDisplayedPref() {
        return this.alertRowsDisplayedPref;
    }

    public void setAlertRowsDisplayedPref(Integer alertRowsDisplayedPref) {
        this.alertRowsDisplayedPref = alertRowsDisplayedPref;
    }

    public Integer getQueryRowsDisplayedPref() {
        return this.queryRowsDisplayedPref;
    }

    public void setQueryRowsDisplayedPref(Integer queryRowsDisplayedPref) {
        this.queryRowsDisplayedPref = queryRowsDisplayedPref;
    }

    public Integer getAssessmntRowsDisplayedPref() {
        return this.assessmntRowsDisplayedPref;
    }

    public void setAssessmntRowsDisplayedPref(Integer assessmntRowsDisplayedPref) {
        this.assessmntRowsDisplayedPref = assessmntRowsDisplayedPref;
    }

    public Integer getTransRowsDisplayedPref() {
        return this.transRowsDisplayedPref;
    }

    public void setTransRowsDisplayedPref(Integer transRowsDisplayedPref) {
        this.transRowsDisplayedPref = transRowsDisplayedPref;
    }

    public Long getManagerId() {
        return this.managerId;
    }

    public void setManagerId(Long managerId) {
        this.managerId = managerId;
    }

    public String getAdministratorInd() {
        return this.administratorInd;
    }

    public void setAdministratorInd(String administratorInd) {
        this.administratorInd = administratorInd;
    }

    public Long getVersionNumber() {
        return this.versionNumber;
    }

    public void setVersionNumber(Long versionNumber) {
        this.versionNumber = versionNumber;
    }

    public Set getFskGroups() {
        return this.fskGroups;
    }

    public void setFskGroups(Set fskGroups) {
        this.fskGroups = fskGroups;
    }

    public Set getFskUiAuthorizations() {
        return this.fskUiAuthorizations;
    }

    public void setFskUiAuthorizations(Set fskUiAuthorizations) {
        this.fskUiAuthorizations = fskUiAuthorizations;
    }

    public Set getFskAlertReminders() {
        return this.fskAlertReminders;
    }

    public void setFskAlertReminders(Set fskAlertReminders) {
        this.fskAlertReminders = fskAlertReminders;
    }

	/**
	 * This clears only userId. Every other field and all three sets keep their values.
	 */
	@Override
	protected void nullifyKeyAttribute() {
		this.userId = null;
	}

}

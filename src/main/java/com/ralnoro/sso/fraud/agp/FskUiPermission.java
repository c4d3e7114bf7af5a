/*
 * Describes a UI permission as a Hibernate entity with a short name, name, description and the set
 * of authorizations that grant it. The add and remove helpers keep that set in step with each
 * authorization's fskUiPermission link. As long as only these helpers are used, an authorization
 * is listed under at most one permission.
 */
package com.ralnoro.sso.fraud.agp;

import com.ralnoro.sso.fraud.HibernateEntity;

import java.util.HashSet;
import java.util.Set;

public class FskUiPermission extends HibernateEntity {

    private Integer permissionId;
    
    private String permissionShortName;
    private String permissionName;
    private String permissionDesc;
    /**
     * Starts empty, not null, so the helpers can add and remove at once.
     */
    private Set fskUiAuthorizations = new HashSet();

    public FskUiPermission() { }
    
    public String getPermissionShortName() {
        return this.permissionShortName;
    }
    
    public void setPermissionShortName(String permissionShortName) {
        this.permissionShortName = permissionShortName;
    }
    
    public String getPermissionName() {
        return this.permissionName;
    }
    
    public void setPermissionName(String permissionName) {
        this.permissionName = permissionName;
    }
    
    public String getPermissionDesc() {
        return this.permissionDesc;
    }
    
    public void setPermissionDesc(String permissionDesc) {
        this.permissionDesc = permissionDesc;
    }
    
    public Set getFskUiAuthorizations() {
        return this.fskUiAuthorizations;
    }
    
    public void setFskUiAuthorizations(Set fskUiAuthorizations) {
        this.fskUiAuthorizations = fskUiAuthorizations;
    }
    
    /**
     * A null argument is ignored. The authorization is first removed from its current permission's
     * set, which may be this one, then pointed at this permission and added here; moving one from
     * permission A to B leaves it only in B's set.
     */
    public void addUIAuthorizationForPermission(FskUiAuthorization fskUiAuthorization) {
        if (null == fskUiAuthorization) {
            return;
        }
        if (fskUiAuthorization.getFskUiPermission() != null) {
            fskUiAuthorization.getFskUiPermission().getFskUiAuthorizations().remove(fskUiAuthorization);
        }
        fskUiAuthorization.setFskUiPermission(this);
        this.fskUiAuthorizations.add(fskUiAuthorization);
    }
    
    /**
     * Removes the authorization from its current permission's set and from this one, but leaves
     * its fskUiPermission link unchanged, so it still points at its old permission.
     */
    public void removeUIAuthorizationForPermission(FskUiAuthorization fskUiAuthorization) {
        if (null == fskUiAuthorization) {
            return;
        }
        if (fskUiAuthorization.getFskUiPermission() != null) {
            fskUiAuthorization.getFskUiPermission().getFskUiAuthorizations().remove(fskUiAuthorization);
        }
        this.fskUiAuthorizations.remove(fskUiAuthorization);
    }
    
    public Integer getPermissionId() {
        return this.permissionId;
    }
    
    public void setPermissionId(Integer permissionId) {
        this.permissionId = permissionId;
    }

    protected void nullifyKeyAttribute() {
        this.permissionId = null;
    }
    
}

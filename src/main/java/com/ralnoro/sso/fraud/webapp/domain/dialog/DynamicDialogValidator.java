/*
 * Accepts a dialog request only when the given vertical is non-null and equals, ignoring case, one
 * of the domains of the signed-in user. For example, "FRAUD" is accepted for a user with domain
 * "fraud".
 */
package com.ralnoro.sso.fraud.webapp.domain.dialog;

import com.ralnoro.sso.fraud.security.SSOPrincipal;

public class DynamicDialogValidator {
    public boolean isValidRequest(String vertical, SSOPrincipal user) {
        if (vertical == null) {
            return false;
        }
        
        boolean domainIsValid = false;
        for (String domainName : user.getDomains()) {
            if (vertical.equalsIgnoreCase(domainName)) {
                domainIsValid = true;
                break;
            }
        }
        
        if (!domainIsValid) {
            return false;
        }
        
        return true;
    }
}

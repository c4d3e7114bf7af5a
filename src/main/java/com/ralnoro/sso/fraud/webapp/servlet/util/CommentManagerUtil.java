/*
 * Returns the value paired with the "__commentId" measure when an entity carries one; otherwise it
 * returns the entity id concatenated with the entity type.
 */
package com.ralnoro.sso.fraud.webapp.servlet.util;

import com.ralnoro.sso.fraud.beans.ActionableEntity;

public class CommentManagerUtil {
    public static final String COMMENT_ID = "__commentId";

    /**
     * Measure names and measure values are parallel arrays, so the value at the first matching
     * name's index is returned.
     */
    public String getCommentId(ActionableEntity actionableEntity) {
        if (actionableEntity.getMeasures() != null) {
            for (int i=0; i<actionableEntity.getMeasures().length;i++) {
                if (COMMENT_ID.equals(actionableEntity.getMeasures()[i])) {
                    return actionableEntity.getMeasureValues()[i];
                }
            }
        }
        return actionableEntity.getActionableEntityId()+actionableEntity.getActionableEntityType();
    }
}

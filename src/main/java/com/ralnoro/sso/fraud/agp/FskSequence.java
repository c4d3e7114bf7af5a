/*
 * Holds a segmentId and the next sequence number stored for it, mapped as a Hibernate entity with
 * no other behavior.
 */
package com.ralnoro.sso.fraud.agp;

import com.ralnoro.sso.fraud.HibernateEntity;

public class FskSequence extends HibernateEntity {

    private Long nextSequenceId;

    private String segmentId;

    public FskSequence() {
    }

    public Long getNextSequenceId() {
        return this.nextSequenceId;
    }

    public void setNextSequenceId(Long nextSequenceId) {
        this.nextSequenceId = nextSequenceId;
    }

    public String getSegmentId() {
        return this.segmentId;
    }

    public void setSegmentId(String segmentId) {
        this.segmentId = segmentId;
    }

    /**
     * Left empty, so calling it clears neither field.
     */
    protected void nullifyKeyAttribute() {
    }
}

package com.ralnoro.sso.fraud.network.layouts;

import java.util.List;

/** 
 * BasicNode Interface 
 * 
 */
public interface BasicNode {
    /**
     * Accessor for uid. Graphs are built in maps keyed by this uid, so two nodes with the same uid
     * count as one.
     */
    public String getUid();

    /**
     * Method addNeighbor defined in BasicNode
     * 
     * @param newNeighbor of type BasicNode
     */
    public void addNeighbor(BasicNode newNeighbor);

    /**
     * Method getNeighbors defined in BasicNode
     * 
     * @return Returns a value of type List<BasicNode>
     */
    public List<BasicNode> getNeighbors();

    /**
     * Method isTouched defined in BasicNode
     * 
     * @return Returns a value of type boolean
     */
    public boolean isTouched();

    /**
     * Method setTouched defined in BasicNode
     * 
     * @param isTouched of type boolean
     */
    public void setTouched(boolean isTouched);
}

package com.ralnoro.sso.fraud.network.layouts;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Plain node with a uid, a touched flag used while walking a network, and a list of neighbors that
 * is treated as undirected.
 */
public class BasicNodeImpl implements BasicNode {
    private String uid;
    private boolean isTouched;
    private List<BasicNode> neighbors;

    /**
     * Constructor
     */
    public BasicNodeImpl(String uid) {
        // isTouched starts false, so a new node counts as not yet walked.
        neighbors = new ArrayList<BasicNode>();
        this.uid = uid;
    }

    /**
     * Constructor
     */
    public BasicNodeImpl(BasicNode basicNode) {
        this.uid = basicNode.getUid();
        this.isTouched = basicNode.isTouched();
        // The neighbor list is shared with the given node, not copied, so a neighbor added through
        // either object shows up in both.
        this.neighbors = basicNode.getNeighbors();
    }

    /**
     * Method addNeighbor.
     * 
     * @param newNeighbor of type BasicNode
     */
    public void addNeighbor(BasicNode newNeighbor) {
        this.neighbors.add(newNeighbor);
    }

    /**
     * Method getNeighbors.
     * 
     * @return List<BasicNode>
     */
    public List<BasicNode> getNeighbors() {
        return this.neighbors;
    }

    /**
     * Method isTouched.
     * 
     * @return boolean
     */
    public boolean isTouched() {
        return this.isTouched;
    }

    /**
     * Method setTouched.
     * 
     * @param isTouched of type boolean
     */
    public void setTouched(boolean isTouched) {
        this.isTouched = isTouched;
    }

    /**
     * This method converts the simple class instance to a string.
     * 
     * @return the string representation of this class
     */
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    /**
     * Method getUid.
     * 
     * @return String
     */
    public String getUid() {
        return uid;
    }
}

/*
 * Holds one link between two nodes as their uids, along with the link's own uid and a visibility
 * flag, and gives a getter and setter for each of these.
 */
package com.ralnoro.sso.fraud.network.layouts;

/**
 * Plain link between two nodes, given by their uids. A new link is visible.
 */
public class BasicLinkImpl implements BasicLink {
    /**
     * Stays null until setUid is called, because the constructor takes only the two node uids.
     */
    private String uid;
    private String fromNodeUID;
    private String toNodeUID;
    private boolean visible = true;

    /**
     * Constructor
     */
    public BasicLinkImpl(String fromNodeUID, String toNodeUID) {
        // The node uids are stored as given, with no check for null or for a link from a node to
        // itself.
        this.fromNodeUID = fromNodeUID;
        this.toNodeUID = toNodeUID;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getFromNodeUID() {
        return fromNodeUID;
    }

    public void setFromNodeUID(String fromNodeUID) {
        this.fromNodeUID = fromNodeUID;
    }

    public String getToNodeUID() {
        return toNodeUID;
    }

    public void setToNodeUID(String toNodeUID) {
        this.toNodeUID = toNodeUID;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}

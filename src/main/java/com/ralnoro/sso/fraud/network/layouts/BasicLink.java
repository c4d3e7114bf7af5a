package com.ralnoro.sso.fraud.network.layouts;

/** 
 * BasicLink Interface 
 * 
 */
public interface BasicLink {
    /**
     * Accessor method for uid
     * @return uid
     */
    public String getUid();

    /**
     * Mutator method for uid. This is the link's own id; the nodes it joins are given by
     * fromNodeUID and toNodeUID, which are matched against node uids.
     */
    public void setUid(String uid);

    /**
     * Accessor method for fromNodeUID
     * @return fromNodeUID
     */
    public String getFromNodeUID();

    /**
     * Mutator method for fromNodeUID
     * @param fromNodeUID of type String
     */
    public void setFromNodeUID(String fromNodeUID);

    /**
     * Accessor method for toNodeUID
     * @return toNodeUID
     */
    public String getToNodeUID();

    /**
     * Mutator method for toNodeUID
     * @param toNodeUID of type String
     */
    public void setToNodeUID(String toNodeUID);

    /**
     * Accessor method for visible
     * @return visible
     */
    public boolean isVisible();

    /**
     * Mutator method for visible
     * @param visible of type boolean
     */
    public void setVisible(boolean visible);
}

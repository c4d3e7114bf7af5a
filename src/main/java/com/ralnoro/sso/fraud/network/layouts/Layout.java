package com.ralnoro.sso.fraud.network.layouts;

import java.util.List;

/** 
 * Layout Interface 
 * 
 */
public interface Layout {
    /**
     * Prepares the layout for the given nodes and links
     * @param nodes
     * @param links
     * @return true if the network cannot be laid out
     */
    public boolean initialize(List<ComplexNode> nodes, List<BasicLink> links);

    /**
     * Arranges the nodes
     * @return
     */
    public boolean arrange();

    /**
     * 
     * @return LayoutGraph graph
     */
    public LayoutGraph getGraph();

    /**
     * 
     * @param uid of the node
     * @return Double x position
     */
    public Double getPositionX(String uid);

    /**
     * 
     * @param uid of the node
     * @return Double y position
     */
    public Double getPositionY(String uid);
}

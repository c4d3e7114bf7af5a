package com.ralnoro.sso.fraud.network.layouts;

import java.util.Collection;

/** 
 * ComplexNode Interface 
 * 
 * A ComplexNode is a node that also retains pertinent information for creating the graph
 * 
 */
public interface ComplexNode extends BasicNode {
	
    /**
     * Accessor for node point, this is the size of the node
     * @return NodePoint
     */
    public NodePoint getNodePoint();
    
    /**
     * Mutator for node point
     * @param NodePoint
     */
    public void setNodePoint(NodePoint nodePoint);
    
    /**
     * Accessor for visible
     * @return boolean
     */
    public boolean isVisible();

    /**
     * Mutator for visible
     * @param boolean
     */
    public void setVisible(boolean visible);

    /**
     * Accessor for successors
     * @return Collection<ComplexNode>
     */
    public Collection<ComplexNode> getSuccessors();

    /**
     * Mutator for successors
     * @param Collection<ComplexNode>
     */
    public void setSuccessors(Collection<ComplexNode> successors);

    /**
     * Accessor for predecessors
     * @return Collection<ComplexNode>
     */
    public Collection<ComplexNode> getPredecessors();

    /**
     * Mutator for predecessors
     * @param Collection<ComplexNode>
     */
    public void setPredecessors(Collection<ComplexNode> predecessors);
    
    /**
     * Accessor for x
     * @return Double
     */
    public Double getPositionX();

    /**
     * Mutator for x
     * @param Double
     */
    public void setPositionX(Double x);

    /**
     * Accessor for y
     * @return Double
     */
    public Double getPositionY();

    /**
     * Mutator for y
     * @param Double
     */
    public void setPositionY(Double y);
}

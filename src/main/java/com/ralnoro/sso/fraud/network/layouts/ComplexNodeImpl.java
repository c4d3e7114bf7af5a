package com.ralnoro.sso.fraud.network.layouts;

import java.util.Collection;

/**
 * Node that also carries layout data: size, visibility, position, and directed successor and
 * predecessor sets.
 */
public class ComplexNodeImpl extends BasicNodeImpl implements ComplexNode {
    private boolean visible;
    private NodePoint nodePoint;
    private Double x, y;
    private Collection<ComplexNode> successors;
    private Collection<ComplexNode> predecessors;

    /**
     * Complex node constructor
     * @param uid
     */
    public ComplexNodeImpl(String uid) {
        super(uid);

        init();
    }

    public ComplexNodeImpl(BasicNode basicNode) {
        // Copies uid, touched and the shared neighbor list, then resets visibility and size;
        // layout data on the given node is not copied.
        super(basicNode);

        init();
    }

    /**
     * Every constructor ends here, so each node starts visible at 40 by 40. Successors,
     * predecessors and position stay null until set.
     */
    private void init() {
        this.visible = true;
        this.nodePoint = new NodePoint();
        this.nodePoint.x = 40;
        this.nodePoint.y = 40;
    }

    /**
     * Accessor method to node point
     * @return NodePoint a node points size
     */
    public NodePoint getNodePoint() {
        return nodePoint;
    }

    /**
     * Mutator method for node point
     * @param NodePoint
     */
    public void setNodePoint(NodePoint nodePoint) {
        this.nodePoint = nodePoint;
    }

    /**
     * Accesser method for visible
     * @return boolean
     */
    public boolean isVisible() {
        return visible;
    }

    /**
     * Mutator method for visible
     * @param visible
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * Accesser method for successors
     * @return Collection<ComplexNode> successors
     */
    public Collection<ComplexNode> getSuccessors() {
        return successors;
    }

    /**
     * Mutator method for successors
     * @param Collection<ComplexNode> successors
     */
    public void setSuccessors(Collection<ComplexNode> successors) {
        this.successors = successors;
    }

    /**
     * Accesser method for predecessors
     * @return Collection<ComplexNode> predecessors
     */
    public Collection<ComplexNode> getPredecessors() {
        return predecessors;
    }

    /**
     * Mutator method for predecessors
     * @param Collection<ComplexNode> predecessors
     */
    public void setPredecessors(Collection<ComplexNode> predecessors) {
        this.predecessors = predecessors;
    }

    /**
     * Accesser method for x (position)
     * @return Double x
     */
    public Double getPositionX() {
        return x;
    }

    /**
     * Mutator method for x (position)
     * @param Double x
     */
    public void setPositionX(Double x) {
        this.x = x;
    }

    /**
     * Accessor method for y (position)
     * @return Double y
     */
    public Double getPositionY() {
        return y;
    }

    /**
     * Mutator method for y (position)
     * @param Double y
     */
    public void setPositionY(Double y) {
        this.y = y;
    }
}

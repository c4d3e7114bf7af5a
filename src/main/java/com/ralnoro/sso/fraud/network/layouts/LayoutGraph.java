/*
 * Builds a directed adjacency view of the visible nodes and links for the layout algorithms. Each
 * visible node is indexed by uid in nodeMap, while vertices holds a fresh node per uid whose
 * successor and predecessor lists addEdge fills once all nodes are indexed. Both input lists must
 * be non-null; null entries are skipped.
 */
package com.ralnoro.sso.fraud.network.layouts;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LayoutGraph {
    private Map<String, ComplexNode> nodeMap;
    /**
     * Per-uid holders of adjacency lists, so the caller's nodes keep their own successors and
     * predecessors.
     */
    private Map<String, ComplexNode> vertices;
    private NodePoint nodeSize;

    /**
     * Layout graph constructor
     * @param theNodes
     * @param theLinks
     */
    public LayoutGraph(List<ComplexNode> theNodes, List<BasicLink> theLinks) {
        String nodeUid = null;

        nodeMap = new HashMap<String, ComplexNode>();
        vertices = new HashMap<String, ComplexNode>();
        nodeSize = new NodePoint();

        for (int i = 0; i < theNodes.size(); i++) {
            ComplexNode node = theNodes.get(i);

            if (node != null) {
                if (node.isVisible()) {
                    // While nodeSize is 0 by 0, the node's size is copied in; after that, nodeSize
                    // is replaced by each later visible node's own NodePoint, so 40x40 then 60x30
                    // ends as 60x30.
                    if ((nodeSize.x == 0) && (nodeSize.y == 0)) {
                        if (node.getNodePoint().x > nodeSize.x) {
                            nodeSize.x = node.getNodePoint().x;
                        }

                        if (node.getNodePoint().y > nodeSize.y) {
                            nodeSize.y = node.getNodePoint().y;
                        }
                    } else {
                        nodeSize = node.getNodePoint();
                    }
                    nodeUid = node.getUid();
                    vertices.put(nodeUid, new ComplexNodeImpl(nodeUid));
                    nodeMap.put(nodeUid, node);
                }
            }
        }

        // Runs after all nodes are indexed, so link order does not matter.
        for (BasicLink edge : theLinks) {
            if (edge != null) {
                if (edge.isVisible()) {
                    addEdge(edge);
                }
            }
        }
    }

    /**
     * Method private to add an edge, a link from one node to another
     * @param edge
     */
    private void addEdge(BasicLink edge) {
        ComplexNode source = nodeMap.get(edge.getFromNodeUID());
        ComplexNode dest = nodeMap.get(edge.getToNodeUID());
        ComplexNode successorNode = null;
        ComplexNode predecessorNode = null;

        // Links with a missing or hidden end are dropped, and so is a self-link.
        if ((source != null) && (dest != null)) {
            if (source == dest) {
                return;
            }

            // The lists sit on the vertex copies, but their entries are the caller's nodes from
            // nodeMap.
            successorNode = vertices.get(source.getUid());
            if (successorNode != null) {
                predecessorNode = vertices.get(dest.getUid());

                if (predecessorNode != null) {
                    Collection<ComplexNode> successors = successorNode.getSuccessors();
                    // Created lazily, so a node without outgoing links keeps a null list.
                    if (successors == null) {
                        successorNode.setSuccessors(new ArrayList<ComplexNode>());
                        successors = successorNode.getSuccessors();
                    }

                    // Repeated links between the same ordered pair add only one entry.
                    if (!successors.contains(dest)) {
                        successors.add(dest);
                    }

                    Collection<ComplexNode> predecessors = predecessorNode.getPredecessors();
                    if (predecessors == null) {
                        predecessorNode.setPredecessors(new ArrayList<ComplexNode>());
                        predecessors = predecessorNode.getPredecessors();
                    }

                    if (!predecessors.contains(source)) {
                        predecessors.add(source);
                    }
                }
            }
        }
    }

    /**
     * 
     * @param node whose predecessors we want to find
     * @return Collection<ComplexNode> predecessors
     */
    public Collection<ComplexNode> getPredecessors(ComplexNode node) {
        if (node == null) {
            return null;
        } else {
            // Matched by uid; the result is null for an unknown uid or for a node that no link
            // ends at.
            ComplexNode newNode = vertices.get(node.getUid());
            return newNode == null ? null : newNode.getPredecessors();
        }
    }

    /**
     * 
     * @param node whose successors we want to find
     * @return Collection<ComplexNode> successors
     */
    public Collection<ComplexNode> getSuccessors(ComplexNode node) {
        if (node == null) {
            return null;
        } else {
            // Matched by uid; the result is null for an unknown uid or for a node with no outgoing
            // link.
            ComplexNode newNode = vertices.get(node.getUid());
            return newNode == null ? null : newNode.getSuccessors();
        }
    }

    /**
     * 
     * @return Map<String, ComplexNode> vertices
     */
    public Map<String, ComplexNode> getVertices() {
        // Returns the live map, so changes made by a caller alter this graph.
        return vertices;
    }

    /**
     * 
     * @return Collection<ComplexNode> nodes
     */
    public Collection<ComplexNode> getNodes() {
        // A view backed by nodeMap.
        return nodeMap.values();
    }

    /**
     * 
     * @return NodePoint nodeSize
     */
    public NodePoint getNodeSize() {
        return nodeSize;
    }

    /**
     * 
     * @return Map<String, ComplexNode> nodeMap
     */
    public Map<String, ComplexNode> getNodeMap() {
        return nodeMap;
    }
}

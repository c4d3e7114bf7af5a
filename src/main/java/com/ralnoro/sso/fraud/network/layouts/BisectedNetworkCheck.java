package com.ralnoro.sso.fraud.network.layouts;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * This class determines whether there is a "bisected" network.
 * A "bisected" network is one in which one or more nodes should be added in order for the network to be contiguous 
 */
public class BisectedNetworkCheck {
    private static final Logger logger = Logger.getLogger(BisectedNetworkCheck.class);

    private Map<String, BasicNode> linksMap = new HashMap<String, BasicNode>();
    private long nodeCount = 0;

    /**
     * Accessor method for returning the total number of nodes.
     * @return numberOfNodes
     */
    public long getNumberOfNodes() {
        if (this.linksMap != null) {
            return this.linksMap.size();
        } else {
            return -1;
        }
    }

    /**
     * Accessor method for returning the number of nodes determined to be part of the primary contiguous network.
     * @return numberOfTouchedNodes
     */
    public long getNumberOfTouchedNodes() {
        return this.nodeCount;
    }

    /**
     * Returns true when the listed nodes and link endpoints do not form one connected network, and
     * also when there are none at all. The map and count are not reset, so a second call on one
     * instance adds to the first.
     */
    public boolean isBisected(List<BasicLink> links, List<BasicNode> basicNodes) {
        BasicNode startNode = null;

        if (basicNodes != null) {
            // Add unconnected socialNodes 
            for (BasicNode basicNode : basicNodes) {
                linksMap.put(basicNode.getUid(), basicNode);
                // Every listed node goes into the map even without links; the walk starts from the
                // last one listed.
                startNode = basicNode;
            }
        }

        if (links != null && links.size() > 0) {
            BasicNode tempNode = generateMap(links);
            // A link endpoint is the starting point only when no nodes were passed.
            if (startNode == null) {
                startNode = tempNode;
            }
        }

        // Example: A linked to B and C alone gives a map size of 3 but only 2 touched nodes, so
        // the network is bisected.
        if (linksMap.size() > 0) {
            // Walk the network from an arbitrary starting point and fill the "touched" flag for each node
            walkNodes(startNode);

            // A bisected network is one in which not all of the nodes are "touched" 
            return (nodeCount != linksMap.size());
        } else {
            return true;
        }
    }

    /**
     * Recursive method that for each node, touches (flags they have been walked) and walks neighbors
     * @param basicNode
     */
    private void walkNodes(BasicNode basicNode) {
        if (basicNode != null) {
            basicNode.setTouched(true);
            // Touched nodes are never walked again, so each node is counted once.
            nodeCount++;

            for (BasicNode neighbor : basicNode.getNeighbors()) {
                if (!neighbor.isTouched()) {
                    walkNodes(neighbor);
                }
            }
        }
    }

    private BasicNode generateMap(List<BasicLink> links) {
        BasicNode fromNode;
        BasicNode toNode;

        fromNode = null;
        toNode = null;

        for (BasicLink link : links) {
            // A link with a missing endpoint is skipped and adds no node.
            if ((link.getFromNodeUID() != null) && (link.getToNodeUID() != null)) {
                fromNode = nodeLookup(link.getFromNodeUID());
                toNode = nodeLookup(link.getToNodeUID());

                // Neighbors are added both ways so the walk ignores link direction. A repeated
                // link adds duplicate neighbors, which the touched check passes over.
                fromNode.addNeighbor(toNode);
                toNode.addNeighbor(fromNode);
            }
        }

        // Return arbitrary node, just to use as a starting point
        return fromNode;
    }

    private BasicNode nodeLookup(String nodeId) {
        BasicNode basicNode = linksMap.get(nodeId);
        // Nodes named only by links are created here.
        if (basicNode == null) {
            basicNode = new BasicNodeImpl(nodeId);
            linksMap.put(nodeId, basicNode);
        }
        return basicNode;
    }

}

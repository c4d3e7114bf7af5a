/*
 * Runs a chosen layout over a social network and writes the resulting coordinates back into the
 * given SocialNetworkNode objects. runLayout copies the nodes and links into ComplexNodeImpl and
 * BasicLinkImpl instances, builds the layout, calls initialize and then arrange, and finally asks
 * the layout for each node's position by uid.
 */
package com.ralnoro.sso.fraud.network.layouts;

import com.ralnoro.sso.fraud.beans.hib.SocialNetworkLink;
import com.ralnoro.sso.fraud.beans.hib.SocialNetworkNode;
import com.ralnoro.sso.fraud.network.layouts.fruchterman.FRLayout;
import com.ralnoro.sso.fraud.network.layouts.hierarchical.HierarchicalLayout;
import com.ralnoro.sso.fraud.network.layouts.hierarchical.HierarchyTooDeepException;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public final class LayoutUtil {
    private static Logger logger = Logger.getLogger(LayoutUtil.class);

    private LayoutUtil()
    {
    	// Empty
    }

    /**
     * 
     * @param nodes
     * @param links
     * @param layoutAlgorithm
     * @param pinNodes
     * @param iterations
     * @param vertical the analytic context of the network (the layout does not depend on it)
     * @return true if the layout could not be initialized
     */
    public static boolean runLayout(List<SocialNetworkNode> nodes, List<SocialNetworkLink> links, String layoutAlgorithm,
        boolean pinNodes, Integer iterations, String vertical) {
        ComplexNode theNode = null;
        BasicLink theLink = null;
        List<ComplexNode> theNodes = new ArrayList<ComplexNode>();
        List<BasicLink> theLinks = new ArrayList<BasicLink>();

        // With null nodes or links, or an empty node list, nothing is changed and false is
        // returned.
        if ((nodes != null) && (links != null) && (nodes.size() > 0)) {
            for (SocialNetworkNode node : nodes) {
                // Each copy starts from the node's stored position.
                theNode = new ComplexNodeImpl(node.getUid());
                theNode.setPositionX(node.getPositionX());
                theNode.setPositionY(node.getPositionY());
                theNodes.add(theNode);
            }

            for (SocialNetworkLink link : links) {
                theLink = new BasicLinkImpl(link.getFromNodeId(), link.getToNodeId());
                theLink.setUid(link.getUid());
                theLinks.add(theLink);
                logger.debug("Uid [" + theLink.getUid() + "] from [" + theLink.getFromNodeUID() + "] to ["
                    + theLink.getToNodeUID() + "]");
            }

            Layout theLayout = null;

            // The name is compared with the layout classes' simple names, such as "FRLayout", so
            // it must be non-null and match one of them; pinNodes and iterations reach only
            // FRLayout.
            if (layoutAlgorithm.equals(FRLayout.class.getSimpleName())) {
                theLayout = new FRLayout(pinNodes, iterations);
            } else if (layoutAlgorithm.equals(HierarchicalLayout.class.getSimpleName())) {
                theLayout = new HierarchicalLayout();
            }
            try {
                // A true result from initialize is turned into the caught exception, so a failed
                // initialize and any HierarchyTooDeepException from these calls both return true
                // and leave the caller's nodes untouched.
                if (theLayout.initialize(theNodes, theLinks) == true) {
                    throw new HierarchyTooDeepException();
                }
                theLayout.arrange();
            } catch (HierarchyTooDeepException e) {
                return true;
            }
            // Update the nodes
            String uid;
            // Positions are written back in place with one lookup per uid; the false returned
            // afterwards signals success.
            for (SocialNetworkNode socialNetworkNode : nodes) {
                uid = socialNetworkNode.getUid();
                socialNetworkNode.setPositionX(theLayout.getPositionX(uid));
                socialNetworkNode.setPositionY(theLayout.getPositionY(uid));
                logger.debug("Uid [" + socialNetworkNode.getUid() + "] X [" + socialNetworkNode.getPositionX() + "] Y ["
                    + socialNetworkNode.getPositionY() + "]");
            }
        }

        return false;
    }

}

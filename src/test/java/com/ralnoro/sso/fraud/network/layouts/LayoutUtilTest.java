/*
 * Runs LayoutUtil.runLayout on small node and link lists and reads the positions it writes into
 * those same node objects. runLayout answers true on failure, so a layout that ran is asserted
 * false. A further test checks BisectedNetworkCheck on split and joined link sets.
 */
package com.ralnoro.sso.fraud.network.layouts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.ralnoro.sso.fraud.beans.hib.SocialNetworkLink;
import com.ralnoro.sso.fraud.beans.hib.SocialNetworkNode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class LayoutUtilTest {

	/**
	 * Either coordinate may be null, and a node without coordinates counts as unplaced.
	 */
	private static SocialNetworkNode node(String uid, Double x, Double y) {
		SocialNetworkNode n = new SocialNetworkNode();
		n.setUid(uid);
		n.setPositionX(x);
		n.setPositionY(y);
		return n;
	}

	private static SocialNetworkLink link(String from, String to) {
		SocialNetworkLink l = new SocialNetworkLink();
		l.setUid(from + "-" + to);
		l.setFromNodeId(from);
		l.setToNodeId(to);
		return l;
	}

	@Test
	public void fruchtermanReingoldMovesUnpinnedNodesOnly() {
		SocialNetworkNode pinned = node("a", 10.0, 20.0);
		SocialNetworkNode b = node("b", null, null);
		SocialNetworkNode c = node("c", null, null);
		List<SocialNetworkNode> nodes = Arrays.asList(pinned, b, c);

		// With pinning and 50 iterations, "a" keeps 10.0 and 20.0. b and c have no coordinates, so
		// each gets one, and the two end up in different places.
		boolean failed = LayoutUtil.runLayout(nodes, Arrays.asList(link("a", "b"), link("b", "c")), "FRLayout", true, 50, "Cards");

		assertFalse(failed);
		assertEquals(10.0, pinned.getPositionX(), 0.0);
		assertEquals(20.0, pinned.getPositionY(), 0.0);
		assertTrue(b.getPositionX() != null && c.getPositionX() != null);
		assertNotEquals(b.getPositionX() + "," + b.getPositionY(), c.getPositionX() + "," + c.getPositionY());
	}

	@Test
	public void hierarchicalPutsChildrenOnTheirOwnLevel() {
		SocialNetworkNode root = node("root", 5.0, 5.0);
		SocialNetworkNode child1 = node("child1", 5.0, 5.0);
		SocialNetworkNode child2 = node("child2", 5.0, 5.0);

		// All three nodes start at 5.0, 5.0. Afterwards both children share one y that differs
		// from the root's and have different x values.
		boolean failed = LayoutUtil.runLayout(Arrays.asList(root, child1, child2),
				Arrays.asList(link("root", "child1"), link("root", "child2")), "HierarchicalLayout", false, 0, "Cards");

		assertFalse(failed);
		assertEquals(child1.getPositionY(), child2.getPositionY());
		assertNotEquals(root.getPositionY(), child1.getPositionY());
		assertNotEquals(child1.getPositionX(), child2.getPositionX());
	}

	@Test
	public void hierarchyThatIsTooDeepLeavesPositionsUnchanged() {
		List<SocialNetworkNode> nodes = new ArrayList<SocialNetworkNode>();
		List<SocialNetworkLink> links = new ArrayList<SocialNetworkLink>();
		// Builds a chain n0 to n22: 23 nodes joined by 22 links. runLayout fails on it and n22
		// keeps its 1.0 and 2.0.
		for (int i = 0; i <= 22; i++) {
			nodes.add(node("n" + i, 1.0, 2.0));
			if (i > 0) {
				links.add(link("n" + (i - 1), "n" + i));
			}
		}

		assertTrue(LayoutUtil.runLayout(nodes, links, "HierarchicalLayout", false, 0, "Cards"));
		assertEquals(1.0, nodes.get(22).getPositionX(), 0.0);
		assertEquals(2.0, nodes.get(22).getPositionY(), 0.0);
	}

	@Test
	public void bisectedNetworkIsFoundFromNodesAndLinks() {
		List<BasicLink> links = new ArrayList<BasicLink>();
		links.add(new BasicLinkImpl("a", "b"));
		links.add(new BasicLinkImpl("c", "d"));
		BisectedNetworkCheck split = new BisectedNetworkCheck();
		// The links a-b and c-d form two parts. The same instance then reports 4 nodes and 2
		// touched nodes. Adding b-c joins the parts, and passing an unlinked node e makes the
		// network split again.
		assertTrue(split.isBisected(links, null));
		assertEquals(4, split.getNumberOfNodes());
		assertEquals(2, split.getNumberOfTouchedNodes());

		links.add(new BasicLinkImpl("b", "c"));
		assertFalse(new BisectedNetworkCheck().isBisected(links, null));

		List<BasicNode> lonely = new ArrayList<BasicNode>();
		lonely.add(new BasicNodeImpl("e"));
		assertTrue(new BisectedNetworkCheck().isBisected(links, lonely));
	}
}

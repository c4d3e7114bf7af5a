package com.ralnoro.sso.fraud.network.layouts.hierarchical;

import com.ralnoro.sso.fraud.network.layouts.BasicLink;
import com.ralnoro.sso.fraud.network.layouts.ComplexNode;
import com.ralnoro.sso.fraud.network.layouts.Layout;
import com.ralnoro.sso.fraud.network.layouts.LayoutGraph;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * A <code>Layout</code> implementation that assigns positions to
 * <code>Vertices</code> using hierarchical levels in the graph.
 */
public class HierarchicalLayout implements Layout
{
	/**
	 * Holds each node's deepest level reached from any root.
	 */
	private Map<ComplexNode, Integer> dfsMap = new HashMap<ComplexNode, Integer> ();
	private Map<Integer, List<ComplexNode>> levels = new HashMap<Integer, List<ComplexNode>>();
	public LayoutGraph graph;
	private int numberOfLevels = -1;
	private double height = 500;
	private double width = 2000;
	private double iconHeight;
	private double iconWidth;
	/**
	 * dfs throws past this depth. A cycle keeps raising the level until it hits this limit, so
	 * cycles also end in the exception.
	 */
	private static int MAX_DEPTH = 20;
	private static int MAX_NODES_PER_LEVEL = 30;
	private boolean graphTooDeep = false;

	/**
	 * Initializes the layout.
	 * 
	 * @param theNodes
	 * @param theLinks
	 */
    public boolean initialize(List <ComplexNode> theNodes, List <BasicLink> theLinks)
    {
    	this.graph = new LayoutGraph(theNodes, theLinks);
    	try{
    		for (ComplexNode node : this.graph.getNodes())
    		{
    			if (node != null)
    			{
    				// Positions are zeroed so arrange starts from a known state.
    				node.setPositionX(new Double(0));
    				node.setPositionY(new Double(0));
    			}
    		}
    		dfsMap = new HashMap<ComplexNode, Integer>();
    		levels = new HashMap<Integer, List<ComplexNode>>();

    		for (ComplexNode vertex : this.graph.getVertices().values()){
    			// Roots are vertices with no predecessors. If every node has a predecessor, no
    			// levels are assigned.
    			Collection <ComplexNode> successors = this.graph.getPredecessors(vertex);
    			if (successors == null || successors.size() == 0)
    				dfs(vertex, 0);
    		}
    	} catch(Exception e) {
    		// Any exception, not only the depth limit, marks the graph as too deep. arrange then
    		// does nothing.
    		graphTooDeep =true;
    	}
    	return graphTooDeep;
    }

    /*
     * Arranges the graph.
     */
    public boolean arrange(){
    	
    	if (graphTooDeep) {
    		return false;
    	}

    	iconHeight = graph.getNodeSize().y + 2;
    	// Two units of padding per icon; horizontal spacing is doubled.
    	iconWidth = 2 * (graph.getNodeSize().x + 2);

    	int maxNodesAtLevel = 0;
    	for (ComplexNode node : dfsMap.keySet()) {
    		Integer level = dfsMap.get(node);
    		List<ComplexNode> levelMembers = levels.get(level);
    		if (levelMembers == null) {
    			levelMembers = new ArrayList<ComplexNode>();
    			levels.put(level, levelMembers);
    			// numberOfLevels holds the highest level index, or -1 when there are no nodes.
    			if (level > numberOfLevels) {
    				numberOfLevels = level.intValue();
    			}
    		}
    		levelMembers.add(node);
    		if (levelMembers.size() > maxNodesAtLevel) {
    			maxNodesAtLevel = levelMembers.size();
    		}
    	}

    	// Example: highest level 3 and 65 nodes on the widest level give 4*3*2 = 24 icon heights.
    	// Width is capped at 30 icons.
    	height = (4 * numberOfLevels) * (Math.max(1, (maxNodesAtLevel / MAX_NODES_PER_LEVEL)) * iconHeight);
    	width = iconWidth * Math.min(MAX_NODES_PER_LEVEL, maxNodesAtLevel);
    	int levelCount = 0;
    	for (List<ComplexNode> levelNodes : levels.values()) {
    		double counter = 0.0;
    		for (ComplexNode currentNode : levelNodes) {
    			// X temporarily holds the node's rank within its level. modifyLevel and the final
    			// placement read it as a rank.
    			currentNode.setPositionX(counter++);
    			currentNode.setPositionY(((levelCount * height) / numberOfLevels));
    		}
    		levelCount++;
    	}

    	// Sort child nodes to encourage links to line up left to right.
    	for (int i=0; i<5; i++) {
    		for (int j=0; j<=numberOfLevels; j++){
    			modifyLevel(j, true);  //Checks the predecessors
    		}
    		for (int k=numberOfLevels; k>=0; k--) {
    			modifyLevel(k, false);  //Checks the successors
    		}
    	}

    	// The final downward pass makes the last ordering follow the parents.
    	for (int j=0; j<=numberOfLevels; j++)  {

    		modifyLevel(j, true);
    	}


    	for (int i=0; i <= numberOfLevels; i++ ) {
    		List<ComplexNode> levelNodes = levels.get(i);
   
    		// number of full size sublevels used
    		int numberOfSublevels = (levelNodes.size() / MAX_NODES_PER_LEVEL) / 2;

    		// Set up actual layout based on this level's width
    		double levelWidth = width / Math.min(MAX_NODES_PER_LEVEL, levelNodes.size()+1);

    		int childIndex = 0;
    		double subLevelDelta = -1 * numberOfSublevels * iconWidth;
    		for (ComplexNode currentNode : levelNodes) {
    			// check for sublevel change
    			if (childIndex % MAX_NODES_PER_LEVEL == 0) {
    				// if sublevel change, bump over to the next sublevel
    				subLevelDelta += currentNode.getNodePoint().x;
    			}
    			childIndex++;
    			// Column = ((rank + 1) mod 30) * levelWidth. Rank 0 goes to column 1, and rank 29
    			// wraps to 0.
    			currentNode.setPositionX((currentNode.getPositionX()+1) % MAX_NODES_PER_LEVEL * levelWidth);
    			currentNode.setPositionY(currentNode.getPositionY() + subLevelDelta);
    		}
    	}
    	return true;
    }

	/**
	* Finds levels of nodes with <code>v</code> as minimum.
	* 
	* <p>
	* The current level is updated if a greater value is found from the current
	* level value.
	* 
	* @param v a graph vertex
	* @param level current node level
	*/
    private void dfs(ComplexNode v, int level) throws HierarchyTooDeepException {
    	// The check comes before recording, so level 21 throws and leaves that node at its old
    	// level.
    	if (level > MAX_DEPTH) {
    		throw new HierarchyTooDeepException();
    	}

    	Integer i = dfsMap.get(v);
    	// Only the deepest level is kept. A longer path pushes the node, and everything under it,
    	// further down.
    	if ((i == null) || (i < level) ){
    		dfsMap.put(v, level);
    	}
    	Collection <ComplexNode> successors = graph.getSuccessors(v);
    	if (successors == null) {
    		return;
    	}
    	// Successors are revisited on every path so their levels can increase.
    	for (ComplexNode node : successors) {
    		dfs(node, level+1);
    	}
    }

    /**
	 * Attempts to align the node horizontal position with the children or parents of
	 * those nodes in the given direction.
	 * 
	 * @param level the node level in the graph
	 * @param down true to align with predecessors, false to align with successors
	 */
    private void modifyLevel(Integer level, boolean down) {
    	Collection<ComplexNode> levelNodes = levels.get(level);
    	if (levelNodes != null) {
    		SortedMap<Double, List<ComplexNode>> tree = new TreeMap<Double, List<ComplexNode>>();
    		for (ComplexNode currentNode : levelNodes) {
    			double sum = 0;
    			int n = 0;
    			Collection<ComplexNode> moveNodes = null;
    			if (down) {
    				moveNodes = graph.getPredecessors(currentNode);
    			} else {
    				moveNodes = graph.getSuccessors(currentNode);
    			}
    			if (moveNodes != null) {
    				n = moveNodes.size();
    				for(ComplexNode node : moveNodes) {
    					// A missing X is treated as 0 and written back to the node.
    					if (node.getPositionX() == null)
    						node.setPositionX(new Double(0));
    					sum += node.getPositionX();
    				}
    			}
    			if (n > 0) {
    				put(tree, sum/n, currentNode);
    			} else {
    				// A node with no neighbours in this direction keeps its current rank as its
    				// sort key.
    				put( tree, currentNode.getPositionX(), currentNode);
    			}
    		}
    		double levelIndex = 0;
    		for (Double key : tree.keySet()) {
    			List<ComplexNode> list = tree.get(key);
    			for (ComplexNode node : list) {
    				// Ranks are reassigned 0, 1, 2 in key order. Ties keep the order in which they
    				// were encountered.
    				node.setPositionX(levelIndex++);
    			}
    		}
    	}
    }

    /**
	 * Adds <code>complexNode</code> to the list stored under <code>key</code>
	 * in <code>tree</code>.
	 * 
	 * <p>
	 * If <code>tree</code> does not contain key <code>key</code> then a new list
	 * is associated with <code>key</code> first.
	 */
    private void put(SortedMap<Double, List<ComplexNode>> tree, Double key, ComplexNode complexNode) {

    	List<ComplexNode> result = tree.get(key);

    	if (result == null) {
    		result = new ArrayList<ComplexNode>();
    		tree.put(key, result);
    	}
    	result.add(complexNode);

    }
	
	/**
	 * Returns the current <code>Graph</code>.
	 */
	public LayoutGraph getGraph() {
		return this.graph;
	}
	
	
	public Double getPositionX( String nodeUid ) {
		// The uid must exist in getVertices(), otherwise this throws a NullPointerException. The
		// same applies to getPositionY.
		Double x = graph.getVertices().get(nodeUid).getPositionX();

		// If the position is null use the position from the node map.
		if (x == null) {
			x =graph.getNodeMap().get(nodeUid).getPositionX();
		}
		return x;
	
	}
	
	public Double getPositionY( String nodeUid)  {
		Double y = graph.getVertices().get(nodeUid).getPositionY();

		// If the position is null use the position from the node map.

		if (y == null) {
			y =graph.getNodeMap().get(nodeUid).getPositionY();
		}
		if (y != null) {
			// Y is negated, so deeper levels come out more negative.
			y = (-1 * y);
		}
		return y;
	
	}
}

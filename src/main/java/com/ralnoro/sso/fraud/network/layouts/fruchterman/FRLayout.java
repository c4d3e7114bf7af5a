package com.ralnoro.sso.fraud.network.layouts.fruchterman;

import com.ralnoro.sso.fraud.network.layouts.BasicLink;
import com.ralnoro.sso.fraud.network.layouts.ComplexNode;
import com.ralnoro.sso.fraud.network.layouts.Layout;
import com.ralnoro.sso.fraud.network.layouts.LayoutGraph;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Vector;

/**
 * A force-directed <code>Layout</code> implementation (Fruchterman-Reingold style)
 * that positions <code>Vertices</code> using attractive forces along links and
 * repulsive forces between all nodes.
 * 
 * @see Layout
 */
public class FRLayout implements Layout
{

	private LayoutGraph graph     ;
	private double height         = 0;
    private double width          = 0;
    private double temp           ;
    private double kForce         ;
    private double kForce2        ;
    private double nodeRadius     ;
    private double numberOfIterations = 400;
    
    /**
     * Keyed by uid. A node in this map is never moved by arrange, adds no repulsion of its own,
     * and never has its delta written.
     */
    private Map<String, ComplexNode> pinnedNodes = new HashMap<String, ComplexNode>();

    private boolean firstTime = true;
	private boolean initLayout = false;
    private double currentIteration = 0;
    private int seed = 1;
    /**
     * The fixed seed means the same node order always gets the same random start positions and
     * jitter.
     */
    private Random rand = new Random(seed);
    
    private boolean pinNodes = false;

    
    /**
     * Creates an instance with the given pinning mode and maximum number of iterations.
     *
     */
    public FRLayout(boolean pin, Integer iterations) {
    	this.pinNodes = pin;
    	numberOfIterations = iterations.intValue();
    }

    /**
     * Initializes the layout.
     * 
     * @param theNodes
     * @param theLinks
     */
    public boolean initialize( List <ComplexNode> theNodes, List <BasicLink> theLinks) 
    {
    	graph = new LayoutGraph(theNodes, theLinks);
    	initLayout = false;
    	currentIteration = 0;
    	return false;
    }
 
    /**
     * Initializes the layout.
     * 
     * @param theNodes
     * @param theLinks
     */
    public void initializeGrow(Vector <ComplexNode> theNodes, Vector <BasicLink> theLinks) 
    {
    	graph = new LayoutGraph(theNodes, theLinks);
    	initLayout = false;
    	currentIteration = 0;
    }

    /*
     * Arranges the graph.
     */
    public boolean arrange() {
    	
    	// Initialize this run
    	initializeLayout();
    	
    	// Check if the arrange loop has been run the max number of times.
    	int count = 0;
    	Collection <ComplexNode> graphNodes = graph.getNodes();
    	// The counter is post-incremented, so at most numberOfIterations passes run. Afterwards
    	// the counter is past the limit, and later calls run no passes until it is reset.
    	while (currentIteration++ < numberOfIterations)
    	{

    		// The getVertices() entries serve as per-node delta accumulators. They must be cleared
    		// before forces are summed, or the moves from the previous pass would carry over.
    		zeroDeltas();
    		
    		// All forces are computed before any node moves, so every force in a pass uses the
    		// positions from the previous pass.
    		for (ComplexNode vertex : graphNodes) calculateForces(vertex);
    		
    		boolean moved = false;
    		for (ComplexNode vertex : graphNodes) {
    			// Only move the vertex if it is not pinned.
    			if (!pinnedNodes.containsKey(vertex.getUid())) {
        			if (setLocation(vertex)){
        				moved = true;
    			
        			}
    			}
    		}

    		// If no nodes moved, stop.
    		if (!moved){
				// Forcing the counter to the limit ends the loop. It also makes the cooling step
				// below drop temp to 0.
				currentIteration = numberOfIterations;
    		}
 
    		// Cooling: temp is multiplied by (1 - i/N). With N = 400 the first pass keeps 399/400
    		// of it, and the last pass sets it to 0.
    		temp = temp * (1 - (currentIteration / numberOfIterations));
    		count++;
    	}

    	// If we are done running the arrange loop, make sure to pin the new visible nodes
    	// and remove hidden nodes from the pin nodes map.
    	boolean done = (numberOfIterations <= currentIteration);
    	if (done) {
    		for (ComplexNode vertex : graphNodes) {
        		if (vertex.isVisible()) {
        			// Visible nodes are pinned so the next arrange leaves them where this run put
        			// them.
        			pinnedNodes.put(vertex.getUid(), vertex);
        		}
    		}
    		
    		// Make sure we remove hidden nodes.
    		Iterator<ComplexNode> pinnedIt =  pinnedNodes.values().iterator();
    		while (pinnedIt.hasNext()) {
    			ComplexNode vertex = pinnedIt.next();
        		if (!vertex.isVisible()) {
        			// Removing through the iterator avoids a ConcurrentModificationException. Any
        			// removal also resets the counter and the init flag, so the next arrange
        			// starts over.
        			pinnedIt.remove();
        			currentIteration = 0;
        			initLayout = false;
        		}
    		}
    	}


    	return true;
    }

    /**
     * Resets the unpinned nodes to random positions and sets up the force constants.
     */
    private void initializeLayout()
    {
    	// Runs only once per initialize or initializeGrow call. Those calls clear initLayout.
    	if (initLayout)
    	{
        	return;
    	}

    	width = 50 * graph.getNodeSize().x;
    	height = 50 * graph.getNodeSize().y;
    	
       	nodeRadius = graph.getNodeSize().length();

       	
       	Collection <ComplexNode> vertices = graph.getNodes();

    	//Reset each randomly positioned vertice
    	for (ComplexNode vertex : vertices)  {
    		// In pinning mode, a node with either coordinate already set is pinned and keeps its
    		// place.
    		if (pinNodes && (vertex.getPositionX() != null || vertex.getPositionY() != null)) {
    				pinnedNodes.put(vertex.getUid(), vertex);
    		}else if (pinNodes && (vertex != null)  && (pinnedNodes.get(vertex.getUid()) != null) &&
    				vertex.getPositionX() != null && vertex.getPositionY() != null) {
    		} else {
    			// Start position is uniform in [0, width) by [0, height).
    			vertex.setPositionX(rand.nextDouble() * width);
    			vertex.setPositionY(rand.nextDouble() * height);
    		}
    	}
      	
      	// Worked example: if getNodeSize().length() is 50, kForce is 100 and kForce2 is 160000.
      	kForce = 2 * graph.getNodeSize().length();
		kForce2 = 16 * kForce * kForce;
		// temp caps how far a node may move in one pass. With width 1500, the first step is at
		// most 300.
		temp = width / 5;
		initLayout = true;
    }

    /**
     * Sets all vertex deltas to (0, 0).
     */
    private void zeroDeltas() {
    	Iterator<String> it = graph.getVertices().keySet().iterator();
    	while (it.hasNext())
    	{
			ComplexNode vertex = graph.getVertices().get( it.next() );
			 vertex.setPositionX( 0.0  );
			 vertex.setPositionY( 0.0  );
    	}
    }

    /**
     * Adds the delta to the node's accumulated delta.
     * @param node
     * @param deltaX
     * @param deltaY
     */
    private void offset(ComplexNode node, Double deltaX, Double deltaY ) {

    	ComplexNode delta = graph.getVertices().get( node.getUid());

		// Assumes zeroDeltas ran first, so the delta coordinates are not null.
		delta.setPositionX(delta.getPositionX() + deltaX);
		delta.setPositionY(delta.getPositionY() + deltaY);
    }

    /**
     * Moves the node by its accumulated delta, limited by the current temperature.
     * Returns true if the node moved by more than one unit.
     */
    private boolean setLocation(ComplexNode node) {

    	ComplexNode delta = graph.getVertices().get( node.getUid());
		Double offsetX = delta.getPositionX();
		Double offsetY = delta.getPositionY();
		Double offsetLength = Math.sqrt(offsetX*offsetX + offsetY*offsetY);

		// Skipping zero length avoids a division by zero below.
		if (offsetLength == 0) return false;

		// Keeps the direction but clamps the step to temp. A delta of (30, 40) with temp 10
		// becomes (6, 8).
		offsetX = offsetX * Math.min(temp, offsetLength) / offsetLength;;
		offsetY = offsetY * Math.min(temp, offsetLength) / offsetLength;;

		node.setPositionX(node.getPositionX() + offsetX);
		node.setPositionY(node.getPositionY() + offsetY);


		// Steps of one unit or less count as no movement. arrange stops once every node is that
		// still.
		return Math.sqrt(offsetX * offsetX + offsetY * offsetY) > 1;
    }

    /**
     * Calculates the forces on the vertex.
     * @param node
     */
    private void calculateForces(ComplexNode node) {

    	Double xPos = node.getPositionX();
    	Double yPos = node.getPositionY();

    	Double xShift = 0.0;
    	Double yShift = 0.0;

    	Collection <ComplexNode> succs =  graph.getSuccessors(node);

    	// Only do forces if there are attractive links.
    	if (succs != null) {
    		for (ComplexNode succ : succs)  {
    			Double xDelta = xPos - succ.getPositionX();
    			Double yDelta = yPos - succ.getPositionY();
    	
    			// Scale up the attraction so that linked nodes move very close together.
    			Double distance =  30 * Math.sqrt(xDelta*xDelta + yDelta*yDelta);

    			Collection <ComplexNode> preds =  graph.getPredecessors(succ);
    			// The pull grows with the number of links into the successor.
    			Double scale = (double) ((preds == null) ? 1 : preds.size());
  	
        		Double predecessorFactor = 1.0;
        		// Integer division: 7 to 13 links give sqrt(1), so predecessorFactor stays 1.0. 14 to 20
        		// links give about 1.62.
        		if (preds.size() > 6)
        			predecessorFactor = (1.5 * Math.sqrt((preds.size() / 7))) - .5;
        		
        		Double successorFactor = 1.0;
        		if (succs.size() > 6)
        			successorFactor = (1.5 * Math.sqrt((succs.size() / 7))) - .5;
        		
        		// Allow readjustment of scale based on number of linked children.
        		scale = scale / (predecessorFactor + successorFactor);
        	
        		// Calculate the attractive force.
        		Double dx = scale * xDelta * distance / kForce;
        		Double dy = scale * yDelta * distance / kForce;

        		// Update the current shift of the node.
        		xShift -= dx;
        		// The pull is equal and opposite: subtracted here and added to the successor.
        		yShift -= dy;
        		if(pinnedNodes.get(succ.getUid()) == null) {
        			offset(succ, dx, dy );
        		} else {
        			// If the other node is pinned, move this node by the full amount.
        			xShift -= dx;
        			// A pinned successor cannot take its half, so this node takes it as well.
        			yShift -= dy;
        		}
    		}
    	}

    	// Apply the repulsive forces to other nodes if the current node does
    	// not have a pinned location.
    	if(pinnedNodes.get(node.getUid()) == null) {
    		// Repulsion only pushes this node. Each other node pushes itself away on its own turn.
    		for (Iterator nodes = graph.getNodes().iterator(); nodes.hasNext();) {
    			ComplexNode vertex = (ComplexNode) nodes.next();
    			if (vertex == node) continue;
			
    			Double xDelta = xPos - vertex.getPositionX();
    			Double yDelta = yPos - vertex.getPositionY();

    			Double distance2 = xDelta*xDelta + yDelta*yDelta;

    			if (distance2 == 0) {
    				// Add some randomness if the distance2 is zero.  
    				xDelta = (rand.nextDouble()) * kForce;
    				yDelta = (rand.nextDouble() ) * kForce;
    				distance2 = xDelta*xDelta + yDelta*yDelta;
    			}

    			// Check if node falls inside the node itself and compress the force
    			// to push the node out.
    			if (distance2 <= (1.4 * nodeRadius * nodeRadius)) {
    				// Inside about 1.18 node radii, dividing by 8 makes the push eight times
    				// stronger.
    				distance2 = distance2 / 8;
    			}

    			// Apply the repulsive force.
    			Double dx = kForce2 * xDelta / distance2;
    			Double dy = kForce2 * yDelta / distance2 ;
			
    			xShift += dx;
    			yShift += dy;
    		}
    		// Move the node.
    		offset(node, xShift, yShift);
    	}
    	
    	
	}
	
	/**
	 * Returns the graph object for this layout.
	 */
	public LayoutGraph getGraph() {
		return graph;
	}
	
	
	/**
	 * Returns the horizontal position of the specified
	 * node, or null if the node is unknown.
	 * @param nodeUid The uid of the node to be located.
	 */
	public Double getPositionX( String nodeUid ) {


		ComplexNode vertex = graph.getNodeMap().get(nodeUid);
		return vertex == null ? null : vertex.getPositionX();
	}
	
	/**
	 * Returns the vertical position of the specified
	 * node, or null if the node is unknown.
	 * @param nodeUid The uid of the node to be located.
	 */
	public Double getPositionY( String nodeUid ) {

		ComplexNode vertex = graph.getNodeMap().get(nodeUid);
		return vertex == null ? null : vertex.getPositionY();
	}
}

/*
 * Represents one depth of a measure hierarchy. It keeps its owning hierarchy, its index and the
 * nodes added to it; sortMyNodes orders those nodes with MeasureNodeComparator, and getNodes
 * exposes them read-only.
 */
package com.torvevia.multidimensional.data.provider.selector.measures;

import com.torvevia.multidimensional.data.provider.internal.ProviderMessages;
import com.torvevia.multidimensional.data.provider.selector.MeasureNodeComparator;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderLevel;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implementation of IProviderLevel for hierarchical measures. 
 */
public class ProviderStructureLevel implements IProviderLevel {

	private static final ProviderMessages messages = ProviderMessages.getInstance();
	private IProviderHierarchy hierarchy = null;
    private int levelIndex = 0;
    /**
     * addProviderNode appends to this list in arrival order, and that order holds until
     * sortMyNodes reorders it.
     */
    private List<IProviderNode>  myNodes = new ArrayList<IProviderNode>(); // list of nodes that belong to this level.
    
    public ProviderStructureLevel(IProviderHierarchy hierarchy, int levelIndex){
    	this.hierarchy = hierarchy;
    	this.levelIndex = levelIndex;		
    }

    public void addProviderNode(IProviderNode providerNode){
    	this.myNodes.add(providerNode);
    }

    public void sortMyNodes() 
    {
    	Collections.sort(myNodes, new MeasureNodeComparator());
    }

    //Implementation of interface IProviderLevel
	public IProviderHierarchy getHierarchy() {
		return this.hierarchy;
	}

	public int getLevelNumber() {
		return this.levelIndex;
	}

	public String getLevelText() {
        // The text is a localized message with the level number filled in, so it does not depend
        // on node names.
        return messages.getString("ProviderStructureLevel.levelName", new Object[]{this.getLevelNumber()});
	}

	public List getNodes() {
		return Collections.unmodifiableList(this.myNodes);
	}
    
    /**
     * Equal only when both the level number and the hierarchy are equal; for a
     * ProviderStructureHierarchy, the hierarchies match when their names do.
     */
    public boolean equals(Object obj) {
        boolean equal = false;

        if (obj instanceof ProviderStructureLevel ) {
        	ProviderStructureLevel objAsLevel = (ProviderStructureLevel)obj;
        	equal = objAsLevel.getLevelNumber()==this.getLevelNumber()
				&& objAsLevel.getHierarchy().equals(this.getHierarchy());
        }
        return equal;
    }

    public int hashCode() {
        // Example: level 2 in a hierarchy whose hash is 100 gives 31*2+100 = 162. A null hierarchy
        // makes this method, and equals, throw.
        return 31 * this.getLevelNumber()  + this.getHierarchy().hashCode();
    }

    /**
     * Return the level's text
     */
    public String toString() {
        return this.getLevelText();
    }

 }

package com.torvevia.multidimensional.client.application.serialization.snapshot.component;

/**
 * The Class ComponentFactorySnapshot. Captures component factory related 
 * information like master and child name generator's last used value and 
 * also if component factory is populated 
 */
public class ComponentFactorySnapshot {

    /**
     * Both counters start at 0 for a new factory snapshot, and isPopulated starts false.
     */
    private int masterNameGeneratorCount = 0;
    private int childNameGeneratorCount = 0;
    private boolean isPopulated = false;
    
    private ComponentFactorySnapshot() {
    }
    
    public static ComponentFactorySnapshot getInstance() {
        return new ComponentFactorySnapshot();
    }

    /**
     * Value to be used while creating next master component
     * @param masterNameGeneratorCount
     */
	public void setMasterNameGeneratorCount(int masterNameGeneratorCount) {
		this.masterNameGeneratorCount = masterNameGeneratorCount;
	}

	public int getMasterNameGeneratorCount() {
		return masterNameGeneratorCount;
	}

	/**
	 * Value to be used while creating next child component
	 * @param childNameGeneratorCount
	 */
	public void setChildNameGeneratorCount(int childNameGeneratorCount) {
		this.childNameGeneratorCount = childNameGeneratorCount;
	}

	public int getChildNameGeneratorCount() {
		return childNameGeneratorCount;
	}

	public void setPopulated(boolean isPopulated) {
		this.isPopulated = isPopulated;
	}

	public boolean isPopulated() {
		return isPopulated;
	}
}

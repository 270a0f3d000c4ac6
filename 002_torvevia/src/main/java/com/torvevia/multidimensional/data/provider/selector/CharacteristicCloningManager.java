/*
 * Builds the cube's provider characteristics, one per dimension, and extra copies of a dimension's
 * characteristic that each carry a different hierarchy of that dimension. getCharacteristics
 * creates the originals lazily on first use. createClone first checks that the dimension is not a
 * measure dimension and still has an unused hierarchy. It then builds the copy, assigns it a free
 * hierarchy and records it in the clones map under the dimension's unique name. Lookups by
 * hierarchy search the original first and then its clones, and removeAllClonesExcept trims the
 * recorded clones.
 */
package com.torvevia.multidimensional.data.provider.selector;

import com.torvevia.multidimensional.data.metadata.Cube;
import com.torvevia.multidimensional.data.metadata.Dimension;
import com.torvevia.multidimensional.data.metadata.DimensionType;
import com.torvevia.multidimensional.data.metadata.Hierarchy;
import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdHierarchySupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderHierarchySupport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class CharacteristicCloningManager {

	private static final Logger logger = Logger
			.getLogger(CharacteristicCloningManager.class);

	private final IServiceBase service;
	private final Cube cube;

	/**
	 * Originals in cube dimension order, filled once by getCharacteristics and handed out only as
	 * an unmodifiable view.
	 */
	private final List<IProviderCharacteristic> characteristics;
	/**
	 * Clones keyed by dimension unique name; isCloneHierarchyAvailable creates a key's set the
	 * first time a clone is requested for a non-measure dimension.
	 */
	private final Map<String, Set<IProviderCharacteristic>> clones;

	public CharacteristicCloningManager(IServiceBase service, Cube cube) {
		this.service = service;
		this.cube = cube;

		List<Dimension> dimensions = cube.getDimensions();
		characteristics =  new ArrayList<IProviderCharacteristic>(dimensions.size());
		clones = new HashMap<String, Set<IProviderCharacteristic>>(countNonStructureCharacteristics(dimensions));
	}

	private IProviderCharacteristic getCharacteristic(Dimension dimension) {
		return getCharacteristic(dimension.getUniqueName());
	}

	/**
	 * Searches the originals (building them first if needed) and returns the first whose name
	 * equals the given unique name, or null if none matches; clones are not searched.
	 */
	public IProviderCharacteristic getCharacteristic(String dimensionUniqueName) {


		IProviderCharacteristic theOne = null;
		for (IProviderCharacteristic characteristic : getCharacteristics()) {
			if (characteristic.getName().equals(dimensionUniqueName)) {
				theOne = characteristic;
				break;
			}
		}

		return theOne;
	}

	/**
	 * The list is filled only while empty, so the first call creates one characteristic per
	 * dimension, with no hierarchy list and no clone name, and later calls reuse them.
	 */
	public List<IProviderCharacteristic> getCharacteristics() {
		if (characteristics.size() == 0) {
			List<Dimension> dimensions = cube.getDimensions();
			for (Dimension dimension : dimensions) {
				characteristics.add(ProviderCharacteristicFactory
						.createProviderCharacteristic(service, this, dimension, null, null));
			}
		}

		return Collections.unmodifiableList(characteristics);
	}

	/**
	 * Returns null for a measure dimension or when every hierarchy is already taken; otherwise
	 * returns the new clone, recorded so later lookups and hierarchy assignments see it.
	 */
	public IProviderCharacteristic createClone(Dimension dimension, String nameOfTheClone) {
		IProviderCharacteristic clone = null;

		IProviderCharacteristic characteristic = getCharacteristic(dimension);
		// This check must run before the add below, because isCloneHierarchyAvailable creates the
		// dimension's set in the clones map that the add then fetches.
		if (canCreateClone(dimension)) {
			IProviderHierarchySupport hierarchySupport = (IProviderHierarchySupport)characteristic;

			clone = ProviderCharacteristicFactory
					.createProviderCharacteristic(service, this, dimension, hierarchySupport.getMdHierarchies(), nameOfTheClone);

			//
			// set a hierarchy on our new clone
			//
			setAssignedHierarchyForClone(characteristic, dimension.getHierarchies(), clone);

			//
			// keep track of all clones we created
			//
			clones.get(dimension.getUniqueName()).add(clone);
		}
		return clone;
	}

	/**
	 * Returns the original if its hierarchy name matches, else the first matching clone. Returns
	 * null for an unknown characteristic, one never cloned, or no match.
	 */
	public IProviderCharacteristic getCharacteristicWithAssignedHierarchy(String characteristicName, String hierarchyName) {
		IProviderCharacteristic originalCharacteristic = getCharacteristic(characteristicName);
		if (originalCharacteristic == null) {
			return null;
		}

		IProviderHierarchySupport hierarchySupport = (IProviderHierarchySupport)originalCharacteristic;
		if (hierarchySupport.getHierarchy().getHierarchyName().equals(hierarchyName)) {
			return originalCharacteristic;
		}

		Set<IProviderCharacteristic> characteristicClones = clones.get(characteristicName);
		if (characteristicClones == null) {
			return null;
		}

		for (IProviderCharacteristic clone : characteristicClones) {
			hierarchySupport = (IProviderHierarchySupport)clone;
			if (hierarchySupport.getHierarchy().getHierarchyName().equals(hierarchyName)) {
				return clone;
			}
		}

		return null;
	}

	public void removeAllClonesExcept(List<IProviderQvCharacteristic> clonesToKeep) {
		List<IProviderCharacteristic> originalCharacteristics = getCharacteristics();
		for (IProviderCharacteristic originalCharacteristic : originalCharacteristics) {
			Set<IProviderCharacteristic> characteristicClones = clones.get(originalCharacteristic.getName());
			if (characteristicClones == null) {
				continue;
			}
			// Originals are never removed; only their recorded clones are filtered, keeping those
			// equal to an element of clonesToKeep.
			characteristicClones.retainAll(clonesToKeep);
		}

	}

	private static int countNonStructureCharacteristics(List<Dimension> dimensions) {
		int nonMeasures = 0;
		for (Dimension d : dimensions) {
			if (d.getDimensionType() != DimensionType.MEASURE) {
				nonMeasures++;
			}
		}
		return nonMeasures;
	}

	private boolean canCreateClone(Dimension dimension) {
		return isClonable(dimension) && isCloneHierarchyAvailable(dimension);
	}

	private boolean isClonable(Dimension dimension) {
		boolean isClonable = true;
		if (dimension.getDimensionType() == DimensionType.MEASURE) {
			isClonable = false;
			logger.debug("Cannot create a clone for dimension " + dimension.getUniqueName() + " because it is a measure dimension");

		}
		return isClonable;
	}

	/**
	 * On first call it creates an empty clone set for the dimension as a side effect. It then
	 * allows a clone while the original plus existing clones number fewer than the hierarchies.
	 */
	private  boolean isCloneHierarchyAvailable(Dimension dimension) {
		//
		// the original and each clone need a hierarchy of their own
		//

		int numHiers = dimension.getHierarchies().size();

		Set<IProviderCharacteristic> characteristicClones = clones.get(dimension
				.getUniqueName());

		if (characteristicClones == null) {
			characteristicClones = new HashSet<IProviderCharacteristic>(numHiers - 1);
			clones.put(dimension.getUniqueName(), characteristicClones);
		}

		// With 3 hierarchies, 0 clones gives 1 < 3 and 1 clone gives 2 < 3, but 2 clones gives 3 <
		// 3, false, so at most numHiers - 1 clones exist.
		boolean hierarchyAvailable = (characteristicClones.size() + 1 < numHiers);

		//
		// do logging before returning
		//
		if (!hierarchyAvailable) {
			logger.debug("Cannot create a clone for dimension " + dimension.getUniqueName() + " because the maximum number of clones already exist");
		}

		return (hierarchyAvailable);
	}

	/**
	 * Starts from the dimension's hierarchy unique names and drops the hierarchies already set on
	 * the original and on each recorded clone. It then sets on the clone the metadata hierarchy
	 * the original returns for a remaining name.
	 */
	private void setAssignedHierarchyForClone(IProviderCharacteristic original, List<Hierarchy> candidates, IProviderCharacteristic clone) {

		//
		// collect the list of all potential hierarchies we can work with
		//
		Set<String> candidateNames = new HashSet<String>();
		for (Hierarchy hier : candidates) {
			candidateNames.add(hier.getUniqueName());
		}

		//
		// remove the hierarchy assigned to the original
		//
		removeAssignedHierarchyFromCandidateList(candidateNames, original);

		//
		// now remove the hierarchies assigned to all existing clones.
		//
		Set<IProviderCharacteristic> characteristicClones = clones.get(original.getName());
		if (characteristicClones != null) {
			for (IProviderCharacteristic characteristicClone : characteristicClones) {
				removeAssignedHierarchyFromCandidateList(candidateNames, characteristicClone);
			}
		}

		// The candidates are a HashSet, so which remaining name is taken follows hash order, not
		// the dimension's hierarchy order.
		String activeHierarchy = candidateNames.toArray(new String[0])[0];
		IProviderHierarchySupport hierarchySupport = (IProviderHierarchySupport)clone;
		hierarchySupport.setHierarchy(((IProviderMdHierarchySupport)original).getMdHierarchy(activeHierarchy));
	}

	private void removeAssignedHierarchyFromCandidateList(Set<String> candidates, IProviderCharacteristic characteristic) {
		IProviderHierarchySupport hierarchySupport = (IProviderHierarchySupport)characteristic;
		candidates.remove(hierarchySupport.getHierarchy().getName());
	}
}

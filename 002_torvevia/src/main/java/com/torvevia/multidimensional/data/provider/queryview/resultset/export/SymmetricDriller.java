package com.torvevia.multidimensional.data.provider.queryview.resultset.export;

import com.torvevia.multidimensional.data.provider.queryview.ProviderQueryProducer;
import com.torvevia.multidimensional.data.provider.selector.ProviderHierarchyLevelVisibilitySupport;
import com.torvevia.multidimensional.data.query.AxisHierarchy;
import com.torvevia.multidimensional.data.query.CubeView;
import com.torvevia.multidimensional.data.query.MemberSet;
import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvDrillOperation;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderHierarchySupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderLevel;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderLevelVisibilitySupport;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Symmetric drill approach for MDDS (ODA multidataset).
 *
 */
public class SymmetricDriller extends Driller {
	private static final Logger LOGGER = Logger.getLogger(SymmetricDriller.class);
	private final ProviderQueryProducer queryProducer;

	public static SymmetricDriller getInstance(CubeView cubeView, ProviderQueryProducer queryProducer, IModifiableList<IQvDrillOperation> drills) {
		return new SymmetricDriller(cubeView, queryProducer, drills);
	}

	private SymmetricDriller(CubeView cubeView, ProviderQueryProducer queryProducer, IModifiableList<IQvDrillOperation> drills) {
		super(cubeView, drills);
		this.queryProducer = queryProducer;
	}

	/**
	 * Executes a Symmetric drill operation on the provided the Odalapi mds cubeView
	 * @param cubeView
	 * @param drill
	 */
	@Override
	protected void executeDrillOperation(CubeView cubeView, IQvDrillOperation drill) {
		// Find the original QV boObject & axis & hierarchies,
		// in case they were in a different axis (MDDS only)
		Axis axis = drill.getAxisForDrillOperation().getAxisName();
		// The drill names a result-set axis, so it is mapped to the same ordinal in the cube
		// view's axis list.
		com.torvevia.multidimensional.data.query.Axis odaAxis =
			cubeView.getAxes().get(ResultSetAxisOrdinals.getAxisOrdinal(axis));
		IQvCharacteristic characteristic = drill.getCharacteristicForDrillOperation();
		IQvHierarchy hierarchy = characteristic.getHierarchy();
		// A hierarchy is matched only by unique name, and only on the axis named by the drill.
		AxisHierarchy odaHierarchy = findAxisHierarchy(odaAxis, hierarchy.getName());
		// In MDDS a characteristic may have moved to another axis since the drill was recorded. In
		// that case the search is repeated over the query's columns and rows to find the current
		// axis and hierarchy.
		if (odaHierarchy == null) { // Not in same axis, so let's search again
			characteristic = findCharacteristicInQuery(characteristic);
			// If nothing matching is found, the drill is skipped without an error and the view is
			// left unchanged.
			if (characteristic == null) {return;} // Very unlikely (some sync problem?) - We could throw an exception
			axis = characteristic.getAxis().getAxisName(); // Update all the previous moved axis after finding a similar boObject
			odaAxis = cubeView.getAxes().get(ResultSetAxisOrdinals.getAxisOrdinal(axis));
			hierarchy = characteristic.getHierarchy();
			odaHierarchy = findAxisHierarchy(odaAxis, hierarchy.getName());
			if (odaHierarchy == null) {return;}// Very unlikely (some sync problem?) - We could throw an exception
		}

		// Prepare member path for QV api
		IQvCharacteristicMember drillMember = getDrillMember(characteristic, drill.getDrillPathMembers());
		// Stays null when the drill path holds no member of this characteristic. The drill then
		// applies to the whole hierarchy rather than below one member.
		String drillMemberName = null;
		if (drillMember != null) {
			drillMemberName = drillMember.getName();
		}

		// NOTE: You can not simply use drill.getDrillLevel as a symmetric drill level,
		//	     the level is adjusted to the visible levels of the provider hierarchy
		MemberSet viewMemberSet = odaHierarchy.getViewMemberSet();
		// This is looked up on the axis found above, which may differ from the drill's original
		// axis. It can be null if no characteristic on that axis has this hierarchy name.
		IProviderHierarchy providerHierarchy = findProviderHierarchy(axis, hierarchy.getName());

		if (drill.getDrillState() == Hierarchy.DrillState.EXPANDED) {
			// Level 0 with a member means "expand this member". The target is the level just below
			// the member, moved to a visible level if needed.
			if (drillMember != null && drill.getDrillLevel() == 0) {
				// Means drill down everything under the member and make child visible
				int memberLevel = drillMember.getNode().getLevel().getLevelNumber();
				// For example, a member on level 2 asks for level 3. If levels 3 and 4 are hidden,
				// the result is 5.
				int drillLevel = calculateDrillLevel(axis, providerHierarchy, drillMemberName, 1 + memberLevel);
				// addDescendants takes a depth relative to the member, not an absolute level. With
				// the example above that depth is 5 - 2 = 3.
				viewMemberSet.addDescendants(drillMemberName, drillLevel - memberLevel, true);
			} else {
				// Means drill down all based on level
				int drillLevel = calculateDrillLevel(axis, providerHierarchy, drillMemberName, drill.getDrillLevel());
				if (drillMember != null) {
					viewMemberSet.addDescendantsAtLevel(drillMemberName, drillLevel, true);
				} else {
					viewMemberSet.addDescendantsAtLevel(drillLevel, true);
				}
			}
		} else if (drill.getDrillState() == Hierarchy.DrillState.COLLAPSED) {
			// Collapsing a member on a hidden level is not applied to the view. The stored drill
			// operation is removed instead.
			if (drillMember != null && isLevelVisible(axis, providerHierarchy, drillMember.getNode().getLevel().getLevelNumber()) == false) {
				/*
				 * The member is on a non-visible level: drop the drill operation
				 */
				removeDrillOperation(drill);
			} else {
				viewMemberSet.removeDescendants(drillMemberName, -1, true);
			}
			// The member's saved drill level is cleared on every collapse. Without this, a later
			// expand of the member would again start at least at the old level.
			if (providerHierarchy instanceof ProviderHierarchyLevelVisibilitySupport) {
				ProviderHierarchyLevelVisibilitySupport levelSupport = (ProviderHierarchyLevelVisibilitySupport) providerHierarchy;
				if (levelSupport.supportsLevelAndLeafVisibility()) {
					levelSupport.removeMemberDrillLevel(drillMemberName);
				}
			}
		}
	}

	/**
	 * Function searches the columns and rows axes of the query, in case drilling does not have everything fully defined,
	 * i.e., AxisHierarchy
	 *
	 * @param characteristic in order to find
	 * @return Characteristic Found Object, null otherwise
	 */
	private IQvCharacteristic findCharacteristicInQuery(IQvCharacteristic characteristic) {
		String hierarchyUniqueName = characteristic.getHierarchy().getName();
		IQueryView queryView = characteristic.getQueryView();
		List<IQvCharacteristic> characteristics = new ArrayList<IQvCharacteristic>();
		characteristics.addAll(queryView.getAxis(Axis.COLUMNS).getCharacteristics());
		characteristics.addAll(queryView.getAxis(Axis.ROWS).getCharacteristics());
		for (IQvCharacteristic c : characteristics) {
			if (isSameBaseCharacteristic(characteristic, c) && hierarchyUniqueName.equals(c.getHierarchy().getName())) {
				return c;
			}
		}

		return null;
	}

	/**
	 * Need to compare base characteristic, since hierarchy has direct relation with the characteristic object, however
	 * base characteristic are shared among clone characteristic
	 *
	 */
	private boolean isSameBaseCharacteristic(IQvCharacteristic c1, IQvCharacteristic c2) {
		// Clones share their parent's base characteristic, so both sides are reduced to the
		// parent's name before comparing.
		String baseUniqueName = c1.isClone() ? c1.getCloneParentCharacteristic().getName() : c1.getName();
		return c2.getName().equals(baseUniqueName) || (c2.isClone() && c2.getCloneParentCharacteristic().getName().equals(baseUniqueName));
	}

	/**
	 * If the hierarchy supports ProviderHierarchyLevelVisibilitySupport, moves the expand drill
	 * level to the next visible level of the hierarchy.
	 *
	 * - Saves the drilled level for the member, so the next drill of that member
	 *   starts at least at the stored level.
	 *
	 * @param axis
	 * @param hierarchy
	 * @param drillMemberName
	 * @param origDrillLevel
	 * @return the drill level to use
	 */
	private int calculateDrillLevel(Axis axis, IProviderHierarchy hierarchy, String drillMemberName, int origDrillLevel) {
		// If the hierarchy has no level visibility support, the requested level is returned
		// unchanged.
		int drillLevel = origDrillLevel;
		if (hierarchy instanceof ProviderHierarchyLevelVisibilitySupport) {
			ProviderHierarchyLevelVisibilitySupport levelSupport = ((ProviderHierarchyLevelVisibilitySupport) hierarchy);
			if (levelSupport.supportsLevelAndLeafVisibility()) {
				// The level never goes below a level saved earlier for this member.
				int savedDrillLevel = Math.max(drillLevel, levelSupport.getMemberDrillLevel(drillMemberName));
				// Skips hidden levels. For example, with 5 levels, a start at 2 and levels 2 and 3
				// hidden, the loop stops at 4.
				for (drillLevel = savedDrillLevel; drillLevel < hierarchy.getLevels().size() && isLevelVisible(axis, hierarchy, drillLevel) == false; drillLevel++) {
				}
				// If every level from the start upward is hidden, the loop ends at
				// getLevels().size(). The last index is used instead, so it stays a valid index
				// into getLevels().
				if (drillLevel == hierarchy.getLevels().size()) {
					// No visible level found, use the last level
					drillLevel--;
				}
				if (drillMemberName != null) {
					// The saved level is checked again after the visibility search, so a stored
					// level is never lowered. The level is stored only when it differs from the
					// requested one.
					drillLevel = java.lang.Math.max(drillLevel, levelSupport.getMemberDrillLevel(drillMemberName));
					if (drillLevel != origDrillLevel) {
						levelSupport.setMemberDrillLevel(drillMemberName, drillLevel);
					}
				}

				if (drillLevel != origDrillLevel) {
					LOGGER.debug("Increased drill level of [" + drillMemberName + "] from [" + origDrillLevel + "] to [" + drillLevel + "]");
				}
			}
		}

		return drillLevel;
	}

	private boolean isLevelVisible(Axis axis, IProviderHierarchy hierarchy, int levelNumber) {
		// levelNumber must be a valid index into getLevels(), which is why calculateDrillLevel
		// keeps the level below size().
		IProviderLevel level = hierarchy.getLevels().get(levelNumber);
		if (level instanceof IProviderLevelVisibilitySupport) {
			IProviderLevelVisibilitySupport levelSupport = (IProviderLevelVisibilitySupport) level;
			return levelSupport.isVisible();
		}

		// if level visibility is not supported, treat the level as visible.
		return true;

	}

	private IProviderHierarchy findProviderHierarchy(Axis axis, String uniqueName) {
		IProviderHierarchy hierarchy = null;
		List<IProviderQvCharacteristic> qvCharacteristics = this.queryProducer.getAxis(axis).getCharacteristics();
		for (IProviderQvCharacteristic qvCharacteristic : qvCharacteristics) {
			// Every provider characteristic on the axis is cast to IProviderHierarchySupport, so
			// each one must implement it.
			IProviderHierarchySupport hierarchySupport = (IProviderHierarchySupport) qvCharacteristic;
			if (hierarchySupport.getHierarchy().getName().equals(uniqueName)) {
				hierarchy = hierarchySupport.getHierarchy();
				break;
			}
		}
		// Returns null if no characteristic on the axis has a hierarchy with this name.
		return hierarchy;
	}

	private AxisHierarchy findAxisHierarchy(com.torvevia.multidimensional.data.query.Axis axis, String uniqueName) {
		AxisHierarchy match = null;
		List<AxisHierarchy> axisHierarchies = axis.getAxisHierarchies();
		for (AxisHierarchy axisHierarchy : axisHierarchies) {
			if (axisHierarchy.getHierarchy().getUniqueName().equals(uniqueName)) {
				match = axisHierarchy;
				break;
			}
		}
		// The first hierarchy with a matching unique name wins. Returns null if none matches.
		return match;
	}

	/**
	 *
	 * NOTE: This function logs the path not supported in MDDS
	 *
	 * @param characteristic
	 * @param drillPath
	 * @return the drill member or null if none was found
	 */
	private IQvCharacteristicMember getDrillMember(IQvCharacteristic characteristic, IModifiableList<IQvCharacteristicMember> drillPath) {
		String discardedContext = "(";
		IQvCharacteristicMember drillMember = null;
		// If several path members share the base characteristic, the last one becomes the drill
		// member. Members of other characteristics are concatenated without separators and only
		// logged.
		for (IQvCharacteristicMember member : drillPath) {
			if (isSameBaseCharacteristic(member.getCharacteristic(), characteristic)) {
				drillMember = member;
			} else {
				// This is logged but will not be exported
				discardedContext += member.getName();
			}
		}
		discardedContext += ")";
		// This is logged on every call, even when nothing was discarded; the context then reads
		// "()".
		LOGGER.debug("Discarding asymmetric drill context [" + discardedContext + "] for a symmetric drill operation");
		return drillMember;
	}

}

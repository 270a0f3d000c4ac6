/*
 * Wraps one provider dimension, found in a cube outline, as an OdaDimension that owns exactly one
 * hierarchy. newInstance looks the dimension up by the given member's dimension name and
 * classifies it. The constructor then builds the single EssbaseHierarchyImpl and installs a
 * default member built from that same member. Names are asked of the provider on each call,
 * falling back to the name captured at construction. Callers add and remove transient hierarchies,
 * which are kept in a per-dimension map keyed by the unique name each hierarchy reports.
 */
package com.torvevia.multidimensional.data.metadata.essbase;

import com.torvevia.multidimensional.data.core.Property;
import com.torvevia.multidimensional.data.core.admin.interfaces.OdaConnection;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaCube;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaDimension;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaHierarchy;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaTransientHierarchy;
import com.torvevia.multidimensional.data.core.metadata.transienthierarchy.TransientHierarchyImpl;
import com.torvevia.multidimensional.data.internal.EssbaseMessages;
import com.torvevia.multidimensional.data.metadata.DimensionType;
import com.torvevia.multidimensional.data.util.EssbaseUniqueNameToolkit;
import com.essbase.api.base.EssException;
import com.essbase.api.metadata.IEssCubeOutline;
import com.essbase.api.metadata.IEssDimension;
import com.essbase.api.metadata.IEssMember;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class EssbaseDimensionImpl implements OdaDimension {
	// logger
	private final Logger logger = Logger.getLogger(EssbaseDimensionImpl.class);

	private static final EssbaseMessages messages = EssbaseMessages.getInstance();

	// instance variables
	private final OdaCube parent;

	/**
	 * Keyed by the unique name each transient hierarchy reports after creation, which need not be
	 * the string passed to addTransientHierarchy.
	 */
	private final Map<String, OdaTransientHierarchy> transientHierarchies;

	private final OdaConnection connection;

	/**
	 * Captured at construction: getCaption always returns it, and getName falls back to it only
	 * when the provider call fails.
	 */
	private String name;

	private DimensionType dimensionType;

	/**
	 * Holds exactly one entry once construction finishes; getDefaultHierarchy and getHierarchy
	 * both read index 0.
	 */
	private final List<OdaHierarchy> hierarchies;

	/**
	 * Provider dimension queried by getName on every call.
	 */
	IEssDimension dimension;

	/**
	 * Retrieves a <code>EssbaseDimensionImpl</code> for the specified dimension member.
	 * 
	 * @param connection
	 *            the connection relating to the dimension
	 * @param cube
	 *            the cube the dimension is on
	 * @param calculationManager
	 *            the calculation manager for this dimension
	 * @param member
	 *            the member to use to get information about the dimension
	 * @return a <code>EssbaseDimensionImpl</code> for the specified dimension member
	 * @throws EssException
	 *             thrown by provider API; processing for this error is delegated
	 */
	public static EssbaseDimensionImpl newInstance(final OdaConnection connection, final OdaCube cube,
			final EssbaseCalculationManager calculationManager, final IEssMember member, final IEssCubeOutline cubeOutline)
			throws EssException {
		// A local logger is needed because this static factory has no instance whose logger field
		// it could use.
		final Logger logger = Logger.getLogger(EssbaseDimensionImpl.class);
		final String dimName = member.getDimensionName();

		// The member supplies only the dimension name; the outline supplies the dimension object
		// from which the type and the hierarchy's generations are read.
		final IEssDimension dimension = cubeOutline.findDimension(dimName);

		final DimensionType dimensionType = getDimensionType(logger, dimName, dimension);
		return new EssbaseDimensionImpl(connection, cube, dimName, dimensionType, calculationManager, dimension, member,
				cubeOutline);
	}

	private EssbaseDimensionImpl(final OdaConnection connection, final OdaCube cube, final String dimName,
			final DimensionType dimType, final EssbaseCalculationManager calculationManager,
			final IEssDimension dimension, final IEssMember member, final IEssCubeOutline cubeOutline)
			throws EssException {
		parent = cube;
		name = dimName;
		this.dimension = dimension;
		dimensionType = dimType;

		// create the hiearchies on this dimension.
		// There will only be one, corresponding to this dimension.
		final List<OdaHierarchy> hierarchies = new ArrayList<OdaHierarchy>(1);
		// The hierarchy receives this dimension while it is still being constructed, so fields
		// assigned further down, such as hierarchies and transientHierarchies, are not yet set
		// while the hierarchy's constructor runs.
		final EssbaseHierarchyImpl hier = EssbaseHierarchyImpl.newInstance(connection, cube, this, calculationManager,
				dimName, dimension, member, cubeOutline);
		hierarchies.add(hier);

		// The given member becomes the default member, with the dimension name in square brackets
		// as its unique name. For example, dimension "Year" gives "[Year]". Alias, generation
		// number and child count are copied from the provider member.
		final EssbaseMemberImpl hierDefaultMem = new EssbaseMemberImpl(member, hier, dimName, '[' + dimName + ']', member
				.getAlias(null), member.getGenerationNumber(), member.getChildCount(), dimension);
		// Must be done before anyone calls getDefaultMember on the hierarchy, which throws while
		// no default member is set.
		hier.setDefaultMember(hierDefaultMem);

		this.hierarchies = hierarchies;

		transientHierarchies = new HashMap<String, OdaTransientHierarchy>();

		this.connection = connection;
		dimensionType = dimType;
	}

	/*
	 * calculate the dimensiontype by asking the provider API
	 */
	private static DimensionType getDimensionType(final Logger logger, final String dimName, final IEssDimension dimension) {
		// TIME maps to TIME, ACCOUNTS to MEASURE, ATTRIBUTE to ATTRIBUTE and ATTRIBUTE_CALC to
		// ATTRIBUTE_CALCULATIONS; every other category maps to OTHER.
		DimensionType dimensionType = DimensionType.OTHER;
		try {
			final IEssDimension.EEssDimensionCategory dimensionCategory = dimension.getCategory();
			if (dimensionCategory == IEssDimension.EEssDimensionCategory.TIME) {
				dimensionType = DimensionType.TIME;
			} else if (dimensionCategory == IEssDimension.EEssDimensionCategory.ACCOUNTS) {
				dimensionType = DimensionType.MEASURE;
			} else if (dimensionCategory == IEssDimension.EEssDimensionCategory.ATTRIBUTE) {
				dimensionType = DimensionType.ATTRIBUTE;
			} else if (dimensionCategory == IEssDimension.EEssDimensionCategory.ATTRIBUTE_CALC) {
				dimensionType = DimensionType.ATTRIBUTE_CALCULATIONS;
			} else {
				dimensionType = DimensionType.OTHER;
			}
		} catch (final EssException e) {
			// A provider failure is logged and not rethrown, so the dimension is still built and
			// is classified as OTHER.
			logger.error("An error occurred in the provider API when determining the type of dimension [" + dimName
					+ "]", e);
			dimensionType = DimensionType.OTHER;
		}

		return dimensionType;
	}

	public String getCaption() {
		return name;
	}

	public OdaCube getCube() {
		return parent;
	}

	public OdaHierarchy getDefaultHierarchy() {
		// there will only be one
		return hierarchies.get(0);
	}

	public String getDescription() {
		return "";
	}

	public DimensionType getDimensionType() {
		return dimensionType;
	}

	public List<OdaHierarchy> getHierarchies() {
		return Collections.unmodifiableList(hierarchies);
	}

	/**
	 * Only the dimension's own unique name matches, because the single hierarchy shares the
	 * dimension's name. Any other string, including null, leads to IllegalArgumentException rather
	 * than a null return.
	 */
	public OdaHierarchy getHierarchy(final String uniqueName) {
		OdaHierarchy hierarchy = null;
		if (this.getUniqueName().equals(uniqueName)) {
			hierarchy = hierarchies.get(0);
		}
		if (hierarchy == null) {
			throw new IllegalArgumentException(messages.getStringWithErrorCode("EssbaseDimension.getHierarchy.error",
					new Object[] { uniqueName, getUniqueName() }));
		}
		return hierarchy;
	}

	/**
	 * Asks the provider on every call, so a renamed dimension is reflected here; if the provider
	 * fails, the error is logged and the construction-time name is returned.
	 */
	public String getName() {
		try {
			return dimension.getName();
		} catch (final EssException e) {
			logger.error("An error occurred in the provider API when determining the name of dimension .", e);
			return name;
		}
	}

	public List<Property> getProperties() {
		return Collections.emptyList();
	}

	public Property getProperty(final String propertyName) {
		return null;
	}

	/**
	 * Derived from getName on every call, so it follows the provider's current name rather than
	 * the stored field.
	 */
	public String getUniqueName() {
		return EssbaseUniqueNameToolkit.createUniqueName(getName());
	}

	/**
	 * Returns null when no entry exists under exactly this key, logging the miss at info level.
	 */
	public OdaTransientHierarchy getTransientHierarchy(final String uniqueName) {
		final OdaTransientHierarchy hierarchy = transientHierarchies.get(uniqueName);
		if (hierarchy == null) {
			logger.info("Could not find Transient Hierarchy " + uniqueName + " in dimension " + getUniqueName());
		}
		return hierarchy;
	}

	public OdaTransientHierarchy addTransientHierarchy(final String uniqueName) {
		// If the factory returns null, the map is left unchanged and null is returned. A hierarchy
		// whose unique name is already present replaces the earlier entry.
		final OdaTransientHierarchy hierarchy = TransientHierarchyImpl.getInstance(uniqueName, connection, this);
		if (hierarchy != null) {
			transientHierarchies.put(hierarchy.getUniqueName(), hierarchy);
		}
		return hierarchy;
	}

	/**
	 * Returns true only if an entry was stored under exactly this key.
	 */
	public boolean removeTransientHierarchy(final String uniqueName) {
		final OdaTransientHierarchy hierarchy = transientHierarchies.remove(uniqueName);
		return hierarchy != null;
	}

	public List<OdaTransientHierarchy> getTransientHierarchies() {
		// Returns a snapshot, so later adds and removes do not show in it; its order follows
		// HashMap iteration, not insertion order.
		return Collections.unmodifiableList(new ArrayList<OdaTransientHierarchy>(transientHierarchies.values()));
	}
}

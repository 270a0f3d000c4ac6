/*
 * Exposes one provider dimension as an OdaHierarchy whose levels are the dimension's generations,
 * read once at construction. Members are resolved from unique names by checking this hierarchy's
 * calculation manager first and the cube outline second, and are wrapped as CalculatedMember or
 * EssbaseMemberImpl. Member attributes are read lazily, once, from the properties of the
 * dimension's root member. The owning dimension must call setDefaultMember after construction,
 * because getDefaultMember throws until then. Calculation changes reach registered
 * HierarchyListeners through calculationAdded and calculationRemoved, and equality and hashing
 * rest on the unique name.
 */
package com.torvevia.multidimensional.data.metadata.essbase;

import com.torvevia.multidimensional.data.core.InvalidXMLException;
import com.torvevia.multidimensional.data.core.MalformedXMLException;
import com.torvevia.multidimensional.data.core.Property;
import com.torvevia.multidimensional.data.core.admin.interfaces.OdaConnection;
import com.torvevia.multidimensional.data.core.listeners.HierarchyListener;
import com.torvevia.multidimensional.data.core.listeners.Listener;
import com.torvevia.multidimensional.data.core.listeners.Listeners;
import com.torvevia.multidimensional.data.core.metadata.CalculatedMember;
import com.torvevia.multidimensional.data.core.metadata.HierarchyCalculationManager;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaCalculation;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaCube;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaDimension;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaHierarchy;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaLevel;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaMember;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaMemberAttribute;
import com.torvevia.multidimensional.data.core.query.interactive.MemberSetFactory;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaMemberSet;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaScalarExpression;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaSetExpression;
import com.torvevia.multidimensional.data.core.query.interactive.serialisation.MemberSetDeserialiser;
import com.torvevia.multidimensional.data.internal.EssbaseMessages;
import com.torvevia.multidimensional.data.metadata.CalculationDependencyException;
import com.torvevia.multidimensional.data.metadata.Member;
import com.torvevia.multidimensional.data.query.CreateSet;
import com.torvevia.multidimensional.data.query.InvalidExpressionException;
import com.torvevia.multidimensional.data.util.EssbaseUniqueNameToolkit;
import com.essbase.api.base.EssException;
import com.essbase.api.base.IEssIterator;
import com.essbase.api.base.IEssValueAny;
import com.essbase.api.metadata.IEssCubeOutline;
import com.essbase.api.metadata.IEssDimension;
import com.essbase.api.metadata.IEssGeneration;
import com.essbase.api.metadata.IEssMember;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class EssbaseHierarchyImpl implements OdaHierarchy {
	private static Logger logger = Logger.getLogger(EssbaseHierarchyImpl.class);

	private static final EssbaseMessages messages = EssbaseMessages.getInstance();

	private final IEssCubeOutline cubeOutline;

	private final IEssDimension essbaseDimension;

	/**
	 * Fixed at construction; getName returns it, and getUniqueName, equals and hashCode all derive
	 * from it.
	 */
	private final String name;

	/**
	 * One level per generation, in the provider iterator's order; built once in the constructor.
	 */
	private List<OdaLevel> levels;

	// parent
	private OdaDimension parent;

	/**
	 * Stays null until the owning dimension calls setDefaultMember.
	 */
	private EssbaseMemberImpl defaultMember;

	private final OdaConnection connection;

	/**
	 * Per-hierarchy manager obtained from the shared EssbaseCalculationManager. It holds the
	 * calculated members that are resolved before the outline.
	 */
	private final HierarchyCalculationManager calculationManager;

	/**
	 * Null until the first call to fetchMemberAttributes fills it.
	 */
	private Map<String, OdaMemberAttribute> memberAttributes;

	private final Listeners listeners = new Listeners();

	/**
	 * Retrieves a <code>EssbaseHierarchyImpl</code> for the specified hierarchy name.
	 * 
	 * @param connection
	 *            the connection relating to the hierarchy
	 * @param cube
	 *            the cube the hierarchy is on
	 * @param essDimImpl
	 *            the dimension the hierarchy is on
	 * @param calculationManager
	 *            the calculation manager for the hierarchy
	 * @param hierarchyName
	 *            the hierarchy name
	 * @return a <code>EssbaseHierarchyImpl</code> for the specified hierarchy name
	 */
	public static EssbaseHierarchyImpl newInstance(final OdaConnection connection, final OdaCube cube,
			final EssbaseDimensionImpl essDimImpl, final EssbaseCalculationManager calculationManager,
			final String hierarchyName, final IEssDimension dimension, final IEssMember member,
			final IEssCubeOutline cubeOutline) {
		return new EssbaseHierarchyImpl(connection, essDimImpl, hierarchyName, cubeOutline, dimension, calculationManager);

	}

	/**
	 * Creates a <code>EssbaseHierarchyImpl</code>.
	 * 
	 * @param connection
	 *            the connection relating to the hierarchy
	 * @param dimension
	 *            the dimension the hierarchy is on
	 * @param name
	 *            the hierarchy name
	 * @param cubeOutline
	 *            the cube outline, contains metadata for the current cube
	 * @param essbaseDimension
	 *            derived from the selected member, represents the dimension for this hierarchy
	 * @param calcManager
	 *            the calculation manager for the hierarchy
	 */
	private EssbaseHierarchyImpl(final OdaConnection connection, final EssbaseDimensionImpl dimension, final String name,
			final IEssCubeOutline cubeOutline, final IEssDimension essbaseDimension,
			final EssbaseCalculationManager calcManager) {
		this.connection = connection;
		parent = dimension;
		this.cubeOutline = cubeOutline;
		this.essbaseDimension = essbaseDimension;
		defaultMember = null;
		// name and essbaseDimension are assigned before the levels are built, because
		// getDimensionLevels calls getName for its log messages. The calculation manager is
		// obtained last, after the levels exist.
		this.name = name;

		// add the levels of members
		levels = getDimensionLevels(connection, name, essbaseDimension);

		// update the calculation manager with the hierarchy's calculations
		calculationManager = calcManager.getHierarchyCalculationManger(this);
	}

	/**
	 * Gets all of the levels within the current hierarchy. In the provider API these correspond to generations.
	 * 
	 * @param connection
	 *            the connection relating to the hierarchy
	 * @param hierarchyName
	 *            the hierarchy name, used in error messages
	 * @param dimension
	 *            the dimension whose generations are read
	 * @return a list of levels, one per generation of the dimension
	 */
	private List<OdaLevel> getDimensionLevels(final OdaConnection connection, final String hierarchyName,
			final IEssDimension dimension) {
		List<OdaLevel> levels = null;
		try {
			final IEssIterator generationIter = dimension.getGenerations();
			// The count drives the loop; a dimension with zero generations yields an empty list,
			// and getLevel(int) then fails for every index.
			final int numGenerations = generationIter.getCount();
			levels = new ArrayList<OdaLevel>(numGenerations);
			for (int j = 0; j < numGenerations; j++) {
				final IEssGeneration generation = (IEssGeneration) generationIter.getAt(j);
				// A level's number comes from generation.getNumber(), not from the loop index j.
				// List position 0 holds whichever generation the provider iterator returns first.
				final EssbaseLevelImpl level = EssbaseLevelImpl.getInstance(connection, this, generation.getNumber(),
						generation.getName());
				levels.add(level);

				logger.info("Added level [" + level.getUniqueName() + "] in hierarchy [" + getName() + "]");
			}
		} catch (final EssException e) {
			final String errorMessage = "Exception in the provider API when getting levels for hierarchy [" + hierarchyName
					+ "]";
			// A provider failure becomes an unchecked RuntimeException, so construction, and with
			// it newInstance, fails rather than producing a hierarchy without levels.
			logger.error(errorMessage, e);
			throw new RuntimeException(messages.getStringWithErrorCode("EssbaseHierarchy.getLevels.error", new Object[] {
					hierarchyName, e.getMessage() }));
		}

		return levels;
	}

	/**
	 * Package-private; EssbaseDimensionImpl calls it right after creating the hierarchy.
	 */
	void setDefaultMember(final EssbaseMemberImpl mem) {
		defaultMember = mem;
	}

	public OdaMemberSet createMemberSet(final CreateSet state) {
		// Each factory method binds the resulting set to this hierarchy and its connection.
		return MemberSetFactory.createMemberSet(state, connection, this);
	}

	public OdaMemberSet createMemberSet(final String xml) throws MalformedXMLException, InvalidXMLException {
		return MemberSetDeserialiser.getInstance(connection, this).deserialise(xml);
	}

	public OdaMemberSet createMemberSetFromExpression(final OdaSetExpression expression) {
		return MemberSetFactory.createMemberSetFromExpression(connection, this, expression);
	}

	public OdaCalculation addCalculation(final OdaScalarExpression expression, final Member parent, final Member sibling)
			throws InvalidExpressionException {
		logger.debug("Hierarchy [" + name + "]: creating calculation");
		// The manager receives this hierarchy together with the parent and sibling, which place
		// the new calculated member.
		return calculationManager.addCalculation(expression, this, parent, sibling);
	}

	public void addCalculation(final OdaCalculation calculation) {
		calculationManager.addCalculation(calculation);
	}

	public void removeCalculation(final String uniqueName) throws CalculationDependencyException {
		// getCalculation throws IllegalArgumentException for an unknown name before the manager is
		// reached. The manager may then refuse removal with CalculationDependencyException, which
		// forceRemoveCalculation does not declare.
		calculationManager.removeCalculation(getCalculation(uniqueName));
	}

	public void forceRemoveCalculation(final String uniqueName) {
		calculationManager.forceRemoveCalculation(getCalculation(uniqueName));
	}

	public OdaCalculation getCalculation(final String uniqueName) {
		final OdaCalculation calc = calculationManager.getCalculation(uniqueName);
		// A null from the manager becomes an exception here; hasMember is the non-throwing test.
		if (calc == null) {
			logger.error("Hierarchy [" + name + "] does not contain a calculation specification matching [" + uniqueName + "]");
			throw new IllegalArgumentException(messages.getStringWithErrorCode("EssbaseHierarchy.missingCalculation.error",
					new Object[] { uniqueName, name }));
		}

		return calc;
	}

	public List<OdaCalculation> getCalculations() {
		return calculationManager.getCalculations();
	}

	public String getCaption() {
		return getName();
	}

	public OdaMember getDefaultMember() {
		if (defaultMember == null) {
			// Reached only when setDefaultMember has not yet been called.
			throw new RuntimeException("Oh, this wasn't expected!");
		}
		return defaultMember;
	}

	public String getDescription() {
		return "";
	}

	public OdaDimension getDimension() {
		return parent;
	}

	public OdaLevel getLevel(final int levelIndex) {
		// Uses List.get, so an index outside 0 to levels.size()-1 throws
		// IndexOutOfBoundsException.
		return levels.get(levelIndex);
	}

	public OdaLevel getLevel(final String uniqueName) {
		OdaLevel level = null;
		final Iterator<OdaLevel> iter = levels.iterator();
		while (iter.hasNext()) {
			OdaLevel currentLevel = iter.next();
			// Matches either the plain name or the unique name; the first level in list order that
			// matches wins.
			if (currentLevel.getName().equals(uniqueName) || currentLevel.getUniqueName().equals(uniqueName)) {
				level = currentLevel;
				break;
			}
		}

		if (level == null) {
			logger.error("Cannot find Level with name " + uniqueName + " in Hierarchy [" + name + "]");
			throw new IllegalArgumentException(messages.getStringWithErrorCode("EssbaseHierarchy.levelNotFound.error",
					new Object[] { uniqueName, name }));
		}

		return level;
	}

	public List<OdaLevel> getLevels() {
		return Collections.unmodifiableList(levels);
	}

	/**
	 * Calculated members are checked first. An outline member is looked up from its unique name as
	 * getMember does, and any provider error is treated as "not present".
	 */
	public boolean hasMember(final String uniqueName) {

		// Because calculations are checked first, a calculated member shadows an outline member
		// with the same unique name, here and in getMember.
		boolean memberExists = calculationManager.getCalculation(uniqueName) != null;

		if (!memberExists) {
			try {
				memberExists = EssbaseUniqueNameToolkit.getNativeMember(cubeOutline, uniqueName) != null;
			} catch (final EssException ex) {
				// A provider error counts as absent, so this method never throws for a provider
				// failure.
				memberExists = false;
			}
		}

		return (memberExists);
	}

	public OdaMember getMember(final String uniqueName) {
		// given the unique name, the member is either looked up in the calculationManager or
		// retrieved from the cube outline
		logger.info("Retrieving member " + uniqueName + " from hierarchy [" + getUniqueName() + "]...");
		final OdaMember odaMember;

		final OdaCalculation calc = calculationManager.getCalculation(uniqueName);
		if (calc != null) {
			// The calculation's own parent unique name places the wrapped member in the tree.
			odaMember = new CalculatedMember(this, calc, calc.getParentUniqueName());
		} else {

			IEssMember nativeMember = null;
			try {
				nativeMember = EssbaseUniqueNameToolkit.getNativeMember(cubeOutline, uniqueName);
				// A null result and a provider exception below both become the same
				// IllegalArgumentException, so callers cannot tell the two apart.
				if (nativeMember == null) {
					logger.error("Member " + uniqueName + " not found");
					throw new IllegalArgumentException(messages.getStringWithErrorCode("EssbaseHierarchy.memberNotFound.error",
							new Object[] { uniqueName }));
				}

				// The unique name is kept exactly as passed in, while the short name, alias,
				// generation and child count come from the provider member.
				odaMember = new EssbaseMemberImpl(nativeMember, this, nativeMember.getName(), uniqueName, nativeMember
						.getAlias(null), nativeMember.getGenerationNumber(), nativeMember.getChildCount(), essbaseDimension);
			} catch (final EssException e) {
				logger.error("Member " + uniqueName + " not found", e);
				throw new IllegalArgumentException(messages.getStringWithErrorCode("EssbaseHierarchy.memberNotFound.error",
						new Object[] { uniqueName }));
			}
		}

		logger.info("Successfully retrieved member " + uniqueName + " from hierarchy [" + getUniqueName() + "]");
		return odaMember;
	}

	public List<OdaMemberAttribute> getMemberAttributes() {
		fetchMemberAttributes();
		// Returns a new list on each call, so changes to it do not touch the cached map.
		return new ArrayList<OdaMemberAttribute>(new ArrayList<OdaMemberAttribute>(memberAttributes.values()));
	}

	/**
	 * Lazily loads the member properties available on the dimension root member.
	 */
	private void fetchMemberAttributes() {
		// The map is assigned before any provider call. After a failure it is therefore non-null,
		// and later calls do not retry but see only what was loaded before the error.
		if (memberAttributes == null) {
			memberAttributes = new HashMap<String, OdaMemberAttribute>();
			try {
				// The available attributes come only from the property names of the dimension's
				// root member.
				IEssMember defaultMember = essbaseDimension.getDimensionRootMember();
				String[] memberPropertyNames = defaultMember.getPropertyNames();

				logger.debug("Discovered [" + memberPropertyNames.length + "] possible member properties on hierarchy ["
						+ getUniqueName() + "]");
				for (int i = 0; i < memberPropertyNames.length; i++) {
					String curPropertyName = memberPropertyNames[i];

					IEssValueAny.EEssDataType dataType = null;
					try {
						// A property whose data type cannot be read is logged and skipped, and the
						// loop carries on with the rest.
						dataType = defaultMember.getPropertyDataType(curPropertyName);
					} catch (EssException e) {
						logger.warn("Failed to retrieve value for property [" + curPropertyName + "]: " + e.getMessage());
					}

					if (dataType != null) {
						final String uniqueName = createPropertyUniqueName(memberPropertyNames[i]);
						OdaMemberAttribute prop = null;
						// get the unique property name
						logger.debug("Created prop name [" + uniqueName + "] for member [" + getUniqueName() + "]");
						// If an entry already exists under this unique name, it is kept and not
						// replaced.
						if (memberAttributes.containsKey(uniqueName)) {
							prop = memberAttributes.get(uniqueName);
						} else {
							prop = new EssbaseMemberAttribute(curPropertyName, dataType.intValue(), uniqueName);
							memberAttributes.put(prop.getName(), prop);
						}
					}
				}

			} catch (final EssException e) {
				final String errorMessage = "Failed to retrieve member properties for hierarchy [" + name + "]";
				logger.error(errorMessage, e);
				// The failure reaches callers of getMemberAttributes or getMemberProperty as an
				// unchecked RuntimeException.
				throw new RuntimeException(messages.getStringWithErrorCode("EssbaseHierarchy.findMember.error", new Object[] {
						getUniqueName(), e.getMessage() }));
			}

			logger.debug("Actually loaded [" + memberAttributes.size() + "] member properties on hierarchy ["
					+ getUniqueName() + "]");
		}
	}

	/**
	 * Generates a unique ID for a property to define it uniquely within this hierarchy.
	 * 
	 * @param name
	 *            the member property name
	 */
	private String createPropertyUniqueName(final String name) {
		// For a hierarchy unique name U and property Color, the result is U.[Color].
		return getUniqueName() + ".[" + name + "]";
	}

	public OdaMemberAttribute getMemberProperty(final String uniqueName) {
		fetchMemberAttributes();
		// Returns null for any name not among the loaded attributes.
		return memberAttributes.get(uniqueName);
	}

	public String getName() {
		try {
			// The provider result does not change what is returned: this method always returns the
			// construction-time name, and a provider failure is only logged.
			essbaseDimension.getName();
		} catch (final EssException e) {
			logger.error("An error occurred in the provider API when determining the name of dimension.", e);
		}
		return this.name;
	}

	public List<Property> getProperties() {
		return Collections.emptyList();
	}

	public Property getProperty(final String propertyName) {
		return null;
	}

	public String getUniqueName() {
		return EssbaseUniqueNameToolkit.createUniqueName(getName());
	}

	/**
	 * Calculated members that are given no other parent are stored under the hierarchy itself.
	 */
	public String getDefaultCalculationParent() {
		// ESSBASE specific: this is the location where we store the uncategorized
		// calculated members
		return getUniqueName();

	}

	public boolean addListener(final HierarchyListener listener) {
		return listeners.addListener(listener);
	}

	public boolean removeListener(final HierarchyListener listener) {
		return listeners.removeListener(listener);
	}

	public String toString() {
		return getUniqueName();
	}

	/**
	 * Two hierarchies are equal when their unique names match, consistent with hashCode, since
	 * both derive from the fixed name.
	 */
	public boolean equals(final Object object) {
		return (object != null && object instanceof EssbaseHierarchyImpl && getUniqueName().equals(
				((EssbaseHierarchyImpl) object).getUniqueName()));
	}

	public int hashCode() {
		return getUniqueName().hashCode();
	}

	public void calculationAdded(final String uniqueName) {
		// Listeners are notified in turn on the caller's thread; each is cast to
		// HierarchyListener, and an exception from one stops notification of the rest.
		final Iterator<Listener> iter = listeners.iterator();
		while (iter.hasNext()) {
			HierarchyListener listener = (HierarchyListener) iter.next();
			listener.calculationAdded(uniqueName);
		}
	}

	public void calculationRemoved(final String uniqueName) {
		final Iterator<Listener> iter = listeners.iterator();
		while (iter.hasNext()) {
			HierarchyListener listener = (HierarchyListener) iter.next();
			listener.calculationRemoved(uniqueName);
		}
	}

	/**
	 * Fixed answer: calculations are never reported at the top level, since
	 * getDefaultCalculationParent places them under the hierarchy.
	 */
	public boolean hasCalculationsAtTopLevel() {
		return false;
	}

	public OdaMemberAttribute getMemberAttribute(final String uniqueName) {
		return null;
	}

	public HierarchyCalculationManager getCalculationManager() {
		return calculationManager;
	}

	public Set<String> getFakeMembers() {
		return null;
	}
}

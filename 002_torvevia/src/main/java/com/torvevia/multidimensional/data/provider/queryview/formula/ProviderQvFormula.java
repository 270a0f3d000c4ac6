package com.torvevia.multidimensional.data.provider.queryview.formula;

import com.torvevia.multidimensional.data.internal.LogUtil;
import com.torvevia.multidimensional.data.metadata.CalculationType;
import com.torvevia.multidimensional.data.metadata.Hierarchy;
import com.torvevia.multidimensional.data.provider.internal.ProviderMessages;
import com.torvevia.multidimensional.data.provider.queryview.formula.mdxtranslator.CustomeFormulaOperatorConstants;
import com.torvevia.multidimensional.data.provider.queryview.formula.mdxtranslator.MdxTranslator;
import com.torvevia.multidimensional.data.provider.queryview.formula.mdxtranslator.MdxValidator;
import com.torvevia.multidimensional.data.provider.queryview.synchronization.formulas.FormulaSynchronizer;
import com.torvevia.multidimensional.data.provider.selector.odaaccessors.OdaCalculationUniqueNameAccess;
import com.torvevia.multidimensional.data.provider.selector.odaaccessors.OdaHierarchyAccess;
import com.torvevia.multidimensional.data.provider.selector.odaaccessors.OdaMemberAccess;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormula;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaElement;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaOperator;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaParentMemberSupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaPreviousMemberSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderLevel;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNode;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNodeType;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Represents a new formula in the query view. It has the structure of a tree and is also referred to as parametric formula. It is used in measures and characteristic
 * formulas.
 */
public class ProviderQvFormula implements IProviderQvFormula, IProviderQvFormulaParentMemberSupport, OdaHierarchyAccess, OdaCalculationUniqueNameAccess,
		IProviderNode, IProviderQvFormulaPreviousMemberSupport, IFilterableFormula {

	private static final Logger logger = Logger.getLogger(ProviderQvFormula.class);

	private static final ProviderMessages messages = ProviderMessages.getInstance();

	/**
	 * The name of the formula
	 */
	private String name;

	/**
	 * The description of the formula.
	 */
	private String description;

	/**
	 * The related characteristic
	 */
	private final IProviderCharacteristic characteristic;

	/**
	 * The topmost node of the formula tree
	 */
	private IProviderQvFormulaElement rootElement;

	/**
	 * The calculation ODA {@link Hierarchy}.
	 */
	private final Hierarchy odaHierarchy;

	/**
	 * The value type of the formula.
	 */
	private ValueType valueType;

	/**
	 * The parent member related to this formula
	 */
	private IProviderInfoObjectMember parentMember;

	/**
	 * The previous member related to this formula
	 */
	private IProviderInfoObjectMember previousMember;

	/**
	 * The previous member related to this formula, kept while the anchor member of the formula is deselected.
	 */
	private IProviderInfoObjectMember hiddenPreviousMember;

	/**
	 * The {@link CharacteristicFormulaValidator} used for this formula.
	 */
	private final CharacteristicFormulaValidator formulaValidator;

	/**
	 * The synchronizer responsible for this formula.
	 */
	private final FormulaSynchronizer formulaSynchronizer;

	/**
	 * indicates whether the user intents to use the formula in query
	 */
	private boolean isSelected;

	/**
	 * C'tor
	 * 
	 * @param characteristic
	 *            the related characteristic
	 * @param odaHierarchy
	 *            the calculation hierarchy
	 * @param formulaSynchronizer
	 *            synchronizer responsible for this formula.
	 */
	protected ProviderQvFormula(IProviderCharacteristic characteristic, Hierarchy odaHierarchy, FormulaSynchronizer formulaSynchronizer) {
		// The synchronizer is kept so that validation and unique-name lookup always read its
		// current unique name map rather than a snapshot taken here.
		this.characteristic = characteristic;
		this.odaHierarchy = odaHierarchy;
		// The validator is bound to this calculation hierarchy once, so every later isValid call
		// checks against the same hierarchy.
		this.formulaValidator = CharacteristicFormulaValidator.getInstance(odaHierarchy);
		this.formulaSynchronizer = formulaSynchronizer;
		// A new formula starts selected, so it takes part in the query until deselect is called.
		this.isSelected = true;
	}

	/**
	 * Simple instance creation
	 * 
	 * @param characteristic
	 *            the related characteristic
	 * @param odaHierarchy
	 *            the calculation hierarchy
	 * @param formulaSynchronizer
	 *            synchronizer responsible for this formula.
	 * @return a new formula
	 */
	static public ProviderQvFormula getInstance(IProviderCharacteristic characteristic, Hierarchy odaHierarchy, FormulaSynchronizer formulaSynchronizer) {
		return new ProviderQvFormula(characteristic, odaHierarchy, formulaSynchronizer);
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormula#createFormulaElement(QvFormula.FormulaElementType)
	 *      Creates a formula element of the specified formula element type, incapsulated in the interface {@link IProviderQvFormulaElement}. Enumeration
	 *      {@link QvFormula.FormulaElementType} enlists all element types; supported elements are operator, number, characteristicMember, characteristic,
	 *      transientHierarchy and object. If an element of unsupported type is demanded, an exception is thrown. The caller is in charge of adding the created
	 *      element to the element tree.
	 */
	public IProviderQvFormulaElement createFormulaElement(QvFormula.FormulaElementType type) {
		// Each call returns a fresh, unattached element; the caller must place it in the tree, for
		// example through setRootElement or an operator's operand list.
		if (type == QvFormula.FormulaElementType.OPERATOR) {
			return ProviderQvFormulaOperator.getInstance();
		} else if (type == QvFormula.FormulaElementType.NUMBER) {
			return ProviderQvFormulaConstant.getInstance();
		} else if (type == QvFormula.FormulaElementType.CHARACTERISTIC_MEMBER) {
			return ProviderQvFormulaCharacteristicMember.getInstance();
		} else if (type == QvFormula.FormulaElementType.CHARACTERISTIC) {
			return ProviderQvFormulaCharacteristic.getInstance();
		} else if (type == QvFormula.FormulaElementType.TRANSIENT_HIERARCHY) {
			return ProviderQvFormulaTransientHierarchy.getInstance();
		} else if (type == QvFormula.FormulaElementType.OBJECT) {
			return ProviderQvFormulaObject.getInstance();
		} else {
			// Any other element type is logged and rejected, so an unsupported element never
			// reaches the tree through this factory.
			logger.error("Invalid formula element type: " + type.getName());
			throw new UnsupportedOperationException(messages.getStringWithErrorCode("ProviderQvFormula.invalidElementType", new Object[] { type.getName() }));
		}
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormula#getRootElement()
	 */
	public IProviderQvFormulaElement getRootElement() {
		return rootElement;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormula#getValueType()
	 */
	public ValueType getValueType() {
		return valueType;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormula#isValid()
	 */
	public boolean isValid() {

		// The validator is built on each call from the synchronizer's current map, so names
		// synchronized since the last call are taken into account.
		MdxValidator mdxValidator = MdxValidator.getInstance(this.formulaSynchronizer.getUniqueNameMap());
		MdxTranslator mdxTranslator = MdxTranslator.getInstance(mdxValidator);
		String mdx;

		try {
			// A null or unsupported root makes translation fail; those failures are reported as
			// invalid instead of being thrown to the caller.
			mdx = mdxTranslator.translateToMdx(rootElement);
		}
		catch (UnsupportedOperationException e) {
			// This reads rootElement again, so it assumes the root is non-null whenever the
			// translator throws this exception.
			logger.info(LogUtil.makeWarning(rootElement.getType().toString() + " is not supported."));
			return false;
		}
		catch (IllegalArgumentException e) {
			return false;
		}

		// This check comes after translation, so a tree that cannot be translated is reported
		// invalid even when it has unsynchronized operands.
		if (mdxTranslator.hasUnsynchronizedFormulaAsOperand(rootElement)) {
			// The calculation contains an unsynchronized calculation operand, so no validation can be made.
			return true;
		}

		// A CUSTOMGROUP root operator is validated as a custom group calculation.
		CalculationType type = (rootElement instanceof IProviderQvFormulaOperator && ((IProviderQvFormulaOperator)rootElement).getOperator().getName().equals(
				CustomeFormulaOperatorConstants.CUSTOMGROUP)) ? CalculationType.CUSTOM_GROUP_CALC : CalculationType.REGULAR_CALC;

		// The formula is valid only if the generated MDX passes the hierarchy validator for the
		// chosen calculation type.
		return formulaValidator.isValid(mdx, type);
	}

	/**
	 * Not supported.
	 * 
	 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormula#refresh()
	 */
	public boolean refresh() {
		return false;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormula#setName(java.lang.String)
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormula#setRootElement(com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaElement)
	 */
	public void setRootElement(IProviderQvFormulaElement element) {
		this.rootElement = element;
		// This dereferences the new root, so a null element throws here after the field has
		// already been assigned.
		if (QvFormula.FormulaElementType.OPERATOR.equals(this.rootElement.getType())) {
			QvFormula.FormulaOperator rootOperator = ((IProviderQvFormulaOperator)this.rootElement).getOperator();
			// Percentage functions are always of value type ValueType.PERCENT
			if (isPercentageOperator(rootOperator)) {
				setValueType(ValueType.PERCENT);
				return;
			}
		}
		// Any root other than a percentage operator clears an earlier value type, so replacing a
		// percentage root does not leave PERCENT behind.
		setValueType(null);
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormula#setText(java.lang.String)
	 */
	public void setText(String description) {
		this.description = description;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormula#setValueType(com.sap.ip.bi.base.application.base.ValueType)
	 */
	public void setValueType(ValueType valueType) {
		this.valueType = valueType;
	}

	/**
	 * Not supported.
	 * 
	 * @see com.sap.ip.bi.bics.dataaccess.base.IAlternativeNamable#getAlternativeName()
	 */
	public String getAlternativeName() {
		return null;
	}

	public String getName() {
		return this.name;
	}

	public String getText() {
		// The text of the first transient hierarchy operand of a root operator takes priority over
		// the description set through setText.
		IProviderQvFormulaElement rootElement = getRootElement();
		if (rootElement != null && rootElement instanceof ProviderQvFormulaOperator) {
			ProviderQvFormulaOperator operator = ((ProviderQvFormulaOperator)rootElement);
			for (IProviderQvFormulaElement operand : operator.getOperands()) {
				if (QvFormula.FormulaElementType.TRANSIENT_HIERARCHY.equals(operand.getType())) {
					return ((ProviderQvFormulaTransientHierarchy)operand).getTransientHierarchy().getText();
				}
			}
		}
		// The description is used when the root is not an operator or has no transient hierarchy
		// operand, and may be null.
		return description;
	}

	/**
	 * Not supported.
	 * 
	 * @see com.sap.ip.bi.bics.dataaccess.base.IAlternativeNamable#hasAlternativeName()
	 */
	public boolean hasAlternativeName() {
		return false;
	}

	/**
	 * Not supported, so {@link UnsupportedOperationException} is thrown.
	 * 
	 * @see com.sap.ip.bi.bics.dataaccess.provider.selector.INonFormulaMember#getDate()
	 */
	public Date getDate() {
		logger.error("Function getDate is not supported.");
		throw new UnsupportedOperationException(messages.getStringWithErrorCode("ProviderQvFormula.unsupportedGetDate", new Object[0]));
	}

	/**
	 * Not supported, so {@link UnsupportedOperationException} is thrown.
	 * 
	 * @see com.sap.ip.bi.bics.dataaccess.provider.selector.INonFormulaMember#getDouble()
	 */
	public double getDouble() {
		logger.error("Function getDouble is not supported.");
		throw new UnsupportedOperationException(messages.getStringWithErrorCode("ProviderQvFormula.unsupportedGetDouble", new Object[0]));
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember#getInfoObject()
	 */
	public IProviderInfoObject getInfoObject() {
		return characteristic;
	}

	/**
	 * Not supported, so {@link UnsupportedOperationException} is thrown.
	 * 
	 * @see com.sap.ip.bi.bics.dataaccess.provider.selector.INonFormulaMember#getInt()
	 */
	public int getInt() {
		logger.error("Function getInt is not supported.");
		throw new UnsupportedOperationException(messages.getStringWithErrorCode("ProviderQvFormula.unsupportedGetInt", new Object[0]));
	}

	/**
	 * Not supported, so {@link UnsupportedOperationException} is thrown.
	 * 
	 * @see com.sap.ip.bi.bics.dataaccess.provider.selector.INonFormulaMember#getTimeSpan()
	 */
	public long getTimeSpan() {
		logger.error("Function getTimeSpan is not supported.");
		throw new UnsupportedOperationException(messages.getStringWithErrorCode("ProviderQvFormula.unsupportedGetTimeSpan", new Object[0]));
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember#getType()
	 */
	public MemberType getType() {
		return MemberType.FORMULA;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaParentMemberSupport#setParentMember(com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember)
	 */
	public void setParentMember(IProviderInfoObjectMember parent) {
		// The parent can be set once; calling again with a member of the same name is accepted and
		// changes nothing.
		if (this.parentMember == null) {
			// Can set only once
			if (isValidParentMember(parent)) {
				this.parentMember = parent;
			} else {
				// A rejected first parent leaves parentMember null, so a later call with a valid
				// parent can still succeed.
				throw new IllegalArgumentException(messages.getStringWithErrorCode("ProviderQvFormula.invalidParentMember", new Object[0]));
			}
		} else {
			// A null parent or a different name is treated as an attempt to change the parent and
			// is refused.
			if (parent == null || !this.parentMember.getName().equals(parent.getName())) {
				// The parent cannot be changed once it is set
				logger.info(LogUtil.makeWarning("setParent was called but a parent is already set. Unable to edit the parent of a formula"));
				throw new UnsupportedOperationException(messages.getStringWithErrorCode("ProviderQvFormula.editParentUnsupported", new Object[0]));
			}
		}
	}

	/**
	 * Verifies if parent is valid parent member for this formula. Will not accept calculation members as parent. Creating a calculation of a calculation member
	 * is currently not supported. In addition, will not accept leaf members as parents.
	 * 
	 * @param parent
	 * @return <code>true</code> if the parent is valid; <code>false</code> otherwise.
	 */
	protected boolean isValidParentMember(IProviderInfoObjectMember parent) {
		// A formula cannot be the parent of another formula, and this instance, being a formula,
		// also fails this test.
		if (parent instanceof IProviderQvFormula) {
			return false;
		}
		// A member with no children or a leaf node is rejected; a member that implements neither
		// interface passes.
		if ((parent instanceof OdaMemberAccess && !((OdaMemberAccess)parent).getOdaMember().hasChildren())
				|| (parent instanceof IProviderNode && ((IProviderNode)parent).isLeaf())) {
			return false;
		}
		return true;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaParentMemberSupport#getParentMember()
	 */
	public IProviderInfoObjectMember getParentMember() {
		return this.parentMember;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaPreviousMemberSupport#setPreviousMember(com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember)
	 */
	public void setPreviousMember(IProviderInfoObjectMember previousMember) {
		// Null is accepted here; setAnchorMemberSelected uses null to decide whether to restore
		// the hidden member.
		this.previousMember = previousMember;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaPreviousMemberSupport#getPreviousMember()
	 */
	public IProviderInfoObjectMember getPreviousMember() {
		return this.previousMember;
	}

	/**
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// This throws NullPointerException until setName has been called, and changing the name
		// later moves the object's hash bucket.
		return this.name.hashCode();
	}

	/**
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		// Equality is identity, so two formulas with the same name are equal only when they are
		// the same object.
		return (this == obj);
	}

	/**
	 * @see com.torvevia.multidimensional.data.provider.selector.odaaccessors.OdaHierarchyAccess#getOdaHierarchy()
	 */
	public Hierarchy getOdaHierarchy() {
		return this.odaHierarchy;
	}

	/**
	 * Determines if a given operator is a percentage function.
	 * 
	 * @param operator
	 *            the {@link QvFormula.FormulaOperator}
	 * @return <code>true</code> if the formula is a percentage formula, <code>false</code> otherwise.
	 */
	private boolean isPercentageOperator(QvFormula.FormulaOperator operator) {
		// A null operator is never a percentage operator, so a root operator with no operator
		// keeps a null value type.
		return ((operator != null) && (operator.getFunctionType() == QvFormula.FormulaFunctionType.PERCENTAGE_FUNCTIONS));
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNode#getChildren()
	 */
	public List getChildren() {
		// A formula node never has children, which matches isLeaf returning true.
		return Collections.EMPTY_LIST;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNode#getChildren(int)
	 */
	public List getChildren(int hierarchyLevel) {
		return Collections.EMPTY_LIST;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNode#getLevel()
	 */
	public IProviderLevel getLevel() {
		throw new UnsupportedOperationException("IProviderNode operations currently not applicable for formulas");
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNode#getNodeType()
	 */
	public IProviderNodeType getNodeType() {
		throw new UnsupportedOperationException("IProviderNode operations currently not applicable for formulas");
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNode#getParent()
	 */
	public IProviderNode getParent() {
		throw new UnsupportedOperationException("IProviderNode operations currently not applicable for formulas");
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNode#hasParent()
	 */
	public boolean hasParent() {
		throw new UnsupportedOperationException("IProviderNode operations currently not applicable for formulas");
	}

	/**
	 * Always returns <code>true</code>
	 * @see com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNode#isLeaf()
	 */
	public boolean isLeaf() {
		// Returning true here means isValidParentMember refuses every formula node as a parent.
		return true;
	}

	/**
	 * @see com.torvevia.multidimensional.data.provider.selector.odaaccessors.OdaCalculationUniqueNameAccess#getOdaCalculationUniqueName()
	 */
	public String getOdaCalculationUniqueName() {
		// The provider key has the form "<characteristic>_<formula>"; for characteristic "C1" and
		// formula "F1" the key is "C1_F1".
		String bicsUniqueName = ProviderQvFormulaUniqueNameResolver.resolveUniqueName(this);
		return formulaSynchronizer.getUniqueNameMap().getOdaUniqueName(bicsUniqueName);
	}

	/**
	 * @see com.torvevia.multidimensional.data.provider.queryview.formula.IFilterableFormula#isSelected()
	 */
	public boolean isSelected() {
		return isSelected;
	}

	/**
	 * @see com.torvevia.multidimensional.data.provider.queryview.formula.IFilterableFormula#select()
	 */
	public void select() {
		isSelected = true;
	}

	/**
	 * @see com.torvevia.multidimensional.data.provider.queryview.formula.IFilterableFormula#deselect()
	 */
	public void deselect() {
		isSelected = false;
	}

	/**
	 * @see com.torvevia.multidimensional.data.provider.queryview.formula.IFilterableFormula#setAnchorMemberSelected()
	 */
	public void setAnchorMemberSelected() {
		// A previous member set while the anchor was deselected is kept; the hidden one is
		// restored only when none is set.
		if (previousMember == null) {
			previousMember = hiddenPreviousMember;
		}
		// The hidden member is cleared either way, so a second call restores nothing.
		hiddenPreviousMember = null;
	}

	/**
	 * @see com.torvevia.multidimensional.data.provider.queryview.formula.IFilterableFormula#setAnchorMemberDeselected()
	 */
	public void setAnchorMemberDeselected() {
		// A second deselect call without a select in between overwrites the hidden member with
		// null and loses it.
		hiddenPreviousMember = previousMember;
		previousMember = null;
	}

}

package com.torvevia.multidimensional.data.provider.queryview.formula.mdxtranslator;

import com.torvevia.multidimensional.data.provider.queryview.formula.ProviderQvFormulaObject;
import com.torvevia.multidimensional.data.tom.HierarchyBuilder;
import com.torvevia.multidimensional.data.tom.LevelBuilder;
import com.torvevia.multidimensional.data.tom.MemberExpressionBuilder;
import com.torvevia.multidimensional.data.tom.mdx.types.Hierarchy;
import com.torvevia.multidimensional.data.tom.mdx.types.Level;
import com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression;
import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaElement;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaOperator;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderStructureMember;

/**
 * MDX equivalences of formula operators.
 */
public abstract class MdxOperator {

    /** Translator in use. */
    private final MdxTranslator mdxTranslator;

    /**
     * Constructs the operator specialized for the given {@code MdxTranslator}.
     * 
     * @param mdxTranslator
     *            Translator in use.
     */
    protected MdxOperator(MdxTranslator mdxTranslator) {
        // The translator may be null, since the static-only subclasses pass null here; callers of
        // getMdxTranslator must allow for that.
        this.mdxTranslator = mdxTranslator;
    }    

    /**
     * @return Translator in use.
     */
    protected MdxTranslator getMdxTranslator() {
        return this.mdxTranslator;
    }

    /**
     * Checks whether the given {@code IProviderQvFormulaOperator} has any operands of type {@code QvFormula.FormulaElementType.NUMBER}.
     * 
     * @param operator
     *            The {@code IProviderQvFormulaOperator} to be checked.
     * 
     * @return {@code true}, if {@code operator} contains at least one operand of type {@code QvFormula.FormulaElementType.NUMBER} and {@code false}
     *         otherwise.
     */
    public static boolean hasConstantOperands(IProviderQvFormulaOperator operator) {
        // An empty operand list yields false.
        IModifiableList<IProviderQvFormulaElement> operands = getOperands(operator);
        for (IProviderQvFormulaElement operand : operands) {
            // Only the element type is checked; the wrapped value is never read, so any NUMBER
            // operand counts even if it holds no usable value.
            if (operand.getType() == QvFormula.FormulaElementType.NUMBER) {
                return true;
            }
        }

        return false;
    }

    /**
     * Fetches the operands of {@code operator}.
     * 
     * @param operator
     *            The {@code IProviderQvFormulaOperator} to fetch the operands from.
     * 
     * @return The list of operands of {@code operator}.
     */
    protected static IModifiableList<IProviderQvFormulaElement> getOperands(IProviderQvFormulaOperator operator) {
        return operator.getOperands();
    }

    /**
     * Builds a {@code MemberExpression} that represents the measure contained in the {@code FormulaObject}.
     * 
     * @param measureObject
     *            Parameter to build the {@code MemberExpression}.
     * 
     * @return A {@code MemberExpression} that contains the name of the measure contained in {@code measureObject} if this object contains a measure.
     *         Otherwise it returns {@code null}.
     */
    protected static MemberExpression buildMeasure(ProviderQvFormulaObject measureObject) {
        QvFormula.FormulaDefinition.FormulaSignatureElement measureObjectType = measureObject.getObjectType();
        MemberExpression measure = null;
        // Any type other than KEYFIGURE yields null, which callers treat as a wrong operand rather
        // than an error here.
        if (measureObjectType == QvFormula.FormulaDefinition.FormulaSignatureElement.KEYFIGURE) {
            Object object = measureObject.getObject();
            // The object must be a structure member as well as typed KEYFIGURE; a mismatch between
            // declared type and payload also yields null.
            if (object != null && object instanceof IProviderStructureMember) {
                IProviderStructureMember providerStructureMember = (IProviderStructureMember) object;
                // Only the member name is carried into MDX; no other property of the structure
                // member is used.
                measure = MemberExpressionBuilder.buildMemberExpression(providerStructureMember.getName());
            }
        }

        return measure;
    }

    /**
     * Builds the {@code Hierarchy} that represents the hierarchy contained in the {@code FormulaObject}.
     * 
     * @param hierarchyObject
     *            Parameter to build the {@code Hierarchy}.
     * 
     * @return The {@code Hierarchy} that contains the name of the hierarchy contained in {@code hierarchyObject} if this object contains a hierarchy.
     *         Otherwise it returns {@code null}.
     */
    protected static Hierarchy buildHierarchy(ProviderQvFormulaObject hierarchyObject) {
        QvFormula.FormulaDefinition.FormulaSignatureElement hierarchyObjectType = hierarchyObject.getObjectType();
        Hierarchy hierarchy = null;
        // Returns null unless typed HIERARCHY and wrapping a hierarchy, so callers can report one
        // message for both failures.
        if (hierarchyObjectType == QvFormula.FormulaDefinition.FormulaSignatureElement.HIERARCHY) {
            Object object = hierarchyObject.getObject();
            if (object != null && object instanceof IProviderMdHierarchy) {
                IProviderMdHierarchy providerHierarchy = (IProviderMdHierarchy) object;
                hierarchy = HierarchyBuilder.buildHierarchy(providerHierarchy.getName());
            }
        }

        return hierarchy;
    }

    /**
     * Builds a {@code Long} that represents the number contained in the {@code FormulaObject}.
     * 
     * @param numberObject
     *            {@code FormulaObject} that contains the number.
     * 
     * @return The {@code Long}, or {@code null} if {@code numberObject} does not contain a number.
     */
    protected static Long buildNumber(ProviderQvFormulaObject numberObject) {
        QvFormula.FormulaDefinition.FormulaSignatureElement numberObjectType = numberObject.getObjectType();
        Long number = null;
        // A NUMBER payload that is not a Long, for example an Integer or Double, yields null
        // rather than being converted.
        if (numberObjectType == QvFormula.FormulaDefinition.FormulaSignatureElement.NUMBER) {
            Object object = numberObject.getObject();
            if (object != null && object instanceof Long) {
                number = (Long) object;
            }
        }

        return number;
    }

    /**
     * Builds the {@code Level} that represents the hierarchy level contained in the {@code FormulaObject}.
     * 
     * @param hierarchyObject
     *            {@code FormulaObject} that contains the hierarchy.
     * @param levelObject
     *            {@code FormulaObject} that contains the level.
     * 
     * @return The {@code Level} that specifies the level of the hierarchy contained in {@code hierarchyObject}, according to levelObject if
     *         {@code hierarchyObject} contains a hierarchy and {@code levelObject} contains a {@code Long}. Otherwise it returns {@code null}.
     */
    protected static Level buildLevel(ProviderQvFormulaObject hierarchyObject, ProviderQvFormulaObject levelObject) {
        QvFormula.FormulaDefinition.FormulaSignatureElement levelObjectType = levelObject.getObjectType();
        Level level = null;
        // Only the level object's type is checked here; the hierarchy object's own type is not,
        // only that its payload is a hierarchy.
        if (levelObjectType == QvFormula.FormulaDefinition.FormulaSignatureElement.HIERARCHY_LEVEL) {
            Object object = hierarchyObject.getObject();
            if (object != null && object instanceof IProviderMdHierarchy) {
                IProviderMdHierarchy providerHierarchy = (IProviderMdHierarchy) object;
                object = levelObject.getObject();
                // The level payload must be a Long even though the object is typed
                // HIERARCHY_LEVEL.
                if (object != null && object instanceof Long) {
                    // The Long is narrowed to int without a range check, so a value above
                    // Integer.MAX_VALUE wraps; for example 4294967297 becomes 1. A fresh Hierarchy
                    // is built from the name rather than reusing one built by the caller.
                    level = LevelBuilder.buildHierarchyLevel(HierarchyBuilder.buildHierarchy(providerHierarchy.getName()), (int) ((Long) object).longValue());
                }
            }
        }

        return level;
    }
}

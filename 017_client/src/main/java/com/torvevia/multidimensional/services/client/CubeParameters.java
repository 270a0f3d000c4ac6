/*
 * Declares a client view of a cube's parameters, combining stepping through parameter metadata
 * with value, list-of-values and variant operations. hasNext, next and current hand out
 * CubeParameterMetaData entries, and reset rewinds them. Values are read with getValues and
 * changed with commitValue, removeValue and removeAllValues. Variants are listed, applied, saved,
 * edited and deleted by name and context.
 */
package com.torvevia.multidimensional.services.client;

import com.torvevia.multidimensional.services.CubeParameterMetaData;
import com.torvevia.multidimensional.services.CubeParameterValue;
import com.torvevia.multidimensional.services.CubeParameterVariant;
import com.torvevia.multidimensional.services.InvalidParameterValueException;
import com.torvevia.multidimensional.services.MemberSetTooLargeException;
import com.torvevia.multidimensional.services.viewspec.parameters.ListOfValuesViewSpec;
import com.torvevia.multidimensional.services.viewspec.parameters.ParameterValueViewSpec;

public interface CubeParameters extends Closeable {

    public abstract boolean hasNext();

    public abstract CubeParameterMetaData next();

    public abstract CubeParameterMetaData current();

    public abstract void reset();

    public abstract CubeParameterValue[] getValues();

    public abstract String getValueXML(CubeParameterValue parameter, ParameterValueViewSpec viewSpec);

    /**
     * Of the three transaction methods, only commitParameterTransaction declares
     * InvalidParameterValueException, so an invalid value can surface at commit rather than at
     * begin or rollback.
     */
    public void beginParameterTransaction();

    public void commitParameterTransaction() throws InvalidParameterValueException;

    public void rollbackParameterTransaction();

    public abstract void commitValue(CubeParameterValue parameter) throws InvalidParameterValueException;

    public abstract void removeValue(CubeParameterValue parameter);

    public abstract void removeAllValues();

    public abstract String getListOfValues(ListOfValuesViewSpec viewSpec);

    /**
     * Unlike getListOfValues, which returns a String for a view spec, this returns a browser and
     * declares MemberSetTooLargeException.
     */
    public abstract MemberSetBrowser browseListOfValuesMemberSet() throws MemberSetTooLargeException;

    public abstract CubeParameterVariant[] getVariants();

    public abstract void applyVariant(String variantName, String contextName) throws InvalidParameterValueException;

    public abstract String saveVariant(CubeParameterVariant variant) throws InvalidParameterValueException;

    public abstract void editVariant(CubeParameterVariant variant) throws InvalidParameterValueException;

    public abstract void deleteVariant(String variantName, String contextName) throws InvalidParameterValueException;

    public void synchronizeVarsWithServer();

}

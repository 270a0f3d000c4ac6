package com.torvevia.multidimensional.sdk.framework.connection.variable.operator;

import com.torvevia.multidimensional.client.common.utils.resource.LanguagePackUtil;

import javax.faces.context.FacesContext;

/**
 * Enumeration of available operators for defining the value(s) of a Connection Variable
 */
public enum ConnectionVariableValueOperator {
    /**
     * Option which represents the = operator
     */
    EQUAL("=", "connectionVariablesDialog_operator_equal"),
    /**
     * Option which represents the <> operator
     */
    NOT_EQUAL("<>", "connectionVariablesDialog_operator_notequal"),
    /**
     * Option which represents the < operator
     */
    LESS_THAN("<", "connectionVariablesDialog_operator_lessthan"),
    /**
     * Option which represents the <= operator
     */
    LESS_THAN_OR_EQUAL("<=", "connectionVariablesDialog_operator_lessthan_or_equal"),
    /**
     * Option which represents the > operator
     */
    GREATER_THAN(">", "connectionVariablesDialog_operator_greaterthan"),
    /**
     * Option which represents the >= operator
     */
    GREATER_THAN_OR_EQUAL(">=", "connectionVariablesDialog_operator_greaterthan_or_equal"),
    /**
     * Option which represents the range operator specified by []
     */
    RANGE("[]", "connectionVariablesDialog_operator_range");

    /**
     * Symbols and keys are set once in the constructor and never changed, so each constant behaves
     * as immutable.
     */
    private String operator;
    private String key;

    private ConnectionVariableValueOperator(final String operator, final String key) {
        this.operator = operator;
        this.key = key;
    }

    /**
     * Returns the symbol of the operator
     * 
     * @return operator symbol
     */
    public String getOperator() {
        return operator;
    }

    /**
     * @param facesContext
     *            the facesContext
     * @return localized caption of the operator
     */
    public String getCaption(FacesContext facesContext) {
        // The caption is looked up per call from the SDK language pack with the given context, so
        // the same constant can give different text for different locales.
        return LanguagePackUtil.getStringFromSDKLanguagePack(facesContext, key);
    }
}

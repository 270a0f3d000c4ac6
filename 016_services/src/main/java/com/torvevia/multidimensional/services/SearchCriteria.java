/*
 * Holds one search request: what kind of target to search, the expression to match, and an
 * attribute name that applies only to attribute searches. A new instance searches by NAME, with an
 * empty attribute name and an empty expression. The attribute name is stored whatever the target
 * type is, but the getter hides it unless the type is ATTRIBUTE, so the name and the type can be
 * set in either order.
 */
package com.torvevia.multidimensional.services;

public class SearchCriteria implements Loggable {

    private SearchTargetTypeEnum targetType = SearchTargetTypeEnum.NAME;
    private String attributeName = "";
    private String searchExpression = "";

    public SearchCriteria() {
    }

    public SearchTargetTypeEnum getTargetType() {
        return this.targetType;
    }

    public void setTargetType(final SearchTargetTypeEnum targetType) {
        this.targetType = targetType;
    }

    public String getSearchExpression() {
        return this.searchExpression;
    }

    public void setSearchExpression(final String searchExpression) {
        this.searchExpression = searchExpression;
    }

    public String getAttributeName() {
        // The attribute name only applies when searching by attribute.
        if (this.targetType == SearchTargetTypeEnum.ATTRIBUTE) {
            return this.attributeName;
        } else {
            // Example: with type NAME and attribute name "x" this returns ""; after
            // setTargetType(ATTRIBUTE) the same object returns "x".
            return "";
        }

    }

    public void setAttributeName(final String attributeName) {
        this.attributeName = attributeName;
    }

    @Override
    public String toString(final int indent) {
        final ToStringHelper helper = new ToStringHelper(SearchCriteria.class, indent);
        helper.addAttribute("targetType", this.targetType.toString());
        // The raw field is logged, so a stored attribute name shows up here even when
        // getAttributeName would return an empty string.
        helper.addAttribute("attributeName", this.attributeName);
        helper.addAttribute("searchExpression", this.searchExpression);

        return helper.getResult();
    }

}

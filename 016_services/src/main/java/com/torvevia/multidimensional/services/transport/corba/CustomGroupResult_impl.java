/*
 * Carries a custom group result (unique name, expression and serialized group) across the
 * transport; it is built from a services result by the constructor or getInstance, and
 * getMDASCustomGroupResult rebuilds the services form.
 */
package com.torvevia.multidimensional.services.transport.corba;

public class CustomGroupResult_impl extends CustomGroupResult {

    /**
     * A factory that does the same as the copy constructor.
     */
    public static CustomGroupResult_impl getInstance(
            com.torvevia.multidimensional.services.CustomGroupResult result) {
        return new CustomGroupResult_impl(result);
    }

    public CustomGroupResult_impl() {
    }

    /**
     * @param result
     */
    public CustomGroupResult_impl(
            com.torvevia.multidimensional.services.CustomGroupResult result) {
        uniqueName = result.getUniqueName();
        expression = result.getExpression();
        serializedCustomGroup = result.getSerializedCustomGroup();
    }

    /**
     * Builds a new services result from the three stored fields on each call.
     */
    public com.torvevia.multidimensional.services.CustomGroupResult getMDASCustomGroupResult() {
        return com.torvevia.multidimensional.services.CustomGroupResult
                .getInstance(uniqueName, expression, serializedCustomGroup);
    }

}

/*
 * Carries the unique name of a custom group calculation across the transport; the copy constructor
 * takes it from a services result and unmarshal builds a new services
 * CustomGroupApplyMetadataResult from it.
 */
package com.torvevia.multidimensional.services.transport.corba;

public class CustomGroupApplyMetadataResult_impl extends
        CustomGroupApplyMetadataResult {

    public CustomGroupApplyMetadataResult_impl() {
        // Defaults to an empty string so that a no-arg instance unmarshals with an empty name
        // rather than null.
        customGroupCalcName = "";
    }

    /**
     * @param result
     */
    public CustomGroupApplyMetadataResult_impl(
            com.torvevia.multidimensional.services.CustomGroupApplyMetadataResult result) {
        customGroupCalcName = result.getCalcUniqueName();
    }

    public com.torvevia.multidimensional.services.ApplyMetadataResult unmarshal() {
        return new com.torvevia.multidimensional.services.CustomGroupApplyMetadataResult(
                customGroupCalcName);
    }
}

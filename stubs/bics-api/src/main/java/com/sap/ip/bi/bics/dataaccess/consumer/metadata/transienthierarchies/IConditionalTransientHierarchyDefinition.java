// Stand-in for the BICS API (com.sap.ip.bi.*): written from 002_torvevia's use of it, not from the vendor's code.
package com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies;

/** Consumer view of a transient hierarchy defined by conditions. */
public interface IConditionalTransientHierarchyDefinition {

    /** How the conditions are combined. */
    enum LogicalOperator {
        AND, OR
    }
}

// Stand-in for the BICS API (com.sap.ip.bi.*): written from 002_torvevia's use of it, not from the vendor's code.
package com.sap.ip.bi.bics.dataaccess.consumer.queryview;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvDrillOperation;

/** Consumer view of a query: its axes and the drill operations applied to it. */
public interface IQueryView extends IServiceBase {

    /** Kind of result set a provider is asked for. */
    final class ResultSetType {
        public static final ResultSetType CURSOR = new ResultSetType("CURSOR");

        private final String name;

        private ResultSetType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    IQvAxis getAxis(Axis axis);

    /** A new drill operation, not yet part of getDrillOperations. */
    IQvDrillOperation createDrillOperation();

    IModifiableList<IQvDrillOperation> getDrillOperations();
}

package com.torvevia.multidimensional.data.provider.queryview.resultset.export;

import com.torvevia.multidimensional.data.query.CubeView;
import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvDrillOperation;

import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Apply a list of drill operations to the given CubeView. The drills are
 * kept until execute() is called, so that all of them run at once.
 */
public abstract class Driller {

    private static final Logger LOGGER = Logger.getLogger(Driller.class);
    private final CubeView cubeView;
    /**
     * The caller's list, not a copy; execute() removes scheduled operations from it directly.
     */
    private final IModifiableList<IQvDrillOperation> operations;
    private List<IQvDrillOperation> operationsToBeDeleted;

    /**
     * protected so that extensions of this class can call the superclass constructor
     */
    protected Driller(CubeView cubeView, IModifiableList<IQvDrillOperation> drills) {
       this.cubeView = cubeView;
       operations = drills;
       operationsToBeDeleted = new LinkedList<IQvDrillOperation>();
    }

    /**
     * Execute the drill operations given in the constructor, then remove those
     * scheduled for removal.
     * @return the CubeView itself
     */
    public CubeView execute() {
       // Removals are only collected during the loop because removing from the list while
       // iterating it could break the iteration.
       for(IQvDrillOperation drill : operations) {
          log(drill);
          executeDrillOperation(cubeView, drill);
       }
       operations.removeAll(operationsToBeDeleted);
       // Cleared so a later execute() does not remove the same operations again.
       operationsToBeDeleted.clear();
       return cubeView;
    }

    /**
     * Must be implemented in a concrete driller extension so that the drill operations
     * provided in the constructor are performed.
     */
    protected abstract void executeDrillOperation(CubeView cubeView, IQvDrillOperation drill);

    /**
     * Schedule a IQvDrillOperation for removal. Removals are performed when execute() is called,
     * after all drill operations given in the constructor have executed
     */
    protected boolean removeDrillOperation(IQvDrillOperation drill) {
       return operationsToBeDeleted.add(drill);
    }

    private void log(IQvDrillOperation drill){
        // The getters run only when debug is enabled; members.get(0) expects at least one drill
        // path member.
        if (LOGGER.isDebugEnabled()) {
           Axis drillDownAxis = drill.getAxisForDrillOperation().getAxisName();
           IQvCharacteristic drillDownCharacteristic = drill.getCharacteristicForDrillOperation();
           Hierarchy.DrillState drillState = drill.getDrillState();
           int level = drill.getDrillLevel();
           IModifiableList<IQvCharacteristicMember> members = drill.getDrillPathMembers();
           LOGGER.debug("Applying drill operation to axis " + drillDownAxis.getName()
                     + ", " + drillDownCharacteristic.getName() + " " + members.get(0).getName()
                     + " " + drillState.toString() + " drill level = " + level);
        }
    }
 }

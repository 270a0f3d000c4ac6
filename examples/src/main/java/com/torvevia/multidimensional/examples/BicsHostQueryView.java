/*
 * Adapts a ProviderQueryView to the consumer IQueryView interfaces by wrapping provider objects in
 * anonymous classes built on demand. getAxis builds a new axis on each call and fills its
 * characteristic list from the provider axis. Each characteristic points back to that axis and to
 * this view, and reads its name and hierarchy from the provider characteristic.
 * createDrillOperation returns an empty operation whose axis, characteristic and level all come
 * from its path list, so the caller fills the path before asking for them. Created operations are
 * not added to the list getDrillOperations returns; the host does that.
 */
package com.torvevia.multidimensional.examples;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.application.message.IMessageManagerBase;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvDrillOperation;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvNode;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderHierarchySupport;
import com.torvevia.multidimensional.data.provider.queryview.ProviderQueryView;

/**
 * The host's consumer view of a provider query view, as the cursor (Mx) result set reads it: the
 * ROWS and COLUMNS axes with the characteristics the provider query view has there, their active
 * hierarchies, and the drill operations the host applied.
 */
public class BicsHostQueryView implements IQueryView
{
    private final ProviderQueryView view;
    /**
     * Starts empty and is handed out by reference from getDrillOperations, so the host changes
     * this same list; createDrillOperation never adds to it.
     */
    private final IModifiableList<IQvDrillOperation> drillOperations = ModifiableList.createModifiableList(this);

    public BicsHostQueryView(ProviderQueryView view)
    {
        this.view = view;
    }

    public IMessageManagerBase getMessageManagerBase()
    {
        return view.getMessageManagerBase();
    }

    public IQvAxis getAxis(Axis axis)
    {
        // A new list on every call: two calls for the same axis give distinct axis objects, each
        // filled from the provider's state at that moment.
        IModifiableList<IQvCharacteristic> characteristics = ModifiableList.createModifiableList(this);
        IQvAxis qvAxis = new IQvAxis()
        {
            public Axis getAxisName()
            {
                return axis;
            }

            public IModifiableList<IQvCharacteristic> getCharacteristics()
            {
                return characteristics;
            }
        };
        // The provider axis returns its characteristics untyped; each is cast to
        // IProviderQvCharacteristic, so an element of another type fails here with
        // ClassCastException.
        for (Object characteristic : view.getAxis(axis).getCharacteristics())
        {
            characteristics.add(characteristic(qvAxis, (IProviderQvCharacteristic) characteristic));
        }
        return qvAxis;
    }

    /**
     * Axis and query view are fixed when the wrapper is made; name and hierarchy are read from the
     * provider characteristic on each call.
     */
    private IQvCharacteristic characteristic(IQvAxis axis, IProviderQvCharacteristic characteristic)
    {
        return new IQvCharacteristic()
        {
            public String getName()
            {
                return characteristic.getName();
            }

            public IQvAxis getAxis()
            {
                return axis;
            }

            public IQueryView getQueryView()
            {
                return BicsHostQueryView.this;
            }

            public IQvHierarchy getHierarchy()
            {
                // The provider characteristic must also implement IProviderHierarchySupport or
                // this cast throws. The hierarchy is fetched once per getHierarchy call, and the
                // returned wrapper forwards name and initial drill level to that fetched object.
                com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchy hierarchy =
                        ((IProviderHierarchySupport) characteristic).getHierarchy();
                return new IQvHierarchy()
                {
                    public String getName()
                    {
                        return hierarchy.getName();
                    }

                    public int getInitialDrillLevel()
                    {
                        return hierarchy.getInitialDrillLevel();
                    }
                };
            }

            // Any name is accepted without checking it against the characteristic's members, and
            // each call gives a new member object.
            public IQvCharacteristicMember getMember(String name)
            {
                // Keeps the enclosing characteristic, because inside the member class below this
                // would refer to the member itself.
                IQvCharacteristic self = this;
                return new IQvCharacteristicMember()
                {
                    public String getName()
                    {
                        return name;
                    }

                    public IQvCharacteristic getCharacteristic()
                    {
                        return self;
                    }

                    public IQvNode getNode()
                    {
                        return null;
                    }
                };
            }

            // Characteristics made here are never clones, so getCloneParentCharacteristic has no
            // parent to return.
            public boolean isClone()
            {
                return false;
            }

            public IQvCharacteristic getCloneParentCharacteristic()
            {
                return null;
            }
        };
    }

    public IQvDrillOperation createDrillOperation()
    {
        IModifiableList<IQvCharacteristicMember> path = ModifiableList.createModifiableList(this);
        // A one-element array lets the anonymous class change the state, since captured locals
        // must be effectively final; it holds null until setDrillState is called.
        Hierarchy.DrillState[] state = new Hierarchy.DrillState[1];
        return new IQvDrillOperation()
        {
            public IQvAxis getAxisForDrillOperation()
            {
                // Axis and characteristic both come from the first path member, so these throw
                // IndexOutOfBoundsException while the path is empty.
                return path.get(0).getCharacteristic().getAxis();
            }

            public IQvCharacteristic getCharacteristicForDrillOperation()
            {
                return path.get(0).getCharacteristic();
            }

            public int getDrillLevel()
            {
                // Counts the members after the first: a path of root, child and grandchild gives
                // 2, and an empty path gives -1.
                return path.size() - 1;
            }

            public IModifiableList<IQvCharacteristicMember> getDrillPathMembers()
            {
                return path;
            }

            public Hierarchy.DrillState getDrillState()
            {
                return state[0];
            }

            public void setDrillState(Hierarchy.DrillState drillState)
            {
                state[0] = drillState;
            }
        };
    }

    public IModifiableList<IQvDrillOperation> getDrillOperations()
    {
        return drillOperations;
    }
}

/*
 * Keeps the transient hierarchies of one dimension in two maps keyed by unique name:
 * metadata-level hierarchies and provider hierarchies used for navigation. Entries come from
 * transient hierarchies pulled out of the list given to getInstance, from addTransientHierarchy,
 * and from dimension entries loaded lazily when a map is first needed or a name is missing.
 * Provider hierarchies need the characteristic, so initCharacteristic is meant to run once, after
 * construction and before any provider lookup. It builds provider entries for names queued by the
 * constructor.
 */
package com.torvevia.multidimensional.data.provider.selector.transienthierarchy;

import com.torvevia.multidimensional.data.metadata.Dimension;
import com.torvevia.multidimensional.data.metadata.Hierarchy;
import com.torvevia.multidimensional.data.metadata.transienthierarchy.TransientHierarchy;
import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.TransientHierarchyDefinitionType;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies.IProviderTransientHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies.IProviderTransientHierarchyDefinition;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies.IProviderTransientHierarchySupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ProviderTransientHierarchyManager implements IProviderTransientHierarchySupport {
    /**
     * Lists SELECTION and CONDITIONAL only, so MULTI is not among the advertised types.
     */
    private static final List<TransientHierarchyDefinitionType> SUPPORTED_DEFINITION_TYPES = new ArrayList<>(2);
    private final IServiceBase service;
    private final Dimension dimension;
    /**
     * Null until initCharacteristic, and every provider hierarchy created before then receives
     * null.
     */
    private IProviderCharacteristic characteristic;
    private Map<String, IProviderTransientHierarchy> transientMdHierarchies;
    /**
     * Names queued by the constructor whose provider hierarchies wait for initCharacteristic. The
     * field is set to null once they are built.
     */
    private List<String> providerHierarchiesToInit;
    private Map<String, IProviderHierarchy> providerHierarchies;


    static {
        SUPPORTED_DEFINITION_TYPES.add(TransientHierarchyDefinitionType.SELECTION);
        SUPPORTED_DEFINITION_TYPES.add(TransientHierarchyDefinitionType.CONDITIONAL);
    }

    public static ProviderTransientHierarchyManager getInstance(IServiceBase service, Dimension dimension, List<IProviderMdHierarchy> mdHierarchies) {
        return new ProviderTransientHierarchyManager(service, dimension, mdHierarchies);
    }

    private ProviderTransientHierarchyManager(IServiceBase service, Dimension dimension, List<IProviderMdHierarchy> mdHierarchies) {
        this.service = service;
        this.dimension = dimension;
        // With a null list both maps stay null, and they are later filled lazily from the
        // dimension's own transient hierarchies.
        if(mdHierarchies != null) {
            this.transientMdHierarchies = new HashMap<>();
            this.providerHierarchiesToInit = new LinkedList<>();
            Iterator<IProviderMdHierarchy> hierarchies = mdHierarchies.iterator();

            // Transient hierarchies are taken out of the given list and managed here
            while(hierarchies.hasNext()) {
                IProviderMdHierarchy hierarchy = hierarchies.next();
                if(hierarchy instanceof IProviderTransientHierarchy) {
                    IProviderTransientHierarchy transientHierarchy = (IProviderTransientHierarchy)hierarchy;
                    String uniqueName = transientHierarchy.getName();
                    this.transientMdHierarchies.put(uniqueName, transientHierarchy);
                    this.providerHierarchiesToInit.add(uniqueName);
                    // Removes the entry from the caller's list through the iterator, which leaves
                    // the caller holding only non-transient hierarchies. A repeated name
                    // overwrites the map entry but is queued twice.
                    hierarchies.remove();
                }
            }
        }

    }

    public void initCharacteristic(IProviderCharacteristic characteristic) {
        // A null argument leaves this guard open, so only a non-null characteristic blocks a
        // second call.
        if(this.characteristic != null) {
            throw new IllegalStateException("Cannot re-initialise a ProviderTransientHierarchyManager instance");
        } else {
            this.characteristic = characteristic;
            // The map may already exist if a provider lookup built it lazily. Queued entries are
            // then added on top of it, replacing any entry with the same name.
            if(this.providerHierarchies == null && this.providerHierarchiesToInit != null) {
                this.providerHierarchies = new HashMap<>();
            }
            if(this.providerHierarchiesToInit != null) {
                for(String uniqueName : this.providerHierarchiesToInit) {
                    // Each new provider hierarchy takes the characteristic assigned above, so this
                    // loop must follow that assignment.
                    this.providerHierarchies.put(uniqueName, this.createProviderHierarchy(this.dimension.getTransientHierarchy(uniqueName)));
                }

                this.providerHierarchiesToInit = null;
            }

        }
    }

    public List<TransientHierarchyDefinitionType> getSupportedTransientHierarchyDefinitions() {
        // Returns the static list itself, so changes a caller makes to it show in every instance.
        return SUPPORTED_DEFINITION_TYPES;
    }

    public boolean supportsTransientHierarchies() {
        return true;
    }

    public boolean addTransientHierarchy(IProviderTransientHierarchy transientHierarchy) {
        if(transientHierarchy != null) {
            IProviderTransientHierarchyDefinition definition = transientHierarchy.getTransientHierarchyDefinition();
            // A missing or invalid definition returns false before the dimension is touched.
            if(definition != null && transientHierarchy.getTransientHierarchyDefinition().validate()) {
                String uniqueName = transientHierarchy.getName();
                // The dimension entry is created first and passed to the converter with the given
                // hierarchy. Both maps are then updated so later lookups find the name without a
                // lazy load.
                TransientHierarchy odaHierarchy = this.dimension.addTransientHierarchy(uniqueName);
                BicsToOdaTransientHierarchyConverter.getInstance(this.service, this.dimension).convert(transientHierarchy, odaHierarchy);
                this.getMdHierarchyMap().put(uniqueName, transientHierarchy);
                IProviderHierarchy providerHierarchy = this.createProviderHierarchy(odaHierarchy);
                this.getProviderHierarchyMap().put(uniqueName, providerHierarchy);
                return true;
            }
        }

        return false;
    }

    public boolean deleteTransientHierarchy(IProviderTransientHierarchy transientHierarchy) {
        boolean isDeleted = false;
        if(transientHierarchy != null) {
            String uniqueName = transientHierarchy.getName();
            // The result reflects only the removal from the dimension. The map entries are dropped
            // whether or not the dimension had the name.
            isDeleted = this.dimension.removeTransientHierarchy(uniqueName);
            this.getMdHierarchyMap().remove(uniqueName);
            this.getProviderHierarchyMap().remove(uniqueName);
        }

        return isDeleted;
    }

    public boolean updateTransientHierarchy(IProviderTransientHierarchy transientHierarchy) {
        String uniqueName = transientHierarchy != null ? transientHierarchy.getName() : null;
        // Only names already known to the metadata map can be updated, and containsKey may trigger
        // the lazy build of that map.
        if(transientHierarchy != null && this.getMdHierarchyMap().containsKey(uniqueName)) {
            IProviderTransientHierarchyDefinition definition = transientHierarchy.getTransientHierarchyDefinition();
            if(definition != null && transientHierarchy.getTransientHierarchyDefinition().validate()) {
                // Converts into the existing dimension entry instead of creating one. The provider
                // map entry is not rebuilt, since ProviderTransientHierarchy reads its hierarchy's
                // definition on every navigation call.
                TransientHierarchy odaHierarchy = this.dimension.getTransientHierarchy(uniqueName);
                if(odaHierarchy != null) {
                    BicsToOdaTransientHierarchyConverter.getInstance(this.service, this.dimension).convert(transientHierarchy, odaHierarchy);
                    this.getMdHierarchyMap().put(uniqueName, transientHierarchy);
                    return true;
                }
            }
        }

        return false;
    }

    public IProviderTransientHierarchy createTransientHierarchy(String name, String text) {
        // The returned object is not registered here until it is passed to addTransientHierarchy.
        return ProviderTransientMdHierarchy.getInstance(name, text, this.dimension);
    }

    private IProviderHierarchy createProviderHierarchy(Hierarchy odaHierarchy) {
        // Uses the current characteristic, which is null before initCharacteristic.
        return ProviderTransientHierarchy.getInstance(this.service, this.characteristic, odaHierarchy);
    }

    public IProviderTransientHierarchy getMdHierarchy(String uniqueName) {
        IProviderTransientHierarchy mdHierarchy = this.getMdHierarchyMap().get(uniqueName);
        // On a miss, addMissingHierarchy tries the dimension. When it finds the name, both maps
        // get entries and this second read returns the new one.
        if(mdHierarchy == null && this.addMissingHierarchy(uniqueName)) {
            mdHierarchy = this.getMdHierarchyMap().get(uniqueName);
        }

        return mdHierarchy;
    }

    public IProviderHierarchy getProviderHierarchy(String uniqueName) {
        IProviderHierarchy hierarchy = this.getProviderHierarchyMap().get(uniqueName);
        if(hierarchy == null && this.addMissingHierarchy(uniqueName)) {
            hierarchy = this.getProviderHierarchyMap().get(uniqueName);
        }

        return hierarchy;
    }

    public Collection<? extends IProviderTransientHierarchy> getMdHierarchies() {
        // A read-only view backed by the map, so later additions and removals show through it.
        return Collections.unmodifiableCollection(this.getMdHierarchyMap().values());
    }

    public Collection<? extends IProviderHierarchy> getProviderHierarchies() {
        return Collections.unmodifiableCollection(this.getProviderHierarchyMap().values());
    }

    private Map<String, IProviderTransientHierarchy> getMdHierarchyMap() {
        // Built only when the constructor got a null list. Each dimension hierarchy gets a new
        // metadata object made from its unique name and caption.
        if(this.transientMdHierarchies == null) {
            List<TransientHierarchy> odaHierarchies = this.getOdaTransientHierarchies();
            this.transientMdHierarchies = new HashMap<>(odaHierarchies.size());

            for(TransientHierarchy hier : odaHierarchies) {
                this.transientMdHierarchies.put(hier.getUniqueName(), this.createTransientHierarchy(hier.getUniqueName(), hier.getCaption()));
            }
        }

        return this.transientMdHierarchies;
    }

    private Map<String, IProviderHierarchy> getProviderHierarchyMap() {
        // Null until initCharacteristic or first use. If it is built here before
        // initCharacteristic, its entries carry a null characteristic.
        if(this.providerHierarchies == null) {
            List<TransientHierarchy> odaHierarchies = this.getOdaTransientHierarchies();
            this.providerHierarchies = new HashMap<>(odaHierarchies.size());

            for(TransientHierarchy hier : odaHierarchies) {
                this.providerHierarchies.put(hier.getUniqueName(), this.createProviderHierarchy(hier));
            }
        }

        return this.providerHierarchies;
    }

    private boolean addMissingHierarchy(String uniqueName) {
        boolean isHierarchyLoaded = false;

        try {
            // An IllegalArgumentException from this lookup is treated like a missing name, so
            // callers get null instead of an exception.
            TransientHierarchy odaHierarchy = this.dimension.getTransientHierarchy(uniqueName);
            if(odaHierarchy != null) {
                IProviderTransientHierarchy mdHierarchy = this.createTransientHierarchy(odaHierarchy.getUniqueName(), odaHierarchy.getCaption());
                // Both maps are filled together so that getMdHierarchy and getProviderHierarchy
                // agree after either one loads a name.
                this.getMdHierarchyMap().put(odaHierarchy.getUniqueName(), mdHierarchy);
                IProviderHierarchy providerHierarchy = this.createProviderHierarchy(odaHierarchy);
                this.getProviderHierarchyMap().put(uniqueName, providerHierarchy);
                isHierarchyLoaded = true;
            }
        } catch (IllegalArgumentException e) {
            isHierarchyLoaded = false;
        }

        return isHierarchyLoaded;
    }

    public boolean hasTransientHierarchies() {
        // May trigger the lazy load of the metadata map from the dimension.
        return !this.getMdHierarchyMap().isEmpty();
    }

    protected List<TransientHierarchy> getOdaTransientHierarchies() {
        // This is the source for every lazy map build, and a subclass can override it to change
        // which hierarchies are loaded.
        return this.dimension.getTransientHierarchies();
    }
}

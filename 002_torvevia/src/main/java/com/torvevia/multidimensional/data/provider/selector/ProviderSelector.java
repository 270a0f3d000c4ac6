/*
 * Exposes a cube from a multidimensional connection as a BICS provider selector service, offering
 * metadata, characteristics and selection state. The constructor may receive a cube, but
 * initialization() replaces it with one fetched from the connection, chosen by the ALIAS_TABLE
 * service property when that property is set. initialization() also creates the
 * componentSelectionManager, so it must run before getSelectionState. Characteristics are built
 * lazily on the first getCharacteristics call and then reused. The metadata getters read cube
 * fields and named cube properties, so they need a non-null cube.
 */
package com.torvevia.multidimensional.data.provider.selector;

import com.torvevia.multidimensional.data.admin.Connection;
import com.torvevia.multidimensional.data.admin.ConnectionException;
import com.torvevia.multidimensional.data.core.DataType;
import com.torvevia.multidimensional.data.core.Property;
import com.torvevia.multidimensional.data.internal.LogUtil;
import com.torvevia.multidimensional.data.metadata.Cube;
import com.torvevia.multidimensional.data.provider.base.ProviderMessage;
import com.torvevia.multidimensional.data.provider.selector.selection.ComponentSelectionManager;
import com.torvevia.multidimensional.data.provider.selector.selection.ProviderSelection;
import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.application.service.IServiceResourceDescription;
import com.sap.ip.bi.base.application.service.ISystemServiceDescription;
import com.sap.ip.bi.base.application.service.base.BaseSystemService;
import com.sap.ip.bi.bics.dataaccess.base.ILifeCycleInformation;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.IProviderMetaObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderSelector;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSelectorSelectionStateModeSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSelectorSelectionStateSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.ProviderSelectorSelectionStateMode;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderSelection;
import com.sap.ip.bi.km.base.MetaObjectType;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Provides Service Data Selector capabilities for a cube. 
 * 
 */

public class ProviderSelector extends BaseSystemService implements IProviderSelector, 
                                                                   IProviderSelectorSelectionStateSupport,
                                                                   IProviderSelectorSelectionStateModeSupport,
                                                                   ILifeCycleInformation { 
    private static final Logger logger = Logger.getLogger(ProviderSelector.class);
    
    /**
     * Key looked up in the service's extended properties; its value is passed to
     * connection.getCube.
     */
    private static final String ACTIVE_ALIAS_TABLE = "ALIAS_TABLE";

    /** Instance of the cube. */
    protected Cube cube;
    
    /**
     * Kept so initialization can read the extended properties.
     */
    protected ISystemServiceDescription serviceDescription;
    
    /**
     * Created on the first getCharacteristics call; getCloningManager returns null until then.
     */
    private CharacteristicCloningManager characteristicCloningManager;
    
    /**
     * Stays null until initialization runs.
     */
    private ComponentSelectionManager componentSelectionManager;

    /**
     * Leaves cube null; initialization is expected to fetch it.
     */
    public ProviderSelector(IServiceResourceDescription systemDescription, 
                             ISystemServiceDescription serviceDescription,
                             IApplicationBase application) {

        this(systemDescription, serviceDescription, application, null);
    }
    
    public ProviderSelector(IServiceResourceDescription systemDescription, 
                             ISystemServiceDescription serviceDescription,
                             IApplicationBase application, Cube cube) {

        super(systemDescription, serviceDescription, application);
        this.cube = cube;
        this.serviceDescription = serviceDescription;
    }
    
    /* (non-Javadoc)
     * @see com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderSelector#getCharacteristics()
     */
    public List<IProviderCharacteristic> getCharacteristics() {
    	// The manager receives the cube current at its creation; if this runs before
    	// initialization, it is bound to the constructor's cube.
    	if (characteristicCloningManager == null) 
    		characteristicCloningManager = new CharacteristicCloningManager(this, cube);
        return characteristicCloningManager.getCharacteristics();
    }

    public Date getDueDate() {
        return null;
    }

    public IProviderMetaObject getInfoProvider() {
        // Builds a new object on each call. Its name and text delegate to this selector, so they
        // follow the current cube. Its audit fields always return null, unlike this selector's own
        // getters, which read cube properties.
        return new IProviderMetaObject() {

            public MetaObjectType getType() {
                return MetaObjectType.INFOCUBE; 
            }

            public String getAlternativeName() {
                return ProviderSelector.this.getAlternativeName();
            }

            public String getName() {
                return ProviderSelector.this.getName();
            }

            public String getText() {
                return ProviderSelector.this.getText();
            }

            public boolean hasAlternativeName() {
                return ProviderSelector.this.hasAlternativeName();
            }

            public String getCreatedBy() {
                return null;
            }

            public Date getCreatedOn() {
                return null;
            }

            public String getUpdatedBy() {
                return null;
            }

            public Date getUpdatedOn() {
                return null;
            }

        };
    }

    /**
     * The plain cube name, whereas getName returns the unique name.
     */
    public String getAlternativeName() {
        return cube.getName();
    }

    public String getName() {
        return cube.getUniqueName();
    }

    /**
     * Falls back when the caption is null or empty; for example, a caption of "" yields
     * cube.getName().
     */
    public String getText() {
        String caption = cube.getCaption();
        if (caption != null && caption.length() != 0)
            return caption;
        else
            return getAlternativeName();
    }

    public boolean hasAlternativeName() {
        return true;
    }

	/**
	 * If getCube throws ConnectionException, cube keeps its previous value, possibly null. The
	 * error is logged at info level as a warning and posted as a message.
	 */
	public void initialization() {
		try {
			Map props = serviceDescription.getPropertiesExt();
			
			// A non-String value here would raise ClassCastException, which the catch below does
			// not handle.
			String aliasTableName = (String) props.get(ACTIVE_ALIAS_TABLE);
			
			// This cast relies on the connection type that isApplicable checks.
			Connection connection = (Connection) getSystemDescription().getConnection();
			if (aliasTableName != null) {
				cube = connection.getCube(aliasTableName);
			} else {
				cube = connection.getCube();
			}
			
		} catch (ConnectionException e) {
			logger.info(LogUtil.makeWarning("Could not initialize the connection: " + e.getMessage()), e);
			ProviderMessage.postMessage(this, "ProviderSelector.initializationError", e.getMessage());
		}
		
		// Placed outside the try so the selection manager exists even when cube loading failed.
		componentSelectionManager = ComponentSelectionManager.getInstance(this);
	}

    /**
     * The service applies only when the connection is this package's Connection type, matching the
     * cast in initialization.
     */
    public boolean isApplicable() {
        if (this.getSystemDescription().getConnection() instanceof Connection) {
            return true;
        }

        return false;
    }

    public boolean isShareable() {
        return false;
    }
    
	/**
	 * Each call returns a new selection bound to this selector.
	 */
	public IProviderSelection createSelection() {
		return new ProviderSelection(true, this);
	}
	
	/**
	 * Throws NullPointerException if initialization has not run, because the manager is still
	 * null.
	 */
	public IProviderSelection getSelectionState() {
		return componentSelectionManager.getSelectionState();
	}

	/**
	 * Fixed mode; partially contained nodes always count as included.
	 */
	public ProviderSelectorSelectionStateMode getSelectionStateMode() {
		return ProviderSelectorSelectionStateMode.PARTIALLY_CONTAINED_NODES_INCLUDED;
	}

	protected CharacteristicCloningManager getCloningManager() {
		return characteristicCloningManager;
	}
	
	protected ComponentSelectionManager getComponentSelectionManager() {
		return componentSelectionManager;
	}
	
	public String getCreatedBy() {
		return null;
	}

	/**
	 * Read from the cube property CREATED_ON; cube must be non-null.
	 */
	public Date getCreatedOn() {
		return CubePropertyAccess.getDateFromCubeProperty(cube, "CREATED_ON");
	}

	public String getUpdatedBy() {
		Property propertyUpdatedBy = cube.getProperty("SCHEMA_UPDATED_BY");
		
		// Only a STRING-typed property is used; a missing property or one of another type yields
		// null.
		if (propertyUpdatedBy != null && propertyUpdatedBy.getDataType() == DataType.STRING) {
			return propertyUpdatedBy.getStringValue();
		}
		
		return null;
	}

	public Date getUpdatedOn() {
		return CubePropertyAccess.getDateFromCubeProperty(cube, "LAST_SCHEMA_UPDATE");
	}
	
	/**
	 * Taken from the LAST_DATA_UPDATE property, which tracks data loads rather than the schema
	 * changes behind getUpdatedOn.
	 */
	public Date getCubeRefreshDate() {
		return CubePropertyAccess.getDateFromCubeProperty(cube, "LAST_DATA_UPDATE");
	}
	
	public Cube getCube() {
		return cube;
	}

}

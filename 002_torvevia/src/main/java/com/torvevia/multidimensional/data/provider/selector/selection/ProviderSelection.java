package com.torvevia.multidimensional.data.provider.selector.selection;

import com.torvevia.multidimensional.data.provider.base.ProviderCapability;
import com.torvevia.multidimensional.data.provider.base.ProviderMessage;
import com.torvevia.multidimensional.data.provider.internal.ProviderMessages;
import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;
import com.sap.ip.bi.bics.dataaccess.provider.base.IProviderCapability;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderCartesianProduct;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderSelection;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderSelectionComponent;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.ProviderSelectionCapability;

import java.util.List;

import org.apache.log4j.Logger;

/**
 * Provider implementation of IProviderSelection
 */
public class ProviderSelection implements IProviderSelection {
	private static final Logger logger = Logger.getLogger(ProviderSelection.class);
	private static final ProviderMessages messages = ProviderMessages.getInstance();

	private final boolean	isChangeable;

	private IProviderSelectionComponent selectionComponent = null;

	/** 
	 * Service for this data provider. Set on object construction.
	 */
	private final IServiceBase service;
	
	/** These capabilities are supported */
	private static final CapabilityBase[] SUPPORTED = new CapabilityBase[] {
		};

	/** These capabilities are not supported */
	private static final CapabilityBase[] NOT_SUPPORTED = new CapabilityBase[] {
			ProviderSelectionCapability.COMPLEX_SELECTION };

	/** Supported capabilities */
	private static final IProviderCapability CAPABILITIES = new ProviderCapability(
			SUPPORTED, NOT_SUPPORTED);

	public ProviderSelection(boolean isChangeableSelection, IServiceBase service) {
		super();

		isChangeable = isChangeableSelection;

		/* create initially ProviderCartesianProduct */
		selectionComponent = new ProviderCartesianProduct(service);
		this.service = service;
	}

	/**
	 * Always reports non-empty, even when isAll is true.
	 */
	public boolean isEmpty() {
		return false;
	}

	/**
	 * Returns <b>true</b>, if this is an all selection.
	 * CartesianProduct with no components are an 'ALL selection'
	 * 
	 * @return true, if this is all selection
	 */
	public boolean isAll() {
		// Any root that is not a cartesian product also counts as an all selection.
		if (getCartesianProduct() != null)
			return (getCartesianProduct().getComponents().isEmpty());
		return true;
	}

	/**
	 * Returns <b>true</b> if this selection is changeable and can be set as
	 * cartesian product.
	 * 
	 * @return <b>true</b> if this selection is changeable.
	 */
	public boolean isChangeable() {
		return isChangeable;
	}

	public IProviderSelectionComponent getRootComponent() {
		return this.selectionComponent;
	}

	/**
	 * Accepts any component, including null or a non-cartesian root, which makes
	 * getCartesianProduct return null afterwards.
	 */
	public void setRootComponent(IProviderSelectionComponent component) {
		if (this.isChangeable()) {
			this.selectionComponent = component;
		}
		else {
			logger.error("Unable to set root component.");
			// A selection built as unchangeable rejects every root change with an exception, after
			// logging it.
			throw new UnsupportedOperationException(messages.getStringWithErrorCode("ProviderSelection.unableToChangeSelection", new Object[0]));
		}		
	}

	public boolean isCartesianProduct() {
		return this.getCartesianProduct() != null;
	}

	public IProviderCartesianProduct getCartesianProduct() {
		// The instanceof test already excludes null, so the first check adds nothing to the
		// result.
		if (this.selectionComponent != null && this.selectionComponent instanceof IProviderCartesianProduct)
			return (IProviderCartesianProduct)this.selectionComponent;
		return  null;
	}

	public IProviderCartesianProduct getCartesianProductShell() {
		if (this.isCartesianProduct())
			return this.getCartesianProduct();
		return null;
	}

	public void setCartesianProduct(IProviderCartesianProduct cartesianProduct) {

		if (this.isChangeable()) {
			this.selectionComponent = cartesianProduct;
		}
		else {
			logger.error("Unable to set cartesian product.");
			throw new UnsupportedOperationException(messages.getStringWithErrorCode("ProviderSelection.unableToChangeSelection", new Object[0]));
		}
	}


    /**
     * Only cartesian products can be created. Any other type posts a provider message and returns
     * null, so callers must check the result.
     */
    public IProviderSelectionComponent createComponent(Selection.ComponentType componentType) {
    	if (componentType == Selection.ComponentType.CARTESIAN_PRODUCT)
    		return new ProviderCartesianProduct(service);
    	else {
    		// A null componentType would throw NullPointerException here.
    		logger.error("Unable to create a component of type: " + componentType.getName());
			ProviderMessage.postMessage(service,
										"ProviderInterval.unableToCreateComponent",
										componentType.getName());
    		return null;
    	}

    }
	
	/**
     * Check if provider supports the capability defined by the given capability
	 * class. Capabilities define which optional/extended features a provider
	 * supports.
     * 
     * @param capability
     *            abstraction of capabilities
     * @return True if capability is supported, otherwise false.
     */
    public boolean supports(CapabilityBase capability) {
        // COMPLEX_SELECTION is declared unsupported, and the supported list is empty.
        return CAPABILITIES.supports(capability);
    }

	/**
	 * List of all supported capabilities.
	 * 
	 * @return list of supported capabilities
	 */
	public List getSupportedCapabilities() {
		return CAPABILITIES.getSupportedCapabilities();
	}

}

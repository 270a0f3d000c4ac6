/*
 * Notified when a calculation's expression changes; a thrown CalculationDependencyException
 * propagates back to whoever fired the notification.
 */
package com.torvevia.multidimensional.data.core.listeners;

import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaCalculation;
import com.torvevia.multidimensional.data.metadata.CalculationDependencyException;

public interface CalculationListener extends Listener {

	public void calculationExpressionChanged(OdaCalculation e) throws CalculationDependencyException;
	
}

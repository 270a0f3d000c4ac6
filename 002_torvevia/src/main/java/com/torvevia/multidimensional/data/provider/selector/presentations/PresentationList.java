/*
 * Supplies presentations; implementations hold, filter, combine or delegate to other lists.
 */
package com.torvevia.multidimensional.data.provider.selector.presentations;

import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;

import java.util.List;

public interface PresentationList {

	List<Presentation> getSupportedPresentations();
}

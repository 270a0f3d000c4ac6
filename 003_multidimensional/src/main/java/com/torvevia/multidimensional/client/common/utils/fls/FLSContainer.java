/*
 * Wraps an LSContainer and appends child controls to its item list in argument order, both at
 * construction and through later add calls. Wrapper children are first unwrapped through
 * FLS.convert.
 */
package com.torvevia.multidimensional.client.common.utils.fls;

import com.sap.tc.ls.api.base.ILSControl;
import com.sap.tc.ls.api.controls.LSContainer;
import com.sap.tc.ls.api.enumerations.LSSizing;

import java.util.List;

public class FLSContainer extends FLSControl<FLSContainer, LSContainer> {

    /**
     * Package-private: FLS.container supplies the ID and the first children, and an empty content
     * list leaves the container empty.
     */
    FLSContainer(String id, ILSControl<?, ?>... content) {
        super(new LSContainer(), id);
        add(content);
    }

    @Override
    public FLSContainer id(String id) {
        control().setId(id);
        return this;
    }

    /**
     * Appends each control after any items already in the list from getItemsList; a null array
     * throws NullPointerException.
     */
    public FLSContainer add(ILSControl<?, ?>... content) {
        List list = control().getItemsList();
        for (ILSControl<?, ?> i: content) {
            list.add(i);
        }
        return this;
    }

    public FLSContainer add(FLSControl<?, ?>... content) {
        return add(FLS.convert(content));
    }

    public FLSContainer printArea(boolean printArea) {
        control().setPrintArea(printArea);
        return this;
    }

    public FLSContainer verticalSizing(LSSizing sizing) {
        control().setVerticalSizing(sizing);
        return this;
    }
}

/*
 * Maps what a header or footer shows between the CORBA HeaderFooterTextDescriptorEnum and the
 * service-layer HeaderFooterTextDescriptorEnum. The mapping covers ten constants, each matched to
 * the one of the same name. unmarshalFromCorba converts values received over the transport and
 * marshalToCorba converts values sent over it. Each of the ten comes back unchanged after passing
 * through both methods. Both methods are stateless and independent of each other. Each method is a
 * single if-else chain that ends in IllegalArgumentException, so a constant added to either enum
 * must be added to both chains to get across the transport.
 */
package com.torvevia.multidimensional.services.transport.corba.exportservices;

import com.torvevia.multidimensional.services.HeaderFooterTextDescriptorEnum;
import com.torvevia.multidimensional.services.transport.languagepack.resources.TransportMessages;

/**
 * Utility class to convert a CORBA {@link com.torvevia.multidimensional.services.transport.corba.HeaderFooterTextDescriptorEnum}
 * into a {@link com.torvevia.multidimensional.services.HeaderFooterTextDescriptorEnum} and vice versa.
 *
 */
public final class HeaderFooterTextDescriptorEnumConverter
{
    /**
     * Walks the ten CORBA constants in a fixed order with equals and returns at the first match.
     * The order only decides how many tests run: NONE needs one comparison and CUSTOM_TEXT needs
     * all ten. A null argument throws NullPointerException at the first comparison.
     */
    public static final HeaderFooterTextDescriptorEnum unmarshalFromCorba(com.torvevia.multidimensional.services.transport.corba.HeaderFooterTextDescriptorEnum corbaEnum)
    {
        // The null start value is always replaced by a branch or skipped by the throw, so this
        // method never returns null.
        HeaderFooterTextDescriptorEnum mdasEnum = null;
        if(corbaEnum.equals(com.torvevia.multidimensional.services.transport.corba.HeaderFooterTextDescriptorEnum.NONE))
        {
            mdasEnum = HeaderFooterTextDescriptorEnum.NONE;
        }
        else if(corbaEnum.equals(com.torvevia.multidimensional.services.transport.corba.HeaderFooterTextDescriptorEnum.SHEET_NAME))
        {
            mdasEnum = HeaderFooterTextDescriptorEnum.SHEET_NAME;
        }
        else if(corbaEnum.equals(com.torvevia.multidimensional.services.transport.corba.HeaderFooterTextDescriptorEnum.ANALYSIS_NAME))
        {
            mdasEnum = HeaderFooterTextDescriptorEnum.ANALYSIS_NAME;
        }
        else if(corbaEnum.equals(com.torvevia.multidimensional.services.transport.corba.HeaderFooterTextDescriptorEnum.COMPONENT_NAME))
        {
            mdasEnum = HeaderFooterTextDescriptorEnum.COMPONENT_NAME;
        }
        else if(corbaEnum.equals(com.torvevia.multidimensional.services.transport.corba.HeaderFooterTextDescriptorEnum.COMPONENT_COMMENTS))
        {
            mdasEnum = HeaderFooterTextDescriptorEnum.COMPONENT_COMMENTS;
        }
        else if(corbaEnum.equals(com.torvevia.multidimensional.services.transport.corba.HeaderFooterTextDescriptorEnum.WORKSPACE_NAME))
        {
            mdasEnum = HeaderFooterTextDescriptorEnum.WORKSPACE_NAME;
        }
        else if(corbaEnum.equals(com.torvevia.multidimensional.services.transport.corba.HeaderFooterTextDescriptorEnum.PAGE_NUMBER))
        {
            mdasEnum = HeaderFooterTextDescriptorEnum.PAGE_NUMBER;
        }
        else if(corbaEnum.equals(com.torvevia.multidimensional.services.transport.corba.HeaderFooterTextDescriptorEnum.TODAY_DATE))
        {
            mdasEnum = HeaderFooterTextDescriptorEnum.TODAY_DATE;
        }
        else if(corbaEnum.equals(com.torvevia.multidimensional.services.transport.corba.HeaderFooterTextDescriptorEnum.REFRESH_DATE))
        {
            mdasEnum = HeaderFooterTextDescriptorEnum.REFRESH_DATE;
        }
        else if(corbaEnum.equals(com.torvevia.multidimensional.services.transport.corba.HeaderFooterTextDescriptorEnum.CUSTOM_TEXT))
        {
            // CUSTOM_TEXT is the last accepted value, and anything not matched after it goes to
            // the throw below.
            mdasEnum = HeaderFooterTextDescriptorEnum.CUSTOM_TEXT;
        }
        else
        {
            // The error text comes from TransportMessages under the text-descriptor key, with the
            // rejected CORBA value as its argument.
            throw new IllegalArgumentException(TransportMessages.getMessage("exportservices.invalid.headerfooter.textdescriptor", corbaEnum));  //$NON-NLS-1$
        }
        return mdasEnum;
    }

    /**
     * Inverse of unmarshalFromCorba, built from the same chain with the sides swapped. For
     * example, PAGE_NUMBER fails the first six tests, matches the seventh and returns the CORBA
     * PAGE_NUMBER.
     */
    public static final com.torvevia.multidimensional.services.transport.corba.HeaderFooterTextDescriptorEnum marshalToCorba(HeaderFooterTextDescriptorEnum mdasEnum)
    {
        com.torvevia.multidimensional.services.transport.corba.HeaderFooterTextDescriptorEnum corbaEnum = null;
        // Calls equals on the argument, so a null service value throws NullPointerException here
        // instead of reaching the IllegalArgumentException branch.
        if(mdasEnum.equals(HeaderFooterTextDescriptorEnum.NONE))
        {
            corbaEnum = com.torvevia.multidimensional.services.transport.corba.HeaderFooterTextDescriptorEnum.NONE;
        }
        else if(mdasEnum.equals(HeaderFooterTextDescriptorEnum.SHEET_NAME))
        {
            corbaEnum = com.torvevia.multidimensional.services.transport.corba.HeaderFooterTextDescriptorEnum.SHEET_NAME;
        }
        else if(mdasEnum.equals(HeaderFooterTextDescriptorEnum.ANALYSIS_NAME))
        {
            corbaEnum = com.torvevia.multidimensional.services.transport.corba.HeaderFooterTextDescriptorEnum.ANALYSIS_NAME;
        }
        else if(mdasEnum.equals(HeaderFooterTextDescriptorEnum.COMPONENT_NAME))
        {
            corbaEnum = com.torvevia.multidimensional.services.transport.corba.HeaderFooterTextDescriptorEnum.COMPONENT_NAME;
        }
        else if(mdasEnum.equals(HeaderFooterTextDescriptorEnum.COMPONENT_COMMENTS))
        {
            corbaEnum = com.torvevia.multidimensional.services.transport.corba.HeaderFooterTextDescriptorEnum.COMPONENT_COMMENTS;
        }
        else if(mdasEnum.equals(HeaderFooterTextDescriptorEnum.WORKSPACE_NAME))
        {
            corbaEnum = com.torvevia.multidimensional.services.transport.corba.HeaderFooterTextDescriptorEnum.WORKSPACE_NAME;
        }
        else if(mdasEnum.equals(HeaderFooterTextDescriptorEnum.PAGE_NUMBER))
        {
            corbaEnum = com.torvevia.multidimensional.services.transport.corba.HeaderFooterTextDescriptorEnum.PAGE_NUMBER;
        }
        else if(mdasEnum.equals(HeaderFooterTextDescriptorEnum.TODAY_DATE))
        {
            corbaEnum = com.torvevia.multidimensional.services.transport.corba.HeaderFooterTextDescriptorEnum.TODAY_DATE;
        }
        else if(mdasEnum.equals(HeaderFooterTextDescriptorEnum.REFRESH_DATE))
        {
            corbaEnum = com.torvevia.multidimensional.services.transport.corba.HeaderFooterTextDescriptorEnum.REFRESH_DATE;
        }
        else if(mdasEnum.equals(HeaderFooterTextDescriptorEnum.CUSTOM_TEXT))
        {
            corbaEnum = com.torvevia.multidimensional.services.transport.corba.HeaderFooterTextDescriptorEnum.CUSTOM_TEXT;
        }
        else
        {
            // Uses the same message key as unmarshalFromCorba, so the error text alone does not
            // tell which direction failed.
            throw new IllegalArgumentException(TransportMessages.getMessage("exportservices.invalid.headerfooter.textdescriptor", mdasEnum));  //$NON-NLS-1$
        }
        // Never null here, because each path that reaches this return has set a CORBA constant.
        return corbaEnum;
    }

}

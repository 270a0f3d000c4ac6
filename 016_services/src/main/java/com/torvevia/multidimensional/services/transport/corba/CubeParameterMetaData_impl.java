/*
 * Carries cube parameter metadata across CORBA: the full constructor converts an MDAS description
 * into the inherited transport fields, and getCubeParameterMetaData converts them back into a new
 * MDAS CubeParameterMetaData. The parameter type is mapped between the MDAS CubeParameterType enum
 * and the transport CubeParameterTypeEnum by two private converters that list the same eleven
 * kinds. Default values pass through CubeParameterValue_impl in both directions. The plain getters
 * hand back the transport fields as stored.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.torvevia.multidimensional.services.CommunicationException;
import com.torvevia.multidimensional.services.CubeParameterType;

public class CubeParameterMetaData_impl extends CubeParameterMetaData
{
    public CubeParameterMetaData_impl()
    {
        //do nothing
    }
    public CubeParameterMetaData_impl(String uniqueName, String caption, String description, CubeParameterType type, boolean isDateParameter, 
         boolean isRequired, String[] dependants, com.torvevia.multidimensional.services.CubeParameterValue[] defaultValues)
    {
        // Null strings become empty strings, so these three fields always hold a value. The
        // reverse path does not restore null, so a caption that started as null comes back as an
        // empty string.
        this.uniqueName = (uniqueName != null)?uniqueName:"";
        this.caption = (caption != null)?caption:"";
        this.description = (description != null)?description:"";
        this.type = convertMDASOperatorToCORBA(type);
        this.isDateParameter = isDateParameter;
        this.isRequired = isRequired;
        // The dependants array is stored as given, with no null check or copy, so a null here
        // reaches the transport field and the rebuilt MDAS object unchanged.
        this.dependants = dependants;
        this.defaultValues = CubeParameterValue_impl.marshalCubeParameterValueSequence(defaultValues);
    }

    public String getUniqueName()
    {
        return uniqueName;
    }

    public String getCaption()
    {
        return caption;
    }

    public String getDescription()
    {
        return description;
    }

    public CubeParameterTypeEnum getType()
    {
        return type;
    }
    
    public boolean getIsRequired()
    {
        return isRequired;
    }
    
    public boolean getIsDateParameter()
    {
        return isDateParameter;
    }
    
    public String[] getDependants()
    {
        // Returns the stored array itself, so changes a caller makes to it show up in this object.
        return dependants;
    }
    
    public CubeParameterValue[] getDefaultValues()
    {
        return defaultValues;
    }
    
    public com.torvevia.multidimensional.services.CubeParameterMetaData getCubeParameterMetaData()
        throws CommunicationException
    {
        // Default values are unmarshalled afresh on every call, so each call gives new MDAS value
        // objects.
        com.torvevia.multidimensional.services.CubeParameterValue[] unMarshalledDefaultValues = CubeParameterValue_impl.unmarshalCubeParameterValueSequence(defaultValues);
        return new com.torvevia.multidimensional.services.CubeParameterMetaData(
            uniqueName,
            caption,
            description,
            convertCORBAtransportToMdas(type),
            isDateParameter,
            isRequired,
            dependants,
            unMarshalledDefaultValues);
    }
    
    private CubeParameterTypeEnum convertMDASOperatorToCORBA(CubeParameterType mdasType)
    {
        // Switching on a null type throws NullPointerException, so the constructor needs a
        // non-null type.
        switch (mdasType)
        {
            case HIERARCHY:
                return CubeParameterTypeEnum.CUBE_PARAMETER_TYPE_HIERARCHY;
            case HIERARCHY_NODE:
                return CubeParameterTypeEnum.CUBE_PARAMETER_TYPE_HIERARCHY_NODE;
            case HIERARCHY_NODES:
                return CubeParameterTypeEnum.CUBE_PARAMETER_TYPE_HIERARCHY_NODES;
            case MEMBER:
                return CubeParameterTypeEnum.CUBE_PARAMETER_TYPE_MEMBER;
            case MEMBERSET:
                return CubeParameterTypeEnum.CUBE_PARAMETER_TYPE_MEMBERSET;
            case RANGE:
                return CubeParameterTypeEnum.CUBE_PARAMETER_TYPE_RANGE;
            case MULTI_RANGE:
                return CubeParameterTypeEnum.CUBE_PARAMETER_TYPE_MULTI_RANGE;
            case COMPLEX:
                return CubeParameterTypeEnum.CUBE_PARAMETER_TYPE_COMPLEX;
            case SINGLE_COMPLEX:
                return CubeParameterTypeEnum.CUBE_PARAMETER_TYPE_SINGLE_COMPLEX;
            case NUMERIC:
                return CubeParameterTypeEnum.CUBE_PARAMETER_TYPE_NUMERIC;
            case STRING:
                return CubeParameterTypeEnum.CUBE_PARAMETER_TYPE_STRING;
        }
        // Reached only for a constant not matched above; that parameter then travels with a null
        // type.
        return null;
    }
    
    private CubeParameterType convertCORBAtransportToMdas(CubeParameterTypeEnum transportType)
    {
        // Checks each transport constant in turn by reference, and a null or unmatched value falls
        // through to a null MDAS type. For example, CUBE_PARAMETER_TYPE_RANGE maps to RANGE, the
        // reverse of the RANGE case in convertMDASOperatorToCORBA.
        if(transportType == CubeParameterTypeEnum.CUBE_PARAMETER_TYPE_HIERARCHY)
            return CubeParameterType.HIERARCHY;
        else if(transportType == CubeParameterTypeEnum.CUBE_PARAMETER_TYPE_HIERARCHY_NODE)
            return CubeParameterType.HIERARCHY_NODE;
        else if(transportType == CubeParameterTypeEnum.CUBE_PARAMETER_TYPE_HIERARCHY_NODES)
            return CubeParameterType.HIERARCHY_NODES;
        else if(transportType == CubeParameterTypeEnum.CUBE_PARAMETER_TYPE_MEMBER)
            return CubeParameterType.MEMBER;
        else if(transportType == CubeParameterTypeEnum.CUBE_PARAMETER_TYPE_MEMBERSET)
            return CubeParameterType.MEMBERSET;
        else if(transportType == CubeParameterTypeEnum.CUBE_PARAMETER_TYPE_RANGE)
            return CubeParameterType.RANGE;
        else if(transportType == CubeParameterTypeEnum.CUBE_PARAMETER_TYPE_MULTI_RANGE)
            return CubeParameterType.MULTI_RANGE;
        else if(transportType == CubeParameterTypeEnum.CUBE_PARAMETER_TYPE_COMPLEX)
            return CubeParameterType.COMPLEX;
        else if(transportType == CubeParameterTypeEnum.CUBE_PARAMETER_TYPE_SINGLE_COMPLEX)
            return CubeParameterType.SINGLE_COMPLEX;
        else if(transportType == CubeParameterTypeEnum.CUBE_PARAMETER_TYPE_NUMERIC)
            return CubeParameterType.NUMERIC;
        else if(transportType == CubeParameterTypeEnum.CUBE_PARAMETER_TYPE_STRING)
            return CubeParameterType.STRING;

        return null;
    }

    /**
     * @return a string description of this object.
     */

    public String toString()
    {
        // Rebuilds the MDAS metadata on every call, default values included, and describes it with
        // toString at level 0.
        return getCubeParameterMetaData().toString(0);
    }
}

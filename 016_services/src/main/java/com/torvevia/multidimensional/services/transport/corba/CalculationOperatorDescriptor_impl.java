/*
 * Converts calculation operator descriptors between the core service model and the CORBA transport
 * type, in both directions. The converting constructor fills the inherited transport fields from a
 * core descriptor, and unmarshal() builds a new core descriptor from those fields. The two private
 * helpers map between the core and transport CalculationFunctionType enums, and toString() renders
 * the descriptor through a freshly unmarshalled core object.
 */
package com.torvevia.multidimensional.services.transport.corba;

public class CalculationOperatorDescriptor_impl extends CalculationOperatorDescriptor
{
    public CalculationOperatorDescriptor_impl()
    {
        super();
    }

    /**
     * Copies every field of the core descriptor. The three string fields and the name pass through
     * convertNullString, so the transport object never holds a null there. The core descriptor
     * itself must be non-null, and so must its function type, because the switch in
     * getCorbaFuntionType cannot take null.
     */
    public CalculationOperatorDescriptor_impl(com.torvevia.multidimensional.services.CalculationOperatorDescriptor calculationOperatorDescriptor)
    {
        name = convertNullString(calculationOperatorDescriptor.getName())  ;
    	numberOfOperands = calculationOperatorDescriptor.getNumberOfOperands() ;
        operatorText = convertNullString(calculationOperatorDescriptor.getOperatorText());
        supportBracket = calculationOperatorDescriptor.isSupportBracket() ;
        supportRange = calculationOperatorDescriptor.isSupportRange() ;
        functionType = getCorbaFuntionType(calculationOperatorDescriptor.getFunctionType()) ;
        shortDescription = convertNullString(calculationOperatorDescriptor.getShortDescription()) ;
        longDescription = convertNullString(calculationOperatorDescriptor.getLongDescription()) ;
    }

    /**
     * Null strings are not restored on the way back. A core descriptor with a null short
     * description is marshalled as "" and comes back from unmarshal() as "", not null.
     */
    public com.torvevia.multidimensional.services.CalculationOperatorDescriptor unmarshal()
    {
        com.torvevia.multidimensional.services.CalculationOperatorDescriptor mdasOperatorDescriptor = new com.torvevia.multidimensional.services.CalculationOperatorDescriptor() ;
        mdasOperatorDescriptor.setName(name) ;
        mdasOperatorDescriptor.setNumberOfOperands(numberOfOperands) ;
        mdasOperatorDescriptor.setOperatorText(operatorText) ;
        mdasOperatorDescriptor.setSupportBracket(supportBracket); ;
        mdasOperatorDescriptor.setSupportRange(supportRange) ;
        mdasOperatorDescriptor.setFunctionType(getMdasFuntionType(functionType));
        mdasOperatorDescriptor.setShortDescription(shortDescription);
        mdasOperatorDescriptor.setLongDescription(longDescription);
        return mdasOperatorDescriptor ;
    }
    /**
     * Replaces null with an empty string, because CORBA string marshalling cannot carry null. Any
     * non-null value, including "", is returned unchanged.
     */
    private String convertNullString(String value)
    {
        if(value == null)
        {
            return "";
        }
       return value;
    }
    /**
     * Four constants map by name, and the default branch sends every other constant to
     * MATHEMATICAL_FUNCTIONS. A null argument throws NullPointerException when the switch
     * evaluates it.
     */
    private CalculationFunctionType getCorbaFuntionType(com.torvevia.multidimensional.services.CalculationFunctionType functionType)
    {
        switch(functionType)
        {
        case BOOLEAN_OPERATORS: return CalculationFunctionType.BOOLEAN_OPERATORS;
        case DATA_FUNCTIONS: return CalculationFunctionType.DATA_FUNCTIONS;
        case PERCENTAGE_FUNCTIONS: return CalculationFunctionType.PERCENTAGE_FUNCTIONS;
        case TRIGONOMETRICAL_FUNCTIONS: return CalculationFunctionType.TRIGONOMETRICAL_FUNCTIONS;
        default: return  CalculationFunctionType.MATHEMATICAL_FUNCTIONS;
        }

    }

    /**
     * Mirrors getCorbaFuntionType in the opposite direction, with the same MATHEMATICAL_FUNCTIONS
     * fallback for any unmatched value. The comparisons read the instance field, and unmarshal
     * passes that same field in.
     */
    private com.torvevia.multidimensional.services.CalculationFunctionType getMdasFuntionType(CalculationFunctionType functionType)
    {
        if(this.functionType == CalculationFunctionType.BOOLEAN_OPERATORS)
        {
           return com.torvevia.multidimensional.services.CalculationFunctionType.BOOLEAN_OPERATORS ;
        }
        else if(this.functionType == CalculationFunctionType.DATA_FUNCTIONS)
        {
            return com.torvevia.multidimensional.services.CalculationFunctionType.DATA_FUNCTIONS ;
        }
        else if(this.functionType == CalculationFunctionType.PERCENTAGE_FUNCTIONS)
        {
            return com.torvevia.multidimensional.services.CalculationFunctionType.PERCENTAGE_FUNCTIONS ;
        }
        else if(this.functionType == CalculationFunctionType.TRIGONOMETRICAL_FUNCTIONS)
        {
            return com.torvevia.multidimensional.services.CalculationFunctionType.TRIGONOMETRICAL_FUNCTIONS ;
        }
        else
        {
         return com.torvevia.multidimensional.services.CalculationFunctionType.MATHEMATICAL_FUNCTIONS ;
        }
    }

    private static final long serialVersionUID = 1L;


    /**
     * Each call allocates a new core descriptor through unmarshal(), so the text always reflects
     * the current transport fields.
     */
    public String toString()
    {
        return unmarshal().toString(0);
    }
}

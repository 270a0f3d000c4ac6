/*
 * Converts cube parameter values between the services-layer CubeParameterValue and the CORBA
 * transport class this type extends. Outbound, marshalCubeParameterValueSequence wraps each
 * services value in a new instance through the copying constructor. That constructor packs the
 * payload object into a CORBA Any and maps the operator and type enums to their transport forms.
 * Inbound, unmarshalCubeParameterValueSequence casts each received element to this class and calls
 * getCubeParameterValue, which reads the Any by its TypeCode kind and maps both enums back. The
 * value, isExcluded, operator, position and type fields belong to the base class and are written
 * here only by the constructors.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.torvevia.multidimensional.services.CommunicationException;
import com.torvevia.multidimensional.services.CubeParameterValueOperator;
import com.torvevia.multidimensional.services.CubeParameterValueType;
import com.torvevia.multidimensional.services.transport.languagepack.resources.TransportMessages;
import com.crystaldecisions.thirdparty.org.omg.CORBA.Any;
import com.crystaldecisions.thirdparty.org.omg.CORBA.ORB;
import com.crystaldecisions.thirdparty.org.omg.CORBA.TCKind;
import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;

public class CubeParameterValue_impl extends CubeParameterValue
{

    // marshaller
    public static com.torvevia.multidimensional.services.CubeParameterValue[] unmarshalCubeParameterValueSequence( CubeParameterValue[] corbaValueSequence ) throws CommunicationException
    {
        // Validate the parameter
        if( corbaValueSequence == null )
        {
            // A null sequence is rejected with an unchecked IllegalArgumentException rather than a
            // CommunicationException. An empty sequence passes and yields an empty result array.
            throw new IllegalArgumentException( TransportMessages.getMessage( "cubeparametervalue_impl.unmarshalcubeparametervaluesequence.exception.argument.valuesequence.illegal" ) );
        }

        com.torvevia.multidimensional.services.CubeParameterValue[] valueSequence = new com.torvevia.multidimensional.services.CubeParameterValue[corbaValueSequence.length];
        for( int i = 0; i < corbaValueSequence.length; i++ )
        {
            // Each element must be an instance of this class, or the cast throws
            // ClassCastException. Output order matches input order, so index 2 of the transport
            // array becomes index 2 of the result.
            valueSequence[i] = ( ( CubeParameterValue_impl )corbaValueSequence[i] ).getCubeParameterValue();
        }
        return valueSequence;
    }

    /**
     * Builds one transport value per services value, in the same order. Any element whose payload
     * is not a String, String[], Double or null makes its constructor throw
     * CommunicationException, which aborts the whole sequence.
     */
    public static CubeParameterValue[] marshalCubeParameterValueSequence( com.torvevia.multidimensional.services.CubeParameterValue[] mdsParamValues ) throws CommunicationException
    {
        // Validate the parameter
        if( mdsParamValues == null )
        {
            throw new IllegalArgumentException( TransportMessages.getMessage( "cubeparametervalue_impl.marshalcubeparametervaluesequence.exception.argument.valuesequence.illegal" ) );
        }

        CubeParameterValue[] corbaValueSequence = new CubeParameterValue[mdsParamValues.length];
        for( int i = 0; i < mdsParamValues.length; i++ )
        {
            corbaValueSequence[i] = new CubeParameterValue_impl( mdsParamValues[i] );
        }
        return corbaValueSequence;
    }

    // constructor
    public CubeParameterValue_impl()
    {
        super();
    }

    /**
     * Stores an already-built Any as-is and fixes position at -1. Unlike the copying constructor,
     * it does not assign type.
     */
    public CubeParameterValue_impl( Any value, boolean isExcluded, CubeParameterValueOperator operator )
    {
        super();
        this.value = value;
        this.isExcluded = isExcluded;
        this.operator = convertMDASOperatorToCORBA( operator );
        this.position = -1; // Hard code to -1
    }

    /**
     * Like the Any constructor, except that the payload is packed by
     * marshalParameterValueForTransport and the caller supplies the position. Type is not assigned
     * here either.
     */
    public CubeParameterValue_impl( Object value, boolean isExcluded, CubeParameterValueOperator operator, int valuePosition ) throws CommunicationException
    {
        super();
        this.value = marshalParameterValueForTransport( value );
        this.isExcluded = isExcluded;
        this.operator = convertMDASOperatorToCORBA( operator );
        this.position = valuePosition;
    }

    /**
     * Copies every field of a services value, including its type, so that getCubeParameterValue
     * can rebuild an equivalent value. A null operator or type makes the enum switches throw
     * NullPointerException.
     */
    public CubeParameterValue_impl( com.torvevia.multidimensional.services.CubeParameterValue mdsValue ) throws CommunicationException
    {
        super();
        this.value = marshalParameterValueForTransport( mdsValue.getValue() );
        this.isExcluded = mdsValue.isExcluded();
        this.operator = convertMDASOperatorToCORBA( mdsValue.getOperator() );
        this.position = mdsValue.getPosition();
        this.type = convertMDASValueTypeToCORBA( mdsValue.getType() );
    }

    public CubeParameterValueTypeEnum getType()
    {
        return this.type;
    }

    public Any getValue()
    {
        return this.value;
    }

    public boolean getIsExcluded()
    {
        return this.isExcluded;
    }

    public CubeParameterValueOperatorEnum getOperator()
    {
        return this.operator;
    }

    public int getPosition()
    {
        return this.position;
    }

    public com.torvevia.multidimensional.services.CubeParameterValue getCubeParameterValue() throws CommunicationException
    {
        // Rebuilds a services value from the transport fields in the order type, payload,
        // exclusion flag, operator, position. unmarshalAnyValue throws CommunicationException when
        // the Any holds a kind it does not handle.
        return new com.torvevia.multidimensional.services.CubeParameterValue( convertCORBAValueTypeToMdas( type ), unmarshalAnyValue(), this.isExcluded, convertCORBAOperatotToMdas( this.operator ), this.position );
    }

    private Object unmarshalAnyValue() throws CommunicationException
    {
        Object parameterValue = null;
        TypeCode tc = value.type();
        // Dispatches on the Any's TypeCode kind. Wide strings become String and doubles are boxed
        // as Double. An alias must match the StringArray type and becomes String[], and a value
        // type must match the MemberDescriptor type and becomes a services MemberDescriptor. An
        // empty Any yields null, and every other kind raises CommunicationException.
        if( tc.kind() == TCKind.tk_wstring )
        {
            parameterValue = value.extract_wstring();
        }
        else if( tc.kind() == TCKind.tk_double )
        {
            parameterValue = new Double( value.extract_double() );
        }
        else if( tc.kind() == TCKind.tk_alias )
        {
            // The kind tk_alias alone does not say what is aliased, so the full TypeCode is
            // compared with the StringArray alias before extracting.
            if( value.type().equal( com.torvevia.multidimensional.services.transport.corba.StringArrayHelper.type() ) == false )
            {
                throw new CommunicationException( TransportMessages.getMessage( "cubeparametervalue_impl.unmarshalparameteranyvalue.exception.unsupport.value.type.for.transport" ) );
            }
            parameterValue = com.torvevia.multidimensional.services.transport.corba.StringArrayHelper.extract( value );
        }
        else if( tc.kind() == TCKind.tk_value )
        {
            if( value.type().equal( com.torvevia.multidimensional.services.transport.corba.MemberDescriptorHelper.type() ) == false )
            {
                throw new CommunicationException( TransportMessages.getMessage( "cubeparametervalue_impl.unmarshalparameteranyvalue.exception.unsupport.value.type.for.transport" ) );
            }
            MemberDescriptor corbaMemberDesc = MemberDescriptorHelper.extract( value );
            // The extracted MemberDescriptor is cast to MemberDescriptor_impl to reach its
            // services-layer conversion, so the received object must be of that class.
            parameterValue = ( ( com.torvevia.multidimensional.services.transport.corba.MemberDescriptor_impl )corbaMemberDesc ).getMemberDescriptor();
        }
        else if( tc.kind() == TCKind.tk_null )
        {
            // A freshly created Any that was never written has kind tk_null, which is how a null
            // payload from marshalParameterValueForTransport arrives here.
            parameterValue = null;
        }
        else
        {
            throw new CommunicationException( TransportMessages.getMessage( "cubeparametervalue_impl.unmarshalparameteranyvalue.exception.unsupport.value.type.for.transport" ) );
        }

        return parameterValue;
    }

    private Any marshalParameterValueForTransport( Object parameterValue ) throws CommunicationException
    {
        // The argument-less ORB.init() returns the shared singleton ORB, used here only as a
        // factory for the Any.
        ORB orb = ORB.init();
        Any anyValue = orb.create_any();

        // Only String, String[] and Double are packed. For example, a Double 2.5 becomes a
        // tk_double Any, while an Integer 5 reaches the last branch and is rejected with 5 in the
        // message.
        if( parameterValue instanceof String )
        {
            anyValue.insert_wstring( ( String )parameterValue );
        }
        else if( parameterValue instanceof String[] )
        {
            com.torvevia.multidimensional.services.transport.corba.StringArrayHelper.insert( anyValue, ( String[] )parameterValue );
        }
        else if( parameterValue instanceof Double )
        {
            anyValue.insert_double( ( ( Double )parameterValue ).doubleValue() );
        }
        else if( null != parameterValue )
        {
            throw new CommunicationException( TransportMessages.getMessage( "cubeparametervalue_impl.marshalparametervaluefortransport.exception.unsupport.value.type.for.transport", parameterValue.toString() ) );
        }

        // For a null payload no branch writes the Any, so it is returned empty. The reading side
        // turns that back into null.
        return anyValue;
    }

    private CubeParameterValueOperatorEnum convertMDASOperatorToCORBA( CubeParameterValueOperator mdasValueOperator )
    {
        // Maps the nine operators one-to-one by name. Any other constant returns null, and a null
        // argument makes the switch throw NullPointerException.
        switch( mdasValueOperator )
        {
            case BETWEEN:
                return CubeParameterValueOperatorEnum.CUBE_PARAMETER_VALUE_OPERATOR_BETWEEN;
            case NOT_BETWEEN:
                return CubeParameterValueOperatorEnum.CUBE_PARAMETER_VALUE_OPERATOR_NOT_BETWEEN;
            case EQUAL:
                return CubeParameterValueOperatorEnum.CUBE_PARAMETER_VALUE_OPERATOR_EQUAL;
            case GREATER_THAN:
                return CubeParameterValueOperatorEnum.CUBE_PARAMETER_VALUE_OPERATOR_GREATER_THAN;
            case GREATER_THAN_OR_EQUAL:
                return CubeParameterValueOperatorEnum.CUBE_PARAMETER_VALUE_OPERATOR_GREATER_THAN_OR_EQUAL;
            case LESS_THAN:
                return CubeParameterValueOperatorEnum.CUBE_PARAMETER_VALUE_OPERATOR_LESS_THAN;
            case LESS_THAN_OR_EQUAL:
                return CubeParameterValueOperatorEnum.CUBE_PARAMETER_VALUE_OPERATOR_LESS_THAN_OR_EQUAL;
            case NOT_EQUAL:
                return CubeParameterValueOperatorEnum.CUBE_PARAMETER_VALUE_OPERATOR_NOT_EQUAL;
            case CONTAINS_PATTERN:
                return CubeParameterValueOperatorEnum.CUBE_PARAMETER_VALUE_OPERATOR_CONTAINS_PATTERN;
            default:
                return null;
        }
    }

    private CubeParameterValueOperator convertCORBAOperatotToMdas( CubeParameterValueOperatorEnum transportValueOperator )
    {
        // Inverse of convertMDASOperatorToCORBA over the same nine pairs. The reference
        // comparisons let a null or unlisted operator fall through to null instead of throwing.
        if( transportValueOperator == CubeParameterValueOperatorEnum.CUBE_PARAMETER_VALUE_OPERATOR_BETWEEN )
        {
            return CubeParameterValueOperator.BETWEEN;
        }
        else if( transportValueOperator == CubeParameterValueOperatorEnum.CUBE_PARAMETER_VALUE_OPERATOR_NOT_BETWEEN )
        {
            return CubeParameterValueOperator.NOT_BETWEEN;
        }
        else if( transportValueOperator == CubeParameterValueOperatorEnum.CUBE_PARAMETER_VALUE_OPERATOR_EQUAL )
        {
            return CubeParameterValueOperator.EQUAL;
        }
        else if( transportValueOperator == CubeParameterValueOperatorEnum.CUBE_PARAMETER_VALUE_OPERATOR_NOT_EQUAL )
        {
            return CubeParameterValueOperator.NOT_EQUAL;
        }
        else if( transportValueOperator == CubeParameterValueOperatorEnum.CUBE_PARAMETER_VALUE_OPERATOR_GREATER_THAN )
        {
            return CubeParameterValueOperator.GREATER_THAN;
        }
        else if( transportValueOperator == CubeParameterValueOperatorEnum.CUBE_PARAMETER_VALUE_OPERATOR_GREATER_THAN_OR_EQUAL )
        {
            return CubeParameterValueOperator.GREATER_THAN_OR_EQUAL;
        }
        else if( transportValueOperator == CubeParameterValueOperatorEnum.CUBE_PARAMETER_VALUE_OPERATOR_LESS_THAN )
        {
            return CubeParameterValueOperator.LESS_THAN;
        }
        else if( transportValueOperator == CubeParameterValueOperatorEnum.CUBE_PARAMETER_VALUE_OPERATOR_LESS_THAN_OR_EQUAL )
        {
            return CubeParameterValueOperator.LESS_THAN_OR_EQUAL;
        }
        else if( transportValueOperator == CubeParameterValueOperatorEnum.CUBE_PARAMETER_VALUE_OPERATOR_CONTAINS_PATTERN )
        {
            return CubeParameterValueOperator.CONTAINS_PATTERN;
        }
        else
        {
            return null;
        }
    }

    private CubeParameterValueTypeEnum convertMDASValueTypeToCORBA( CubeParameterValueType mdasValueType )
    {
        // Maps the six value types one-to-one by name. Other constants give null, and a null
        // argument makes the switch throw NullPointerException.
        switch( mdasValueType )
        {
            case MEMBER:
                return CubeParameterValueTypeEnum.CUBE_PARAMETER_VALUE_TYPE_MEMBER;
            case MEMBER_SET:
                return CubeParameterValueTypeEnum.CUBE_PARAMETER_VALUE_TYPE_MEMBER_SET;
            case MEMBER_RANGE:
                return CubeParameterValueTypeEnum.CUBE_PARAMETER_VALUE_TYPE_MEMBER_RANGE;
            case NUMERIC:
                return CubeParameterValueTypeEnum.CUBE_PARAMETER_VALUE_TYPE_NUMERIC;
            case STRING:
                return CubeParameterValueTypeEnum.CUBE_PARAMETER_VALUE_TYPE_STRING;
            case VOID:
                return CubeParameterValueTypeEnum.CUBE_PARAMETER_VALUE_TYPE_VOID;
            default:
                return null;
        }
    }

    private CubeParameterValueType convertCORBAValueTypeToMdas( CubeParameterValueTypeEnum transportValueType )
    {
        // Inverse of convertMDASValueTypeToCORBA over the same six pairs. A null or unlisted
        // constant returns null rather than throwing.
        if( transportValueType == CubeParameterValueTypeEnum.CUBE_PARAMETER_VALUE_TYPE_MEMBER )
        {
            return CubeParameterValueType.MEMBER;
        }
        else if( transportValueType == CubeParameterValueTypeEnum.CUBE_PARAMETER_VALUE_TYPE_MEMBER_SET )
        {
            return CubeParameterValueType.MEMBER_SET;
        }
        else if( transportValueType == CubeParameterValueTypeEnum.CUBE_PARAMETER_VALUE_TYPE_MEMBER_RANGE )
        {
            return CubeParameterValueType.MEMBER_RANGE;
        }
        else if( transportValueType == CubeParameterValueTypeEnum.CUBE_PARAMETER_VALUE_TYPE_NUMERIC )
        {
            return CubeParameterValueType.NUMERIC;
        }
        else if( transportValueType == CubeParameterValueTypeEnum.CUBE_PARAMETER_VALUE_TYPE_STRING )
        {
            return CubeParameterValueType.STRING;
        }
        else if( transportValueType == CubeParameterValueTypeEnum.CUBE_PARAMETER_VALUE_TYPE_VOID )
        {
            return CubeParameterValueType.VOID;
        }
        else
        {
            return null;
        }
    }

    public String toString()
    {
        // Formats through the rebuilt services value at indent level zero. Because toString
        // declares no checked exception, CommunicationException is unchecked, so an unmarshalling
        // failure can escape from here.
        return getCubeParameterValue().toString( 0/* zero indent level */);
    }

}

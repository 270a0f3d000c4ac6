package com.torvevia.multidimensional.data.provider.selector;

import com.torvevia.multidimensional.data.metadata.Dimension;
import com.torvevia.multidimensional.data.metadata.Member;
import com.torvevia.multidimensional.data.provider.base.ProviderMessage;
import com.torvevia.multidimensional.data.provider.internal.ProviderMessages;
import com.torvevia.multidimensional.data.provider.selector.odaaccessors.OdaDimensionAccess;
import com.torvevia.multidimensional.data.provider.selector.odaaccessors.OdaMemberAccess;
import com.torvevia.multidimensional.data.provider.selector.optional.ProviderAttributeMember;
import com.torvevia.multidimensional.data.provider.selector.optional.ProviderInfoObjectMemberSubTypeSupport;
import com.torvevia.multidimensional.data.result.MemberAttributeResult;
import com.sap.ip.bi.base.application.base.SemanticValueType;
import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttributeContainerMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttributeMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderInfoObjectMemberSubTypeSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderPresentationMemberSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderPresentationSupport;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Wraps an ODA {@link Member} as an {@link IProviderInfoObjectMember}.
 *
 */
public abstract class ProviderInfoObjectMember
    implements
        IProviderInfoObjectMember,
        IProviderInfoObjectMemberSubTypeSupport,
        IProviderPresentationMemberSupport,
        IProviderAttributeContainerMember,
        OdaMemberAccess
{

    private final static Logger logger =
        Logger.getLogger( ProviderInfoObjectMember.class );
    private final static ProviderMessages messages =
        ProviderMessages.getInstance();

    private final IServiceBase service;

    /**
     * The Oda member for which this class is a container / wrapper
     */
    private final Member odaMember;

    /**
     * The info object which this member belongs to.
     */
    private IProviderCharacteristic characteristicInfoObject;

    /**
     * The key is the specification of the member attribute, the value is an
     * IProviderAttributeMember which represents that attribute for
     * this member.
     */
    private Map<String, ProviderAttributeMember> attributeMembersMap = null;

    /**
     * Creates a new {@link ProviderInfoObjectMember}
     *
     * @param service                  the service used for posting messages
     * @param characteristicInfoObject the InfoObject which this member belongs to
     * @param odaMember                the underlying ODA member
     */
    protected ProviderInfoObjectMember(
        final IServiceBase service,
        final IProviderCharacteristic characteristicInfoObject,
        final Member odaMember )
    {
        // The characteristic is stored before the null check on odaMember, but the object is never
        // finished when that check throws.
        this.service = service;

        // To what info object does this member belong to?
        this.characteristicInfoObject = characteristicInfoObject;

        // A null ODA member is logged and rejected, so every other method may rely on odaMember
        // being set.
        if( odaMember == null )
        {
            logger.error( "The Member is null." );
            throw new IllegalArgumentException(
                messages.getStringWithErrorCode(
                    "ProviderInfoObjectMember.nullArgumentMember" ) );
        }

        this.odaMember = odaMember;
    }

    /**
     * Not supported by ODA->DS mapping.
     */
    public Date getDate()
    {
        return null;
    }

    /**
     * Not supported by ODA->DS mapping. Only simple types are supported by the member.
     */
    public double getDouble()
    {
        return 0;
    }

    /**
     * Return the Info Object to which this member belongs to.
     *
     * @return an {@link IProviderInfoObject}
     */
    public IProviderInfoObject getInfoObject()
    {
        return this.characteristicInfoObject;
    }

    /**
     * Not supported by ODA->DS mapping. Only simplest types are supported by the member.
     */
    public int getInt()
    {
        return 0;
    }

    /**
     * Not supported by ODA->DS mapping.
     */
    public long getTimeSpan()
    {
        return 0;
    }

    /**
     * Return this member's type, converted from the ODA member's type.
     *
     * @return the member type
     * @see MemberType
     */
    public MemberType getType()
    {
        // The BICS type depends on whether the member has children as well as on its ODA type.
        return OdaToBICSMemberTypeConverter.convert(
            this.odaMember.getType(),
            this.odaMember.hasChildren() );
    }

    public String getAlternativeName()
    {
        // The alternative name is the ODA short name, and getName is the ODA unique name;
        // hasAlternativeName therefore always returns true.
        return this.odaMember.getName();
    }

    public String getName()
    {
        return this.odaMember.getUniqueName();
    }

    public String getText()
    {
        return this.odaMember.getCaption();
    }

    /**
     * Find out whether this member has an alternative name. An example of an alternative name
     * is a SAP member with its technical name being the {@link IProviderInfoObjectMember#getName() name}
     * and the user-friendly name of the employee being the {@link IProviderInfoObjectMember#getAlternativeName() alternative name}.
     * <code>hasAlternativeName</code> must be called prior to accessing the alternative name.
     * If <code>hasAlternativeName</code> returns <code>false</code> and
     * {@link IProviderInfoObjectMember#getAlternativeName() getAlternativeName} is called the result is undefined.
     *
     * @return   always <code>true</code>
     */
    public boolean hasAlternativeName()
    {
        return true;
    }

    public boolean equals( Object obj )
    {
        // Equality and hashCode use only getName, the unique name, so members from different
        // wrappers with the same unique name are equal.
        if( obj instanceof IProviderInfoObjectMember )
        {
            final IProviderInfoObjectMember objAsMember = (IProviderInfoObjectMember)obj;
            return objAsMember.getName().equals( this.getName() );
        }
        else
        {
            return false;
        }
    }

    public int hashCode()
    {
        return this.getName().hashCode();
    }

    /**
     * Returns the value of this member for the specified presentation.
     *
     * @param presentation the specified presentation
     */
    public String getValue( final Presentation presentation )
    {
        final IProviderInfoObject parentInfoObject = this.getInfoObject();
        // A presentation is served only when the parent info object lists it; other listed
        // presentations fall through and return null without a message.
        if( parentInfoObject instanceof IProviderPresentationSupport
            && ((IProviderPresentationSupport)parentInfoObject)
                .getPresentations().contains( presentation ) )
        {
            if( presentation == Presentation.KEY )
            {
                return this.getName();
            }
            else if( presentation == Presentation.DISPLAY_KEY )
            {
                return this.getAlternativeName();
            }
            else if( presentation == Presentation.TEXT )
            {
                return this.getText();
            }
        }
        else
        {
            // log and post the message
            logger.error(
                "Received an unsupported presentation type: "
                    + presentation.getName() );

            // An unlisted presentation is logged and posted to the service as a message, and null
            // is returned rather than throwing.
            ProviderMessage.postMessage( service,
                "ProviderInfoObjectMember.getValue", presentation.getName() );
        }
        return null;
    }

    /**
     * Return the value of this member for the specified presentation and the
     * specified presentation type.
     *
     * @param presentation the specified presentation
     * @param presentationType the specified PresentationType
     */
    public String getValue(
        final Presentation presentation,
        final PresentationType presentationType )
    {
        // Only the member access, result set and selection presentation types give a value; any
        // other type returns null with no message.
        if( presentationType == PresentationType.MEMBER_ACCESS
            || presentationType == PresentationType.RESULT_SET
            || presentationType == PresentationType.SELECTION )
        {
            final IProviderInfoObject parentInfoObject = this.getInfoObject();
            if( parentInfoObject instanceof IProviderPresentationSupport
                && ((IProviderPresentationSupport)parentInfoObject)
                    .getPresentations().contains( presentation ) )
            { // only KEY, DISPLAY_KEY and TEXT return a value
                return this.getValue( presentation );
            }
            else
            {
                // log and post the message
                logger.error(
                    "Received an unsupported presentation type: "
                        + presentation.getName() );

                ProviderMessage.postMessage( service,
                    "ProviderInfoObjectMember.getValue",
                    presentation.getName() );
            }
        }
        return null;
    }

    public IProviderAttributeMember getAttributeMember( IProviderAttribute attribute )
    {
        // Attributes are queried from ODA on the first lookup and cached for the life of this
        // member.
        if( attributeMembersMap == null )
        {
            populateAttributeMemberMap();
        }
        // Attributes are looked up by name, matching the specification key they were stored under;
        // an unknown or null-valued attribute returns null.
        return attributeMembersMap.get( attribute.getName() );
    }

    private void populateAttributeMemberMap()
    {
        attributeMembersMap = new HashMap<String, ProviderAttributeMember>();

        List<MemberAttributeResult> results = odaMember.queryMemberAttributes();

        for( MemberAttributeResult result : results )
        {
            // Results with a null value are skipped, so a lookup for such an attribute returns
            // null.
            if( result.getValue() != null )
            {
                attributeMembersMap
                    .put( result.getSpecification(),
                        new ProviderAttributeMember(
                            characteristicInfoObject, result ) );
            }
        }
    }

    public String toString()
    {
        return "ProviderInfoObjectMember:\n\t"
            + "ODAMember: "
            + this.odaMember.getUniqueName()
            + "\n\t"
            + "ProviderInfoObject: "
            + this.characteristicInfoObject.getName();
    }

    // implementation of OdaMemberAccess interface.
    public Member getOdaMember()
    {
        return this.odaMember;
    }

    // IProviderInfoObjectMemberSubTypeSupport interface:
    public SemanticValueType getSubType()
    {
        return ProviderInfoObjectMemberSubTypeSupport.getInstance(
            getOdaDimension().getDimensionType(), getOdaMember().getType() )
            .getSubType();
    }

    /**
     * <br>
     * Returns dimension for this member
     * @return Dimensions <br>
     */
    private Dimension getOdaDimension()
    {
        // The characteristic must implement OdaDimensionAccess, or this cast throws
        // ClassCastException.
        return ((OdaDimensionAccess)characteristicInfoObject)
            .getOdaDimension();
    }

    protected IServiceBase getService()
    {
        return service;
    }
}

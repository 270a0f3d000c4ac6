/*
 * Holds a single literal value tied to one presentation for an info object. setValue stores the
 * pair, and getValue answers only for that same presentation. Name and text both return the stored
 * value. The numeric, date and time-span getters always log and throw
 * UnsupportedOperationException, and the sub-type is always UNKNOWN.
 */
package com.torvevia.multidimensional.data.provider.selector.optional;

import com.torvevia.multidimensional.data.provider.internal.ProviderMessages;
import com.sap.ip.bi.base.application.base.SemanticValueType;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderInfoObjectMemberSubTypeSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderLiteralMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderPresentationMemberSupport;

import java.util.Date;

import org.apache.log4j.Logger;

public class ProviderLiteralMember implements IProviderLiteralMember, IProviderCharacteristicMember, 
IProviderPresentationMemberSupport, IProviderInfoObjectMemberSubTypeSupport {
    
	private static final Logger logger = Logger.getLogger(ProviderLiteralMember.class);
	private static final ProviderMessages messages = ProviderMessages.getInstance();

	private final IProviderInfoObject infoObject;
    /**
     * Both fields start null, so before setValue is called, getValue, getName and getText all
     * return null.
     */
    private Presentation presentation = null;
    private String value = null;
    
    public ProviderLiteralMember(IProviderInfoObject infoObject) {
    	 this.infoObject = infoObject;
    }
    
    public void setValue(Presentation presentation, String value){
    	// The presentation is compared by identity and the value by equals. When both match, the
    	// fields are left alone; otherwise both are replaced together, so they stay paired.
    	if(this.presentation != presentation || !value.equals(this.value))
    	{
    		this.presentation = presentation;
    		this.value = value;
    	}
    }
    
    /**
     * Retrieve the value for a specific presentation
     */
    public String getValue(Presentation presentation) {
    	// Matches the presentation by identity. For example, after setValue(P, "x"), getValue(P)
    	// gives "x", while any other presentation gives null.
    	if (presentation == this.presentation) {
    		return this.value;
    	}
        return null;
    }

    public String getValue(Presentation presentation, PresentationType presentationType) {
        // getValue(p, t) therefore equals getValue(p) for every type t.
        return getValue(presentation); // Presentation Type is ignored
    }

	public IProviderInfoObject getInfoObject() {
		return this.infoObject;
	}

	public MemberType getType() {
		return MemberType.LITERAL_MEMBER;
	}

	public String getName() {
		// The name mirrors the literal value and changes whenever setValue replaces it.
		return this.value;
	}

	public String getText() {
		return this.value;
	}
	
    public Presentation getPresentation() {
        return this.presentation;
    }

	public boolean hasAlternativeName() {
		return false;
	}

	public String getAlternativeName() {
		return null;
	}
	
	public Date getDate() 	{
		// The literal is held only as a String, so typed access is refused. The four typed getters
		// share one message key, and each passes its own method name.
		logger.error("Calling getDate on a literal member is not permitted.");
		throw new UnsupportedOperationException(messages.getStringWithErrorCode("ProviderLiteralMember." + "unsupportedFunction", new Object[] {"getDate"}));
	}
	
	public double getDouble() {
		logger.error("Calling getDouble on a literal member is not permitted.");
		throw new UnsupportedOperationException(messages.getStringWithErrorCode("ProviderLiteralMember." + "unsupportedFunction", new Object[] {"getDouble"}));
	}
	
	public int getInt() {
		logger.error("Calling getInt on a literal member is not permitted.");
		throw new UnsupportedOperationException(messages.getStringWithErrorCode("ProviderLiteralMember." + "unsupportedFunction", new Object[] {"getInt"}));
	}
	
	public long getTimeSpan()    {
		logger.error("Calling getTimeSpan on a literal member is not permitted.");
		throw new UnsupportedOperationException(messages.getStringWithErrorCode("ProviderLiteralMember." + "unsupportedFunction", new Object[] {"getTimeSpan"}));
	}

	public SemanticValueType getSubType() {
		// Fixed at UNKNOWN, whatever the info object is.
		return SemanticValueType.UNKNOWN;
	}

}

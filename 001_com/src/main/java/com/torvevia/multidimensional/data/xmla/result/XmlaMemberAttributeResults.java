/*
 * Fetches and caches the attribute results of a single member. On the first request it builds a
 * member set holding only that member, adds one member attribute for each property specification
 * the connection returns for the stored restrictions, runs the query and keeps the attribute
 * results read at the first cursor position. Later calls reuse that cached list, and
 * getAttributeResult searches it.
 */
package com.torvevia.multidimensional.data.xmla.result;

import com.torvevia.multidimensional.data.core.ServerException;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaMemberSet;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaMemberAttributeResult;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaMemberCursor;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaMemberResultSet;
import com.torvevia.multidimensional.data.query.CreateSet;
import com.torvevia.multidimensional.data.result.DataAccessException;
import com.torvevia.multidimensional.data.xmla.admin.XmlaConnection;
import com.torvevia.multidimensional.data.xmla.metadata.XmlaHierarchy;
import com.torvevia.multidimensional.data.xmla.metadata.XmlaMember;
import com.torvevia.multidimensional.data.xmla.metadata.XmlaMemberAttribute;
import com.torvevia.multidimensional.data.xmla.metadata.specifications.XmlaPropertySpecification;
import com.torvevia.multidimensional.data.xmla.request.DiscoverRestrictions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.log4j.Logger;

public class XmlaMemberAttributeResults {
	
    /**
     * Logger instance
     */
    private static final Logger   logger = Logger.getLogger(XmlaMemberAttributeResults.class);

    private final XmlaConnection connection;
    
    private final XmlaHierarchy hierarchy;
    
    private final XmlaMember member;
    
    private final DiscoverRestrictions restrictions;

    /**
     * Stays null until a call to getAllAttributeResults finishes; from then on it holds a list,
     * which is empty when the cursor had no position or a cursor read failed.
     */
    private List<OdaMemberAttributeResult> memberAttributeResults = null;
    
    private XmlaMemberAttributeResults(XmlaConnection connection, XmlaHierarchy hierarchy, XmlaMember member, DiscoverRestrictions restrictions) {
    	this.connection = connection;
    	this.hierarchy = hierarchy;
    	this.member = member;
    	this.restrictions = restrictions;
    }
    
    public static XmlaMemberAttributeResults getInstance(XmlaConnection connection, XmlaHierarchy hierarchy, XmlaMember member, DiscoverRestrictions restrictions){
    	return new XmlaMemberAttributeResults(connection, hierarchy, member, restrictions);
    }
    
    public List<OdaMemberAttributeResult> getAllAttributeResults() {
    	
    	if (memberAttributeResults == null) {
    		
    		// Starting from an empty set keeps the query limited to this one member.
    		OdaMemberSet memberSet = hierarchy.createMemberSet(CreateSet.EMPTY);
    		
    		memberSet.addMember(member.getUniqueName());
    		
			List<XmlaPropertySpecification> specs = this.connection.getMemberAttributes(restrictions);
			
			for (XmlaPropertySpecification spec : specs) {
				memberSet.addMemberAttribute(XmlaMemberAttribute.getInstance(spec));
			}
    		
    		OdaMemberResultSet resultSet;
			try {
				// A ServerException is logged and rethrown unchecked, which leaves the cache null,
				// so the next call rebuilds and reruns the whole query.
				resultSet = memberSet.query();
			} catch (ServerException e) {
				logger.error(e.getMessage());
				throw new RuntimeException(e);
			}
			
			try {
				OdaMemberCursor memberCursor = resultSet.getSequence().getCursor();
				
				// Only the first cursor position is read, because the set holds a single member.
				if (memberCursor.next())
					memberAttributeResults = memberCursor.getMemberAttributeResults();
				
			} catch (DataAccessException e) {
				// A DataAccessException is logged but not rethrown; the empty-list fallback below
				// is then cached.
				logger.error(e.getMessage());
			}
			
			if (memberAttributeResults == null)
				memberAttributeResults = new ArrayList<OdaMemberAttributeResult>();
    	}
    	
    	// Callers get a read-only view of the cached list.
    	return Collections.unmodifiableList(memberAttributeResults);
    		
    }
    
    /**
     * Returns the first cached result whose specification equals the given name, or null when none
     * does.
     */
    public OdaMemberAttributeResult getAttributeResult(String propertyUniqueName) throws ServerException {
    	
    	// The return value is ignored because the call fills the field as a side effect.
    	if (memberAttributeResults == null) this.getAllAttributeResults(); 
    	
    	for (OdaMemberAttributeResult memberAttributeResult : memberAttributeResults) {
    		if (memberAttributeResult.getSpecification().equals(propertyUniqueName)) 
    			return memberAttributeResult;
    	}
    	
    	return null;
    }
 
}

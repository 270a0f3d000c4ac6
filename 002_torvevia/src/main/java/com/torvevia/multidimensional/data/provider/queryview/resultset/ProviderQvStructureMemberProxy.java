/*
 * Represents one structure member read from a result-set member cursor. At construction it copies
 * the cursor's identity fields and builds a presentation-support object, which answers every name,
 * text and key lookup. The full structure member is fetched from the structure's hierarchy only
 * when a value, the children or the level is asked for, and it is then cached. Base-value details
 * are fetched and cached in the same lazy way from the dimension's cube. Equality and hashing both
 * use the key presentation, so two objects count as equal exactly when their names match.
 */
package com.torvevia.multidimensional.data.provider.queryview.resultset;

import com.torvevia.multidimensional.data.metadata.MemberType;
import com.torvevia.multidimensional.data.provider.queryview.measures.ProviderQvDataCellBaseValueDetails;
import com.torvevia.multidimensional.data.provider.queryview.measures.ProviderQvStructure;
import com.torvevia.multidimensional.data.provider.queryview.measures.ProviderQvStructureHierarchy;
import com.torvevia.multidimensional.data.provider.queryview.measures.ProviderQvStructureMember;
import com.torvevia.multidimensional.data.provider.queryview.measures.ProviderQvStructureNodeType;
import com.torvevia.multidimensional.data.provider.selector.OdaToBICSMemberTypeConverter;
import com.torvevia.multidimensional.data.provider.selector.optional.ProviderInfoObjectMemberSubTypeSupport;
import com.torvevia.multidimensional.data.result.MemberCursor;
import com.sap.ip.bi.base.application.base.SemanticValueType;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.IProviderMetaObject;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvStructure;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvStructureMember;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvDataCellBaseValueDetails;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderInfoObjectMemberSubTypeSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderPresentationMemberSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderStructureMemberDetails;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderLevel;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNode;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNodeChildrenCountEstimateSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNodeType;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderSelection;
import com.sap.ip.bi.km.base.MetaObjectType;

import java.util.Date;
import java.util.List;

public class ProviderQvStructureMemberProxy implements IProviderQvStructureMember, IProviderStructureMemberDetails, IProviderNode, IProviderPresentationMemberSupport, IProviderNodeChildrenCountEstimateSupport, IProviderQvDataCellBaseValueDetails, IProviderInfoObjectMemberSubTypeSupport{

	/**
	 * Stays null until getRealObject first finds the member in the hierarchy, and is reused after
	 * that.
	 */
	private ProviderQvStructureMember realObject = null;
	/**
	 * Filled on first use by getBaseValueDetails and reused after that.
	 */
	private IProviderQvDataCellBaseValueDetails baseValueDetails = null;

	/**
	 * These fields are read once from the cursor in the constructor; every later call uses these
	 * copies rather than the cursor.
	 */
	private final String uniqueName;
	private final String parentUniqueName;
	private final String levelUniqueName;
	private final boolean isLeaf;
	private final int childCount;
	private final MemberType type;

	private final ProviderQvStructure providerQvStructure;
	private final ProviderQvStructureHierarchy  providerQvStructureHierarchy;
	private final ResultSetProviderPresentationMemberSupport resultSetProviderPresentationMemberSupport;

	public ProviderQvStructureMemberProxy(IServiceBase service, MemberCursor member, IProviderQvStructure providerQvStructure, ProviderQueryViewState queryState){

		// The structure and its hierarchy are cast to their concrete types, so the constructor
		// throws ClassCastException for any other implementation.
		this.providerQvStructure = (ProviderQvStructure) providerQvStructure;
		// Built from the same cursor, this object supplies getName, getText and
		// getAlternativeName, and through them equals, hashCode and toString.
		resultSetProviderPresentationMemberSupport = ResultSetProviderPresentationMemberSupport.getInstance(service, providerQvStructure, member, queryState);

		type = member.getType();
		uniqueName = member.getUniqueName();
		levelUniqueName = member.getLevelUniqueName();
		isLeaf = member.isLeaf();
		parentUniqueName = member.getParentUniqueName();
		childCount = member.getChildCount();
		providerQvStructureHierarchy = (ProviderQvStructureHierarchy) ((ProviderQvStructure) providerQvStructure).getHierarchy();
	}


	public IProviderMetaObject getKeyfigure() {
		// Each call returns a new meta object that passes name, text and alternative-name queries
		// back to this proxy; its created and updated fields are always null.
		return new IProviderMetaObject(){


			public MetaObjectType getType() {
				return MetaObjectType.INFOOBJECT;
			}

			public String getAlternativeName() {
				return ProviderQvStructureMemberProxy.this.getAlternativeName();
			}

			public String getName() {
				return ProviderQvStructureMemberProxy.this.getName();
			}

			public String getText() {
				return ProviderQvStructureMemberProxy.this.getText();
			}

			public boolean hasAlternativeName() {
				return ProviderQvStructureMemberProxy.this.hasAlternativeName();
			}
			public String getCreatedBy() {
			    return null;
			}

			public Date getCreatedOn() {
			    return null;
			}

			public String getUpdatedBy() {
			    return null;
			}

			public Date getUpdatedOn() {
			    return null;
			}
		};
	}


	/**
	 * Looks the member up by its KEY presentation rather than by uniqueName. A null result is not
	 * stored, so the next call repeats the lookup.
	 */
	private ProviderQvStructureMember getRealObject(){
		if (null == realObject){
			realObject = (ProviderQvStructureMember) providerQvStructureHierarchy.getMember(getName());
		}
		return realObject;
	}


	/**
	 * Only the other member's getName is compared, so any IProviderInfoObjectMember with the same
	 * key counts as equal, whatever its class.
	 */
	public boolean equals(Object obj) {
		if(obj instanceof IProviderInfoObjectMember){
			IProviderInfoObjectMember objAsMember = (IProviderInfoObjectMember)obj;
			return objAsMember.getName().equals(this.getName());
		}
		return false;
	}

	/**
	 * Uses the same key as equals, so equal objects get equal hash codes.
	 */
	public int hashCode() {
		return getName().hashCode();
	}


	public IProviderSelection getSelection() {

		return null;
	}


	public boolean hasKeyfigure() {

		return true;
	}


	public boolean hasSelection() {

		return false;
	}


	/**
	 * The typed value getters below (date, double, int, time span) each trigger the lazy hierarchy
	 * lookup on first use.
	 */
	public Date getDate() {

		return getRealObject().getDate();
	}


	public double getDouble() {

		return getRealObject().getDouble();
	}


	public IProviderInfoObject getInfoObject() {

		return providerQvStructure;
	}


	public int getInt() {

		return getRealObject().getInt();
	}


	public long getTimeSpan() {

		return getRealObject().getTimeSpan();
	}


	public com.sap.ip.bi.bics.dataaccess.base.constants.MemberType getType() {
		// The converter's second argument is true for a non-leaf member, so a member read with
		// isLeaf false is converted as having children.
		return OdaToBICSMemberTypeConverter.convert(type, !isLeaf);
	}


	public String getAlternativeName() {
		return getValue(Presentation.DISPLAY_KEY);
	}


	public String getName() {
		return getValue(Presentation.KEY);
	}


	public String getText() {
		return getValue(Presentation.TEXT);
	}


	/**
	 * Always true, because getAlternativeName always reads the DISPLAY_KEY presentation.
	 */
	public boolean hasAlternativeName() {
		return true;
	}

	/** {@inheritDoc} */
	public List getChildren() {
    	return getRealObject().getChildren();
	}

	/** {@inheritDoc} */
	public List getChildren(int drillLevel) {
		return getRealObject().getChildren(drillLevel);
	}

	/** {@inheritDoc} */
	public IProviderLevel getLevel() {
		return getRealObject().getLevel();
	}
	/** {@inheritDoc} */
    public String getValue(Presentation presentation) {
    	return resultSetProviderPresentationMemberSupport.getValue(presentation);
    }
	/** {@inheritDoc} */
    public String getValue(Presentation presentation, PresentationType presentationType) {
    	return resultSetProviderPresentationMemberSupport.getValue(presentation, presentationType);
    }

	/** {@inheritDoc} */
	public IProviderNodeType getNodeType(){
		// Scans the hierarchy's node types in list order and returns the first
		// ProviderQvStructureNodeType whose name equals the level unique name. Entries of other
		// types are skipped, and null is returned if nothing matches.
		List nodeTypes = providerQvStructureHierarchy.getNodeTypes();
		for (Object obj : nodeTypes){
			if (obj instanceof ProviderQvStructureNodeType){
				ProviderQvStructureNodeType type = (ProviderQvStructureNodeType) obj;
				 if (type.getName().equals(levelUniqueName))
				 {
					return type;
				 }
			}
		}
		return null;
	}

	public IProviderNode getParent() {
		// Looks up the parent member on every call, with no caching, using the parent unique name
		// read from the cursor.
		return (ProviderQvStructureMember) providerQvStructureHierarchy.getMember(parentUniqueName);
	}

	public boolean hasParent() {
		// A root member is recognised by an empty parent unique name: "" gives false, while any
		// non-empty name gives true.
		return parentUniqueName.length()>0;
	}
	public boolean isLeaf() {
	   return isLeaf;
	}

	@Override
	public String toString() {
		return getText();
	}

	/**
	 * Returns the child count the cursor reported at construction, not a count of getChildren().
	 */
	public int countChildrenEstimate() {
		return childCount;
	}


    public boolean supportsBaseValueType() {
    	return getBaseValueDetails().supportsBaseValueType();
    }

    public ValueType getBaseValueType() {
    	return getBaseValueDetails().getBaseValueType();
    }

    public boolean supportsBaseValueCurrencyUnitAwareness() {
    	return getBaseValueDetails().supportsBaseValueCurrencyUnitAwareness();
    }

    public boolean isBaseValueCurrencyAware() {
    	return getBaseValueDetails().isBaseValueCurrencyAware();
    }

    public boolean isBaseValueUnitAware() {
    	return getBaseValueDetails().isBaseValueUnitAware();
    }

    /**
     * The key here is uniqueName, not the KEY presentation used by getRealObject. The details are
     * computed once from the dimension's cube and then shared by the five base-value methods
     * above.
     */
    private IProviderQvDataCellBaseValueDetails getBaseValueDetails() {
    	if (baseValueDetails == null) {
    		baseValueDetails = ProviderQvDataCellBaseValueDetails.getInstance(
    				providerQvStructure.getOdaDimension().getCube(), uniqueName);
    	}
    	return baseValueDetails;
    }


	public SemanticValueType getSubType() {
		// Built again on every call from the dimension type and the member type stored at
		// construction; the result is not cached.
		return ProviderInfoObjectMemberSubTypeSupport.getInstance(providerQvStructure.getOdaDimension().getDimensionType(), type).getSubType();
	}
}

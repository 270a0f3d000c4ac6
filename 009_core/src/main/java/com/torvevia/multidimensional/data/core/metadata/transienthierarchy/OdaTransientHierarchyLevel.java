/*
 * Wraps a level of a source hierarchy so that it reports the transient hierarchy as its owner.
 * Every call except getHierarchy and createMemberSet goes straight to the wrapped level.
 * createMemberSet lets the wrapped level build its member set. It then passes that set's
 * connection and expression, together with both hierarchies, to a
 * TransientHierarchyMemberSetProxy.
 */
package com.torvevia.multidimensional.data.core.metadata.transienthierarchy;

import com.torvevia.multidimensional.data.core.Property;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaHierarchy;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaLevel;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaMemberAttribute;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaTransientHierarchy;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaMemberSet;
import com.torvevia.multidimensional.data.query.CreateSet;

import java.util.List;

public class OdaTransientHierarchyLevel implements OdaLevel {

	private final OdaTransientHierarchy transientHierarchy;
	
	/**
	 * The source level, whose metadata is reported unchanged; its own getHierarchy is still used
	 * in createMemberSet to pass the source hierarchy on.
	 */
	private final OdaLevel delegate;
	
	public static OdaLevel getInstance(OdaTransientHierarchy transientHierarchy, OdaLevel delegate) {
		return new OdaTransientHierarchyLevel(transientHierarchy, delegate);
	}
	
	private OdaTransientHierarchyLevel(OdaTransientHierarchy transientHierarchy, OdaLevel delegate) {
		this.transientHierarchy = transientHierarchy;
		this.delegate = delegate;
	}
	
	@Override
	public String getUniqueName() {
		return delegate.getUniqueName();
	}

	@Override
	public String getName() {
		return delegate.getName();
	}

	@Override
	public String getCaption() {
		return delegate.getCaption();
	}

	@Override
	public String getDescription() {
		return delegate.getDescription();
	}

	@Override
	public int getCardinality() {
		return delegate.getCardinality();
	}

	@Override
	public int getIndex() {
		return delegate.getIndex();
	}

	@Override
	public OdaHierarchy getHierarchy() {
		return this.transientHierarchy;
	}

	@Override
	public OdaMemberSet createMemberSet(CreateSet state) {
		OdaMemberSet sourceMemberSet = delegate.createMemberSet(state);
		// The source set is built only to obtain its connection and expression; the caller
		// receives the proxy, not the set built by the wrapped level.
		return new TransientHierarchyMemberSetProxy(sourceMemberSet.getConnection(), transientHierarchy, delegate.getHierarchy(), sourceMemberSet.getExpression());
	}

	@Override
	public List<OdaMemberAttribute> getMemberAttributes() {
		return delegate.getMemberAttributes();
	}

	@Override
	public OdaMemberAttribute getMemberAttribute(String uniqueName) {
		return delegate.getMemberAttribute(uniqueName);
	}

	@Override
	public List<Property> getProperties() {
		return delegate.getProperties();
	}

	@Override
	public Property getProperty(String propertyName) {
		return delegate.getProperty(propertyName);
	}

	@Override
	public String toString(){
		// The text form is that of the wrapped level, so it shows the source level rather than the
		// transient one.
		return delegate.toString();
	}
	
}

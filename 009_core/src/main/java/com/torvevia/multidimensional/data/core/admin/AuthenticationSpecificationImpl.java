package com.torvevia.multidimensional.data.core.admin;

import com.torvevia.multidimensional.data.admin.AuthenticationType;
import com.torvevia.multidimensional.data.core.admin.interfaces.OdaAuthenticationSpecification;
import com.torvevia.multidimensional.data.core.internal.OdaCoreMessages;

/**
 * Modeling the authentication properties required to authenticate against an OLAP Server
 *
 * Contains the authentication type to be used when attempting to authenticate plus
 * the information required to perform that authentication (for instance, credentials)
 */

public class AuthenticationSpecificationImpl implements OdaAuthenticationSpecification
{
	private static final OdaCoreMessages messages = OdaCoreMessages.getInstance();

	/**
	 * Exactly one of the three info fields matches this type; the other two are always null.
	 */
	private final AuthenticationType type;
	private final UsernamePasswordAuthenticationInfo passwordInfo;
	private final KerberosAuthenticationInfo kerberosInfo;
	private final EnterpriseAuthenticationInfo enterpriseInfo;
	

	/**
	 * Validates the the given identity string is not null.
	 * <p>
	 * @param identity The string to be verified for nulliness.
	 * <p>
	 * @throws IllegalArgumentException if the given argument is null.
	 * <p>
	 */
	public static void checkIdentity(String identity) {
		if (null == identity) {
			// Only null is rejected; an empty identity string passes.
			String errMsg = messages.getStringWithErrorCode("AuthenticationSpecification.invalidIdentity.error");
			throw new IllegalArgumentException(errMsg);
		}
	}


	/**
	 * Factory method for an AuthenticationSpecificationImpl that uses
	 * a UsernamePasswordAuthenticationInfo for its information.
	 * <p>
	 * @param info The UsernamePasswordAuthenticationInfo to use as the
	 * basis for the AuthenticationSpecificationImpl.
	 * <p>
	 * @return an AuthenticationSpecificationImpl instance having the
	 * given UsernamePasswordAuthenticationInfo.
	 * <p>
	 */
	public static AuthenticationSpecificationImpl getInstance(UsernamePasswordAuthenticationInfo info) {
		return new AuthenticationSpecificationImpl(info);
	}
	
	
	/**
	 * Factory method for an AuthenticationSpecificationImpl that uses
	 * a KerberosAuthenticationInfo for its information.
	 * <p>
	 * @param info The KerberosAuthenticationInfo to use as the
	 * basis for the AuthenticationSpecificationImpl.
	 * <p>
	 * @return an AuthenticationSpecificationImpl instance having the
	 * given KerberosAuthenticationInfo.
	 * <p>
	 */
	public static AuthenticationSpecificationImpl getInstance(KerberosAuthenticationInfo info) {
		return new AuthenticationSpecificationImpl(info);
	}

	/**
	 * Factory method for an AuthenticationSpecificationImpl that uses
	 * an EnterpriseAuthenticationInfo for its information.
	 * <p>
	 * @param info The EnterpriseAuthenticationInfo to use as the
	 * basis for the AuthenticationSpecificationImpl.
	 * <p>
	 * @return an AuthenticationSpecificationImpl instance having the
	 * given EnterpriseAuthenticationInfo.
	 * <p>
	 */
	public static AuthenticationSpecificationImpl getInstance(EnterpriseAuthenticationInfo info) {
		return new AuthenticationSpecificationImpl(info);
	}
	
	private AuthenticationSpecificationImpl(UsernamePasswordAuthenticationInfo info) {
		super();
		// Each constructor fixes the type to match the info it receives, so getIdentity and
		// toString can switch on the type alone.
		this.type = AuthenticationType.PASSWORD;
		this.passwordInfo = info;
		this.kerberosInfo = null;
		this.enterpriseInfo = null;
	}

	private AuthenticationSpecificationImpl(KerberosAuthenticationInfo info) {
		super();
		this.type = AuthenticationType.KERBEROS;
		this.kerberosInfo = info;
		this.passwordInfo = null;
		this.enterpriseInfo = null;
	}
	
	private AuthenticationSpecificationImpl(EnterpriseAuthenticationInfo info) {
		super();
		this.type = AuthenticationType.ENTERPRISE;
		this.enterpriseInfo = info;
		this.passwordInfo = null;
		this.kerberosInfo = null;
	}	
	
	@Override
	public AuthenticationType getAuthenticationType() {
		return this.type;
	}
	
	@Override
	public UsernamePasswordAuthenticationInfo getUsernamePasswordInfo() {
		return this.passwordInfo;
	}
	
	@Override
	public KerberosAuthenticationInfo getKerberosInfo() {
		return this.kerberosInfo;
	}
	
	@Override
	public EnterpriseAuthenticationInfo getEnterpriseInfo() {
		return this.enterpriseInfo;
	}
	
	@Override
	public String getIdentity() {
		String userName = null;
		// PASSWORD and ENTERPRISE read their own info field, which throws NullPointerException if
		// a null info was passed to the factory.
		switch (this.type) {
		case PASSWORD:
			userName = this.passwordInfo.getUserName();
			break;
		case KERBEROS:
			// no user name is available for Kerberos authentication
			return null;
		case ENTERPRISE:
			userName = this.enterpriseInfo.getUserName();
			break;
		}
		return userName;
	}

	@Override
	public String toString(){
		// The result has the form TYPE{info}, built from the toString of the one populated info.
		String str = this.type.name() + "{";
		switch (this.type) {
		case PASSWORD:
			str += this.passwordInfo;
			break;
		case KERBEROS:
			str += this.kerberosInfo;
			break;
		case ENTERPRISE:
			str += this.enterpriseInfo;
			break;
		}
		str += "}";
		return str;
	}
}

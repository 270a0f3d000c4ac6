/*
 * Exposes an internal OdaAuthenticationSpecification through the public
 * AuthenticationSpecification interface. Each accessor first runs the shared propagator's
 * propagate step and then reads from the wrapped spec. The password and the GSS credential are
 * returned only when the wrapped spec's authentication type matches; otherwise the result is null.
 * Equality, hash code and string form all defer to the wrapped spec, so two adaptors over equal
 * specs compare equal.
 */
package com.torvevia.multidimensional.data.core.admin.adaptors;

import com.torvevia.multidimensional.data.admin.AuthenticationSpecification;
import com.torvevia.multidimensional.data.admin.AuthenticationType;
import com.torvevia.multidimensional.data.core.adaptors.ApiThreadLocalPropagator;
import com.torvevia.multidimensional.data.core.admin.interfaces.OdaAuthenticationSpecification;

import org.ietf.jgss.GSSCredential;

public class AuthenticationSpecificationAdaptor implements AuthenticationSpecification {

    /**
     * Built with the no-argument getInstance, so no product locales are supplied here, unlike the
     * connection adaptor.
     */
    private final ApiThreadLocalPropagator threadLocalPropagator = ApiThreadLocalPropagator.getInstance();

    private final OdaAuthenticationSpecification spec;

    /**
     * Each call returns a new adaptor, so compare adaptors with equals rather than by identity.
     */
    public static AuthenticationSpecificationAdaptor getInstance(final OdaAuthenticationSpecification spec) {
        return new AuthenticationSpecificationAdaptor(spec);
    }

    private AuthenticationSpecificationAdaptor(final OdaAuthenticationSpecification spec) {
        this.spec = spec;
    }

    /** {@inheritDoc} */
    @Override
    public AuthenticationType getAuthenticationType() {
        threadLocalPropagator.propagate();

        return spec.getAuthenticationType();
    }

    /** {@inheritDoc} */
    @Override
    public String getIdentity() {
        threadLocalPropagator.propagate();

        return spec.getIdentity();
    }

    /** {@inheritDoc} */
    @Override
    public String getPassword() {
        threadLocalPropagator.propagate();

        // The type check guards the read of the username/password info. For example, a spec whose
        // type is KERBEROS yields null here instead of reading password info.
        if (spec.getAuthenticationType() == AuthenticationType.PASSWORD) {
            return spec.getUsernamePasswordInfo().getPassword();
        } else {
            return null;
        }
    }

    /** {@inheritDoc} */
    @Override
    public GSSCredential getGSSCredential() {
        threadLocalPropagator.propagate();

        // A KERBEROS type is required before the Kerberos info is read, so a PASSWORD spec yields
        // null here.
        if (spec.getAuthenticationType() == AuthenticationType.KERBEROS) {
            return spec.getKerberosInfo().getGssCredential();
        } else {
            return null;
        }
    }

    /** {@inheritDoc} */
    @Override
    public boolean equals(final Object obj) {
        // A null or foreign argument fails instanceof, so equals(null) is false without touching
        // spec.
        return (obj instanceof AuthenticationSpecificationAdaptor)
                && spec.equals(((AuthenticationSpecificationAdaptor) obj).spec);
    }

    /** {@inheritDoc} */
    @Override
    public int hashCode() {
        return spec.hashCode();
    }

    /** {@inheritDoc} */
    @Override
    public String toString() {
        return spec.toString();
    }

}

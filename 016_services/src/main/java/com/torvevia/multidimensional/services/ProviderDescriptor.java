package com.torvevia.multidimensional.services;

import java.util.HashMap;
import java.util.Map;

/**
 * Connection descriptor of an OLAP provider: the provider and server names and connection
 * properties of the base class, plus the enterprise object id (cuid) and the credentials to use.
 */
public class ProviderDescriptor extends ConnectionDescriptorBase implements ConnectionDescriptor, CredentialHolder
{
    /**
     * Start empty rather than null, so toString and callers get an empty string until a setter
     * runs.
     */
    private String cuid = "";
    private String userName = "";
    private String password = "";
    /**
     * Defaults to false, so the user name and password are used unless this is switched on.
     */
    private boolean useServerCredentials;

    public ProviderDescriptor(final String providerName, final String serverName)
    {
        super(providerName, serverName);
    }

    public String getCuid()
    {
        return cuid;
    }

    public void setCuid(final String cuid)
    {
        this.cuid = cuid;
    }

    public String getUserName()
    {
        return userName;
    }

    public void setUserName(final String userName)
    {
        this.userName = userName;
    }

    public String getPassword()
    {
        return password;
    }

    public void setPassword(final String password)
    {
        this.password = password;
    }

    /**
     * @return true when the server's own credentials are used instead of the user name and password
     */
    public boolean isUsingServerCredential()
    {
        return useServerCredentials;
    }

    public void setUseServerCredentials(final boolean useServerCredentials)
    {
        this.useServerCredentials = useServerCredentials;
    }

    public String toString(final int indent)
    {
        final ToStringHelper helper = new ToStringHelper(ProviderDescriptor.class, indent);
        helper.addAttribute("cuid", cuid);
        helper.addAttribute("userName", userName);
        // The password is never written to logs.
        helper.addAttribute("useServerCredentials", Boolean.valueOf(useServerCredentials));
        // The base class's attributes are printed nested, one indent level deeper.
        helper.addSuper(super.toString(indent + Loggable.DEFAULT_INDENT));
        return helper.getResult();
    }
}

/*
 * Carries an RRI URL result across the CORBA transport. The constructor copies the URL and
 * converts the status with RriResult_impl's converter, and unmarshal builds a services result from
 * the URL field, which toString prints at indent zero.
 */
package com.torvevia.multidimensional.services.transport.corba;

public class RriUrlResult_impl extends RriUrlResult
{
    private static final long serialVersionUID = 5580381636402053856L;

    public RriUrlResult_impl()
    {
    }

    public RriUrlResult_impl(com.torvevia.multidimensional.services.RriUrlResult rriUrlResult)
    {
        url = rriUrlResult.getUrl();
        status = RriResult_impl.convertMdasStatusToCorba(rriUrlResult.getStatus());
    }

    public com.torvevia.multidimensional.services.RriUrlResult unmarshal()
    {
        return new com.torvevia.multidimensional.services.RriUrlResult(url);
    }

    public String toString()
    {
        return unmarshal().toString(0);
    }
}

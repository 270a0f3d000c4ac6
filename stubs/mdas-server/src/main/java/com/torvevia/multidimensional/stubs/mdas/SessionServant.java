/*
 * Part of the stand-in for the remote analysis (MDAS) server (the real server can't be had): one
 * client session -- its locale, messages, opened cubes, the member-set and metadata browsers it
 * made (by id, for Hierarchy.add/applyMemberSetBrowserSelection), the connections it lists and the
 * export of a query's cells.
 */
package com.torvevia.multidimensional.stubs.mdas;

import java.nio.charset.StandardCharsets;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.torvevia.multidimensional.services.ConnectionException;
import com.torvevia.multidimensional.services.ExportServiceResponse;
import com.torvevia.multidimensional.services.XlsExportServiceRequest;
import com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException;
import com.torvevia.multidimensional.services.transport.corba.AuthenticationType;
import com.torvevia.multidimensional.services.transport.corba.ConnectionDescriptor;
import com.torvevia.multidimensional.services.transport.corba.Cube;
import com.torvevia.multidimensional.services.transport.corba.CubeArrayHolder;
import com.torvevia.multidimensional.services.transport.corba.CuidConnectionDescriptor_impl;
import com.torvevia.multidimensional.services.transport.corba.DecimalFormatSetting;
import com.torvevia.multidimensional.services.transport.corba.DecimalFormatSetting_impl;
import com.torvevia.multidimensional.services.transport.corba.ExportDescriptor;
import com.torvevia.multidimensional.services.transport.corba.ExportServiceResponse_impl;
import com.torvevia.multidimensional.services.transport.corba.GenericDescriptor;
import com.torvevia.multidimensional.services.transport.corba.GenericDescriptor_impl;
import com.torvevia.multidimensional.services.transport.corba.Locale;
import com.torvevia.multidimensional.services.transport.corba.Locale_impl;
import com.torvevia.multidimensional.services.transport.corba.MdasTransportException;
import com.torvevia.multidimensional.services.transport.corba.ProviderDescriptor;
import com.torvevia.multidimensional.services.transport.corba.ProviderDescriptor_impl;
import com.torvevia.multidimensional.services.transport.corba.ServiceResponse;
import com.torvevia.multidimensional.services.transport.corba.SessionPOA;
import com.torvevia.multidimensional.services.transport.corba.XlsExportDescriptor_impl;

/**
 * Serves one client session: openCube maps the descriptor to a connection name, checks it against
 * server.catalog and registers a new CubeServant, while the listing and search calls convert
 * between transport and catalog descriptors; authType and forceRefresh are ignored. Most access to
 * messages and cubes holds the servant's lock, including findQuery's walk over every cube's
 * queries. Export takes only XlsExportDescriptor_impl and refuses type XLSX. It writes each
 * component's query as CSV, or for any other type as one-sheet spreadsheet XML, plus a metadata
 * document. close resets first, closing cubes and clearing messages; only the first close frees
 * the session slot and deactivates the servant.
 */
final class SessionServant extends SessionPOA
{
    final MdasServer server;
    private java.util.Locale locale;
    private final List<String> messages = new ArrayList<String>();
    final List<CubeServant> cubes = new ArrayList<CubeServant>();
    final Map<Integer, MemberSetBrowserServant> memberSetBrowsers = new HashMap<Integer, MemberSetBrowserServant>();
    final Map<Integer, MetadataBrowserServant> metadataBrowsers = new HashMap<Integer, MetadataBrowserServant>();
    private boolean mergeVariables;
    private boolean closed;

    SessionServant(final MdasServer server, final java.util.Locale locale, final String serializedSession)
    {
        this.server = server;
        this.locale = locale;
        message("Session opened for " + (serializedSession.length() == 0 ? "anonymous" : serializedSession));
    }

    synchronized void message(final String text)
    {
        messages.add(text);
    }

    public Cube openCube(final ConnectionDescriptor descriptor, final AuthenticationType authType, final String cubeName)
            throws MdasTransportException, MdasTransportRuntimeException
    {
        final String connection;
        if (descriptor instanceof GenericDescriptor_impl)
        {
            connection = ((GenericDescriptor_impl) descriptor).getConnectionName();
        }
        else if (descriptor instanceof CuidConnectionDescriptor_impl)
        {
            connection = ((CuidConnectionDescriptor_impl) descriptor).getConnectionName();
        }
        else
        {
            throw Faults.service(new ConnectionException("Unsupported connection descriptor " + descriptor));
        }
        try
        {
            final String cube = server.catalog.cubeOf(connection);
            if (cubeName != null && cubeName.length() > 0 && !cubeName.equals(cube))
            {
                throw new ConnectionException("Connection " + connection + " has no cube " + cubeName);
            }
        }
        catch (final ConnectionException e)
        {
            throw Faults.service(e);
        }
        final CubeServant cube = new CubeServant(this);
        synchronized (this)
        {
            cubes.add(cube);
        }
        message("Cube " + DemoCube.NAME + " opened");
        return cube.reference;
    }

    public synchronized void getActiveCubes(final CubeArrayHolder holder) throws MdasTransportRuntimeException
    {
        final Cube[] refs = new Cube[cubes.size()];
        for (int i = 0; i < refs.length; i++)
        {
            refs[i] = cubes.get(i).reference;
        }
        holder.value = refs;
    }

    public ProviderDescriptor[] getProviderDescriptors() throws MdasTransportRuntimeException
    {
        final com.torvevia.multidimensional.services.ProviderDescriptor[] providers = server.catalog.providers();
        final ProviderDescriptor[] result = new ProviderDescriptor[providers.length];
        for (int i = 0; i < providers.length; i++)
        {
            result[i] = new ProviderDescriptor_impl(providers[i]);
        }
        return result;
    }

    public GenericDescriptor[] getConnectionDescriptors(final ConnectionDescriptor parent, final AuthenticationType authType,
            final boolean forceRefresh) throws MdasTransportException, MdasTransportRuntimeException
    {
        try
        {
            return marshal(server.catalog.children(unmarshal(parent)));
        }
        catch (final ConnectionException e)
        {
            throw Faults.service(e);
        }
    }

    public GenericDescriptor[] searchConnections(final ConnectionDescriptor parent, final AuthenticationType authType,
            final String pattern, final boolean forceRefresh) throws MdasTransportException, MdasTransportRuntimeException
    {
        try
        {
            return marshal(server.catalog.search(unmarshal(parent), pattern));
        }
        catch (final ConnectionException e)
        {
            throw Faults.service(e);
        }
    }

    private static com.torvevia.multidimensional.services.ConnectionDescriptor unmarshal(final ConnectionDescriptor d)
            throws ConnectionException, MdasTransportRuntimeException
    {
        if (d instanceof ProviderDescriptor_impl)
        {
            return ((ProviderDescriptor_impl) d).getProviderDescriptor();
        }
        if (d instanceof GenericDescriptor_impl)
        {
            return ((GenericDescriptor_impl) d).getGenericDescriptor();
        }
        throw new ConnectionException("Unsupported connection descriptor " + d);
    }

    private static GenericDescriptor[] marshal(final List<com.torvevia.multidimensional.services.GenericDescriptor> nodes)
    {
        final GenericDescriptor[] result = new GenericDescriptor[nodes.size()];
        for (int i = 0; i < result.length; i++)
        {
            result[i] = new GenericDescriptor_impl(nodes.get(i));
        }
        return result;
    }

    public void close() throws MdasTransportRuntimeException
    {
        reset();
        synchronized (this)
        {
            if (closed)
            {
                return;
            }
            closed = true;
        }
        server.releaseSession();
        server.deactivate(this);
    }

    public void reset() throws MdasTransportRuntimeException
    {
        for (final CubeServant cube : new ArrayList<CubeServant>(cubes))
        {
            cube.close();
        }
        synchronized (this)
        {
            messages.clear();
        }
    }

    public void setLocale(final Locale newLocale) throws MdasTransportRuntimeException
    {
        locale = ((Locale_impl) newLocale).unmarshal();
    }

    /**
     * Exports the cells of the queries named by the request's components, as CSV (csv) or as an
     * Excel XML spreadsheet (xls).
     */
    public ServiceResponse export(final ExportDescriptor descriptor) throws MdasTransportRuntimeException
    {
        if (!(descriptor instanceof XlsExportDescriptor_impl))
        {
            throw Faults.unsupported("PDF export");
        }
        final XlsExportServiceRequest request = ((XlsExportDescriptor_impl) descriptor).unmarshalFromCorba();
        final String type = request.getExportType();
        if ("XLSX".equals(type))
        {
            throw Faults.unsupported("XLSX export");
        }
        final StringBuilder data = new StringBuilder();
        final Xml meta = new Xml().open("export", "type", type, "fileName", request.getDefaultFileName());
        for (final com.torvevia.multidimensional.services.ComponentDescriptor component : request.getComponents())
        {
            final QueryServant query = findQuery(component.getQueryUniqueIdentifier());
            if (query == null)
            {
                throw Faults.runtime("No open query " + component.getQueryUniqueIdentifier());
            }
            data.append("CSV".equals(type) ? query.state.csv() : spreadsheet(query.state.csv()));
            meta.empty("component", "name", component.getComponentName(), "query", query.state.name);
        }
        return new ExportServiceResponse_impl(new ExportServiceResponse(data.toString().getBytes(StandardCharsets.UTF_8),
                meta.close("export").toString().getBytes(StandardCharsets.UTF_8)));
    }

    /** The CSV lines as an Excel 2003 XML spreadsheet (one worksheet). */
    private static String spreadsheet(final String csv)
    {
        final Xml xml = new Xml().open("Workbook", "xmlns", "urn:schemas-microsoft-com:office:spreadsheet", "xmlns:ss",
                "urn:schemas-microsoft-com:office:spreadsheet").open("Worksheet", "ss:Name", "Query").open("Table");
        for (final String line : csv.split("\r\n"))
        {
            xml.open("Row");
            for (final String field : line.split(",", -1))
            {
                final boolean number = field.matches("-?[0-9.]+");
                xml.open("Cell").open("Data", "ss:Type", number ? "Number" : "String").text(field).close("Data").close("Cell");
            }
            xml.close("Row");
        }
        return xml.close("Table").close("Worksheet").close("Workbook").toString();
    }

    synchronized QueryServant findQuery(final String uniqueIdentifier)
    {
        for (final CubeServant cube : cubes)
        {
            for (final QueryServant query : cube.queries)
            {
                if (query.state.uniqueIdentifier.equals(uniqueIdentifier))
                {
                    return query;
                }
            }
        }
        return null;
    }

    public void changeMergeVariables(final boolean enableParameterMapping) throws MdasTransportRuntimeException
    {
        mergeVariables = enableParameterMapping;
        message("Merge variables " + (mergeVariables ? "on" : "off"));
    }

    public synchronized String[] getMessages(final boolean clearHistory) throws MdasTransportRuntimeException
    {
        final String[] result = messages.toArray(new String[0]);
        if (clearHistory)
        {
            messages.clear();
        }
        return result;
    }

    public DecimalFormatSetting getDecimalFormatSetting() throws MdasTransportRuntimeException
    {
        final DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(locale);
        return new DecimalFormatSetting_impl(new com.torvevia.multidimensional.services.DecimalFormatSetting(
                String.valueOf(symbols.getDecimalSeparator()), String.valueOf(symbols.getGroupingSeparator())));
    }
}

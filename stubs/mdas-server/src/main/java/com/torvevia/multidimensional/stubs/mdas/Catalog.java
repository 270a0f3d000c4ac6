/*
 * Part of the stand-in for the remote analysis (MDAS) server (the real server can't be had): the
 * OLAP connections it holds. One provider "Demo OLAP" with a folder "Samples" holding the cube
 * connection "Sales" (the cube of DemoCube).
 */
package com.torvevia.multidimensional.stubs.mdas;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import com.torvevia.multidimensional.services.ConnectionDescriptor;
import com.torvevia.multidimensional.services.ConnectionException;
import com.torvevia.multidimensional.services.GenericDescriptor;
import com.torvevia.multidimensional.services.GenericDescriptorNodeTypeEnum;
import com.torvevia.multidimensional.services.ProviderDescriptor;

final class Catalog
{
    static final String PROVIDER = "Demo OLAP";
    static final String SERVER = "demo";
    static final String FOLDER = "Samples";

    ProviderDescriptor[] providers()
    {
        final ProviderDescriptor provider = new ProviderDescriptor(PROVIDER, SERVER);
        provider.setProviderDescription("OLAP provider of the MDAS stand-in server");
        provider.setCuid("provider-demo");
        return new ProviderDescriptor[] {provider};
    }

    private static GenericDescriptor folder()
    {
        return new GenericDescriptor(PROVIDER, SERVER, FOLDER, "Sample connections", true, GenericDescriptorNodeTypeEnum.FOLDER);
    }

    private static GenericDescriptor cube()
    {
        final GenericDescriptor cube = new GenericDescriptor(PROVIDER, SERVER, DemoCube.NAME, "Sales cube", false,
                GenericDescriptorNodeTypeEnum.CUBE);
        cube.addProperty("CUBE", DemoCube.NAME);
        return cube;
    }

    /** The nodes under a provider (the folder) or under the folder (the cube connection). */
    List<GenericDescriptor> children(final ConnectionDescriptor parent) throws ConnectionException
    {
        checkProvider(parent);
        final List<GenericDescriptor> nodes = new ArrayList<GenericDescriptor>();
        if (parent instanceof ProviderDescriptor)
        {
            nodes.add(folder());
        }
        else if (FOLDER.equals(((GenericDescriptor) parent).getConnectionName()))
        {
            nodes.add(cube());
        }
        return nodes;
    }

    /** The data sources under the parent whose name matches the pattern (* and ? wildcards). */
    List<GenericDescriptor> search(final ConnectionDescriptor parent, final String pattern) throws ConnectionException
    {
        checkProvider(parent);
        final Pattern regex = wildcard(pattern);
        final List<GenericDescriptor> found = new ArrayList<GenericDescriptor>();
        final GenericDescriptor cube = cube();
        if (regex.matcher(cube.getConnectionName().toLowerCase(Locale.ROOT)).matches())
        {
            found.add(cube);
        }
        return found;
    }

    /** The cube a connection opens; a name the server does not hold is a connection failure. */
    String cubeOf(final String connectionName) throws ConnectionException
    {
        if (!DemoCube.NAME.equals(connectionName))
        {
            throw new ConnectionException("Unknown connection: " + connectionName);
        }
        return DemoCube.NAME;
    }

    private static void checkProvider(final ConnectionDescriptor parent) throws ConnectionException
    {
        if (!PROVIDER.equals(parent.getProviderName()))
        {
            throw new ConnectionException("Unknown provider: " + parent.getProviderName());
        }
    }

    static Pattern wildcard(final String pattern)
    {
        final StringBuilder regex = new StringBuilder();
        for (final char c : (pattern == null ? "*" : pattern).toLowerCase(Locale.ROOT).toCharArray())
        {
            regex.append(c == '*' ? ".*" : c == '?' ? "." : Pattern.quote(String.valueOf(c)));
        }
        return Pattern.compile(regex.toString());
    }
}

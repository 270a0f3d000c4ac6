/* Stand-in for the Essbase Java API and server (not served): in-memory outline, data and MDX evaluator. */
package standin.essbase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.essbase.api.base.EssException;
import com.essbase.api.base.IEssBaseObject;
import com.essbase.api.base.IEssIterator;
import com.essbase.api.dataquery.EssDataCell;
import com.essbase.api.dataquery.IEssCubeView;
import com.essbase.api.dataquery.IEssGridView;
import com.essbase.api.dataquery.IEssMdDataSet;
import com.essbase.api.dataquery.IEssOpMdxQuery;
import com.essbase.api.dataquery.IEssOpRetrieve;
import com.essbase.api.dataquery.IEssOperation;
import com.essbase.api.datasource.IEssCube;
import com.essbase.api.datasource.IEssOlapApplication;
import com.essbase.api.datasource.IEssOlapServer;
import com.essbase.api.metadata.IEssCubeOutline;
import com.essbase.api.metadata.IEssDimension;
import com.essbase.api.metadata.IEssMember;
import com.essbase.api.metadata.IEssMemberSelection;
import com.essbase.api.session.IEssbase;

/**
 * A signed-on session and the server objects it reaches: application Sample, cube Basic. The user
 * and password come from the settings essbase.standin.user / essbase.standin.password (default
 * admin / password); a wrong pair fails with native code 1051293.
 */
public class Session implements IEssbase, IEssOlapServer
{
    static final int AUTHENTICATION_FAILED = 1051293;

    private boolean signedOn;
    private boolean connected;
    private String serverName;

    public boolean isSignedOn()
    {
        return signedOn;
    }

    public void signOff()
    {
        signedOn = false;
        connected = false;
    }

    public IEssOlapServer signOn(String user, String password, boolean isToken, String userAs, String provider,
                                 String server) throws EssException
    {
        // The pair is checked against JVM system properties, not a server. isToken, userAs and
        // provider are ignored, and no network connection is made. The real signOn authenticates
        // against the named server.
        if ( !System.getProperty("essbase.standin.user", "admin").equals(user)
             || !System.getProperty("essbase.standin.password", "password").equals(password) )
        {
            throw new EssException("Invalid login id or password for user [" + user + "]", AUTHENTICATION_FAILED);
        }
        signedOn = true;
        serverName = server;
        return this;
    }

    public boolean isConnected()
    {
        return connected;
    }

    public void connect() throws EssException
    {
        check();
        connected = true;
    }

    public void disconnect()
    {
        connected = false;
    }

    public String getName()
    {
        return serverName;
    }

    public IEssOlapApplication getApplication(String name) throws EssException
    {
        check();
        if ( !Application.NAME.equalsIgnoreCase(name) )
        {
            throw new EssException("Application " + name + " does not exist", 1051030);
        }
        return new Application();
    }

    public IEssIterator getApplications() throws EssException
    {
        check();
        return new Iter(Arrays.asList(new Application()));
    }

    private void check() throws EssException
    {
        if ( !signedOn )
        {
            throw new EssException("Not signed on", 1051000);
        }
    }

    /** A list seen through the API's iterator. */
    static class Iter implements IEssIterator
    {
        private final List<? extends IEssBaseObject> items;

        Iter(List<? extends IEssBaseObject> items)
        {
            this.items = items;
        }

        public int getCount()
        {
            return items.size();
        }

        public IEssBaseObject getAt(int index)
        {
            return items.get(index);
        }
    }

    static class Application implements IEssOlapApplication, IEssBaseObject
    {
        static final String NAME = "Sample";

        public String getName()
        {
            return NAME;
        }

        public IEssCube getCube(String name) throws EssException
        {
            if ( !Outline.CUBE.equalsIgnoreCase(name) )
            {
                throw new EssException("Cube " + name + " does not exist", 1051030);
            }
            return new Cube();
        }

        public IEssIterator getCubes()
        {
            return new Iter(Arrays.asList(new Cube()));
        }
    }

    /** Cube Basic; its views run MDX against the shared outline and data. */
    static class Cube implements IEssCube, IEssCubeView, IEssOpMdxQuery, IEssOpRetrieve, IEssGridView
    {
        private String aliasTable = "Default";
        private String mdx;
        private IEssMdDataSet dataSet;
        private int rows;
        private int columns;

        public String getName()
        {
            return Outline.CUBE;
        }

        public String getDescription()
        {
            return "Sample cube";
        }

        /**
         * Returns the cube itself and ignores the name, so every view of one Cube object shares
         * its alias table, pending query and data set; the real API opens a separate view each
         * time.
         */
        public IEssCubeView openCubeView(String name)
        {
            return this;
        }

        public IEssCubeOutline openOutline(boolean readOnly, boolean lock, boolean keepTrack, boolean aliases)
        {
            return Outline.get();
        }

        public IEssIterator getDimensions()
        {
            return new Iter(Outline.get().dimensions());
        }

        public IEssMemberSelection openMemberSelection(String name)
        {
            return new Selection();
        }

        public String getAliasTableName()
        {
            return aliasTable;
        }

        public void setAliasTableName(String name) throws EssException
        {
            if ( !Arrays.asList(Outline.get().getAliasTableNames()).contains(name) )
            {
                throw new EssException("Alias table " + name + " does not exist", 1060000);
            }
            aliasTable = name;
        }

        public void close()
        {
            dataSet = null;
        }

        public IEssOpMdxQuery createIEssOpMdxQuery()
        {
            return this;
        }

        public IEssOpRetrieve createIEssOpRetrieve()
        {
            return this;
        }

        /**
         * Only the query text is kept. The data-less, access, unique-name and identifier-type
         * arguments have no effect here, while the real operation sends them to the server with
         * the query.
         */
        public void setQuery(boolean dataless, boolean honorAccess, String query, boolean useUniqueNames,
                             EEssMemberIdentifierType identifierType)
        {
            mdx = query;
        }

        /**
         * Only an MDX query is run. An IEssOpRetrieve or any other operation passed in does
         * nothing here, whereas the real API performs the retrieve.
         */
        public void performOperation(IEssOperation operation) throws EssException
        {
            if ( operation instanceof IEssOpMdxQuery && mdx != null )
            {
                dataSet = new Mdx(mdx, aliasTable).execute();
                mdx = null;
            }
        }

        public IEssMdDataSet getMdDataSet()
        {
            return dataSet;
        }

        public IEssGridView getGridView()
        {
            return this;
        }

        public void setSize(int rows, int columns)
        {
            this.rows = rows;
            this.columns = columns;
        }

        public Object getCell(int row, int column) throws EssException
        {
            if ( row >= rows || column >= columns || dataSet == null )
            {
                throw new EssException("Cell (" + row + "," + column + ") is outside the grid", 1020000);
            }
            int ordinal = row * columns + column;
            return new EssDataCell(row, column, dataSet.isMissingCell(ordinal) ? null : dataSet.getCellValue(ordinal));
        }
    }

    /** Member selection: a list of quoted dimension names, or @IDESCENDANTS("name"). */
    static class Selection implements IEssMemberSelection
    {
        private List<IEssMember> members = new ArrayList<IEssMember>();

        public void executeQuery(String fields, String selection) throws EssException
        {
            Outline outline = Outline.get();
            String text = selection.trim();
            List<String> names = new ArrayList<String>();
            Matcher quoted = Pattern.compile("\"((?:\\\\\"|[^\"])*)\"").matcher(text);
            while ( quoted.find() )
            {
                names.add(quoted.group(1).replace("\\\"", "\""));
            }
            members = new ArrayList<IEssMember>();
            for ( String name : names )
            {
                Member member = outline.member(name);
                if ( member == null )
                {
                    throw new EssException("Member " + name + " does not exist", 1060000);
                }
                if ( text.toUpperCase().startsWith("@IDESCENDANTS") )
                {
                    member.collect(members, true);
                }
                else
                {
                    members.add(member);
                }
            }
        }

        public IEssIterator getMembers()
        {
            return new Iter(members);
        }

        public void close()
        {
        }
    }
}

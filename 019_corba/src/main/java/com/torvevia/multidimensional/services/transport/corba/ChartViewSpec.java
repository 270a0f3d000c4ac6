/*
 * Abstract value type that extends ComponentViewSpec with chart settings and marshals them itself.
 * _read and _write first let the superclass handle its own field, then stream nine chart fields in
 * one fixed order. _type and _truncatable_ids report ChartViewSpecHelper's TypeCode and id.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;

public abstract class ChartViewSpec
    extends ComponentViewSpec
{

    @Override
    public String[] _truncatable_ids()
    {
        // Lists only this type's own repository id, not ComponentViewSpec's.
        return _truncatableIds;
    }


    @Override
    public void _read(InputStream istream)
    {
        // Base fields come first on the stream; moving this call below the lines that follow would
        // misalign every field for the peer.
        super._read(istream);
        viewport = VisualizationViewportHelper.read(istream);
        useBestFitViewport = istream.read_boolean();
        properties = VisualizationPropertiesHelper.read(istream);
        metadataOnly = istream.read_boolean();
        retrieveMainImageMap = istream.read_boolean();
        memberAliases = KeyValueContainerHelper.read(istream);
        overviewViewSpec = ChartOverviewViewSpecHelper.read(istream);
        qryRangeViewSpec = QueryRangeViewSpecHelper.read(istream);
        // This read order must mirror _write and the member order in ChartViewSpecHelper.type(),
        // so adding a field means changing all three together.
        queryProps = QueryPropertiesHelper.read(istream);
    }


    @Override
    public void _write(OutputStream ostream)
    {
        super._write(ostream);
        VisualizationViewportHelper.write(ostream, viewport);
        ostream.write_boolean(useBestFitViewport);
        VisualizationPropertiesHelper.write(ostream, properties);
        ostream.write_boolean(metadataOnly);
        ostream.write_boolean(retrieveMainImageMap);
        KeyValueContainerHelper.write(ostream, memberAliases);
        ChartOverviewViewSpecHelper.write(ostream, overviewViewSpec);
        QueryRangeViewSpecHelper.write(ostream, qryRangeViewSpec);
        QueryPropertiesHelper.write(ostream, queryProps);
    }


    @Override
    public TypeCode _type()
    {
        return ChartViewSpecHelper.type();
    }

    protected VisualizationViewport viewport;
    protected boolean useBestFitViewport;
    protected VisualizationProperties properties;
    protected boolean metadataOnly;
    protected boolean retrieveMainImageMap;
    protected KeyValueContainer memberAliases;
    protected ChartOverviewViewSpec overviewViewSpec;
    protected QueryRangeViewSpec qryRangeViewSpec;
    protected QueryProperties queryProps;
    private static String _truncatableIds[] = {
        ChartViewSpecHelper.id()
    };

}

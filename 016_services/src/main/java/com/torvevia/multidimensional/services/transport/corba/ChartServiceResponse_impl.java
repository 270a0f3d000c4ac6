/*
 * Transports a chart service response. It holds four XML parts, wrapped in
 * XMLServiceResponse_impl, and two images, wrapped in BinaryServiceResponse_impl.
 * unmarshalResponse() unwraps the raw data back into a new core response.
 */
package com.torvevia.multidimensional.services.transport.corba;

public class ChartServiceResponse_impl extends ChartServiceResponse
{
    public ChartServiceResponse_impl()
    {
        super();
    }

    /**
     * Wraps every part unconditionally, whether or not the core response supplied a value for it.
     */
    public ChartServiceResponse_impl( com.torvevia.multidimensional.services.ChartServiceResponse coreChartServiceResponse)
    {
        this.imageMetaData = new XMLServiceResponse_impl( coreChartServiceResponse.getImageMetaDataXml() );

        this.mainImageMap = new XMLServiceResponse_impl( coreChartServiceResponse.getMainImageMapXml() );

        this.overViewImageMap = new XMLServiceResponse_impl( coreChartServiceResponse.getOverViewImageMapXml() );

        this.multiMeasuresMetaData = new XMLServiceResponse_impl( coreChartServiceResponse.getMultiMeasuresMetaDataXml() );

        this.mainImage = new BinaryServiceResponse_impl( coreChartServiceResponse.getMainImage() );
        this.overViewImage = new BinaryServiceResponse_impl( coreChartServiceResponse.getOverViewImage() );

    }

    /**
     * The argument order must match the core constructor: main image, overview image, image
     * metadata, main image map, overview image map, then multi-measures metadata. This differs
     * from the order in which the constructor assigns the fields.
     */
    public com.torvevia.multidimensional.services.ChartServiceResponse unmarshalResponse(){
        return new com.torvevia.multidimensional.services.ChartServiceResponse(mainImage.binaryData, overViewImage.binaryData,
                 imageMetaData.xmlData, mainImageMap.xmlData, overViewImageMap.xmlData, multiMeasuresMetaData.xmlData);
    }
}

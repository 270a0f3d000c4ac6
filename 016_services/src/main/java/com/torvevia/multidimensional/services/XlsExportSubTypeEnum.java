/*
 * Three export formats; XlsExportServiceRequest maps each one to a type string and a default file
 * name.
 */
package com.torvevia.multidimensional.services;

public enum XlsExportSubTypeEnum {
    xls,
    xlsx,
    csv
}

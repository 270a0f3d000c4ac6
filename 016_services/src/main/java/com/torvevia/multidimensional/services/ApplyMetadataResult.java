/*
 * Declares a public class that has no fields, constructors or methods.
 */
package com.torvevia.multidimensional.services;

public class ApplyMetadataResult {

}

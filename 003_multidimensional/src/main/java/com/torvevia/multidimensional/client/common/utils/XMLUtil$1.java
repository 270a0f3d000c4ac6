/*
 * An empty package-private class with no members; it holds no code.
 */
package com.torvevia.multidimensional.client.common.utils;

class XMLUtil$1 {}

package com.torvevia.multidimensional.client.common.utils.resource;

import com.torvevia.multidimensional.client.common.utils.trace.TraceManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * @category The wrapper for ResourceBundle. This wrapper is read only. none of the modification which will make sense
 *           will be done to the resource files. Null and non string keys are tolerated but will not resolve to a
 *           entry. Null values are not allowed in a resource file and should never occur.
 */
final class ResourceBundleMap
    implements Map< String, Object >
{
    /** The logger used for the class */
    private static final Logger LOG = TraceManager.getLogger( ResourceBundleMap.class );

    /** The wrapped instance for the resource bundle */
    private final ResourceBundle bundle;

    /**
     * Construct an instance of the class with the given bundle.
     * 
     * @param bundle The bundle
     */
    ResourceBundleMap( final ResourceBundle bundle )
    {
        this.bundle = bundle;
    }

    /**
     * @see java.util.Map#containsKey(java.lang.Object)
     */
    @Override
    public boolean containsKey( final Object key )
    {
        boolean result = false;
        if ( null != key ) {
            try {
                // ResourceBundle keys are strings, so any non-null key is looked up by its string
                // form; a null key is never contained.
                result = ( null != this.bundle.getObject( key.toString() ) );
            }
            catch ( MissingResourceException exception ) {
                // a key missing from the bundle is simply not contained
                result = false;
            }
        }
        return result;
    }

    /**
     * @see Map#containsValue(Object)
     */
    @Override
    public boolean containsValue( final Object value )
    {
        // Scans every key of the bundle and its parents, so the cost grows with bundle size; stops
        // at the first equal value.
        final Enumeration< String > keys = this.bundle.getKeys();
        Object bundleValue = null;
        String key = null;
        boolean result = false;

        while ( keys.hasMoreElements() ) {
            key = keys.nextElement();
            bundleValue = this.bundle.getObject( key );
            // The identity test covers a null argument, since bundle values are never null.
            if ( ( bundleValue == value ) || ( ( null != bundleValue ) && bundleValue.equals( value ) ) ) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * @see java.util.Map#entrySet()
     */
    @Override
    public Set< Map.Entry< String, Object > > entrySet()
    {
        // A fresh copy is built on each call, so changes to the returned set never reach the
        // bundle.
        final Map< String, Object > entrySet = new HashMap< String, Object >();
        final Enumeration< String > keys = this.bundle.getKeys();
        String key = null;

        while ( keys.hasMoreElements() ) {
            key = keys.nextElement();
            entrySet.put( key, this.bundle.getObject( key ) );
        }
        return entrySet.entrySet();
    }

    /**
     * @see java.util.Map#get(java.lang.Object)
     */
    @Override
    public Object get( final Object key )
    {
        Object result = null;
        if ( null != key ) {
            try {
                result = this.bundle.getObject( key.toString() );
            }
            catch ( MissingResourceException exception ) {
                // A missing key does not throw to the caller: it is logged and shown as the key
                // wrapped in question marks, so get never returns null for a non-null key.
                LOG.error( exception.getMessage() );
                result = "???" + key + "???";
            }
        }
        return result;
    }

    /**
     * @see Map#isEmpty()
     */
    @Override
    public boolean isEmpty()
    {
        // Bundle keys include parent bundles, so a bundle with only inherited entries is not
        // empty.
        return !this.bundle.getKeys().hasMoreElements();
    }

    /**
     * @see java.util.Map#keySet()
     */
    @Override
    public Set< String > keySet()
    {
        // A fresh copy on each call; duplicate keys from parent bundles collapse here.
        final Set< String > keySet = new HashSet< String >();
        final Enumeration< String > keys = this.bundle.getKeys();

        while ( keys.hasMoreElements() ) {
            keySet.add( keys.nextElement() );
        }
        return keySet;
    }

    /**
     * @see java.util.Map#size()
     */
    @Override
    public int size()
    {
        // Counts by walking the whole enumeration, since ResourceBundle exposes no size.
        int size = 0;
        final Enumeration< String > keys = this.bundle.getKeys();

        while ( keys.hasMoreElements() ) {
            keys.nextElement();
            size++;
        }
        return size;
    }

    /**
     * @see Map#values()
     */
    @Override
    public Collection< Object > values()
    {
        // A fresh list on each call, in the order the bundle enumerates its keys.
        final Collection< Object > values = new ArrayList< Object >();
        final Enumeration< String > keys = this.bundle.getKeys();
        String key = null;

        while ( keys.hasMoreElements() ) {
            key = keys.nextElement();
            values.add( this.bundle.getObject( key ) );
        }
        return values;
    }

    /**
     * @see Map#clear()
     */
    @Override
    public void clear()
    {
        // The map is read only; every mutator throws.
        throw new UnsupportedOperationException();
    }

    /**
     * @see Map#put(Object, Object)
     */
    @Override
    public Object put( final String key, final Object value )
    {
        throw new UnsupportedOperationException();
    }

    /**
     * @see Map#putAll(Map)
     */
    @Override
    public void putAll( final Map< ? extends String, ? > mTable )
    {
        throw new UnsupportedOperationException();
    }

    /**
     * @see Map#remove(Object)
     */
    @Override
    public Object remove( final Object key )
    {
        throw new UnsupportedOperationException();
    }

    /**
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals( final Object obj )
    {
        boolean result = false;
        // Equality is bundle equality, matching hashCode, and ignores other Map implementations.
        if ( obj instanceof ResourceBundleMap ) {
            final ResourceBundleMap that = (ResourceBundleMap) obj;
            result = this.bundle.equals( that.bundle );
        }
        return result;
    }

    /**
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode()
    {
        return this.bundle.hashCode();
    }
}

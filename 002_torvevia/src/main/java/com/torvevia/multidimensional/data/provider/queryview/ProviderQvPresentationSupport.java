package com.torvevia.multidimensional.data.provider.queryview;

import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvPresentationSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderPresentationSupport;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Manages a set of resultset presentations which are used for result set queries.
 */
public class ProviderQvPresentationSupport implements IProviderQvPresentationSupport {

    /**
     * The default set of presentations used for resultset queries.
     */
    private static final Set<Presentation> DEFAULT_RESULTSET_PRESENTATIONS = new HashSet<Presentation>();

    static {
        // Static initializers run once per class load, so the lock and the empty check only guard
        // against other code changing the shared set.
        synchronized (DEFAULT_RESULTSET_PRESENTATIONS) {
            if (DEFAULT_RESULTSET_PRESENTATIONS.isEmpty()) {
                // Initialize default resultset presentations
                DEFAULT_RESULTSET_PRESENTATIONS.add(Presentation.TEXT);
            }
        }
    }

    /**
     * The bdaccess presentation support instance. This management class acts like a facade for this instance. It
     * primarily uses the generic presentation support instance, but adds a logic to manage resultset presentations.
     */
    private final IProviderPresentationSupport presentationSupport;

    /**
     * The list of resultset presentations.
     */
    private final List<Presentation> resultSetPresentations = new ArrayList<Presentation>();

    /**
     * Creates a presentation support instance which uses the given presentation support instance as basis.
     * 
     * @param basicPresentationSupport
     *            the basic presentation support
     */
    private ProviderQvPresentationSupport(IProviderPresentationSupport basicPresentationSupport) {
        // The defaults are copied into this instance's list so that changes made to the returned
        // list stay local to this instance.
        this.resultSetPresentations.addAll(DEFAULT_RESULTSET_PRESENTATIONS);
        this.presentationSupport = basicPresentationSupport;
    }

    /**
     * Creates and returns a new presentation support instance based on given presentation support.
     * 
     * @param basicPresentationSupport
     *            the basic presentation support instance
     * @return the new presentation support instance
     */
    public static ProviderQvPresentationSupport getInstance(IProviderPresentationSupport basicPresentationSupport) {
        return new ProviderQvPresentationSupport(basicPresentationSupport);
    }

    /**
     * {@inheritDoc}
     */
    public List getResultSetPresentations() {
        // The live list is returned; callers that change it change this instance's result set
        // presentations directly.
        return this.resultSetPresentations;
    }

    /**
     * {@inheritDoc}
     */
    public List getMemberAccessPresentations() {
        // Everything except the result set presentations is delegated unchanged to the basic
        // presentation support.
        return this.presentationSupport.getMemberAccessPresentations();
    }

    /**
     * {@inheritDoc}
     */
    public void retrievePresentations(Collection presentations) {
        this.presentationSupport.retrievePresentations(presentations);
    }

    /**
     * {@inheritDoc}
     */
    public void retrievePresentations(Collection presentations, Collection members) {
        this.presentationSupport.retrievePresentations(presentations, members);
    }

    /**
     * {@inheritDoc}
     */
    public int getPresentationLength(Presentation presentation) {
        return this.presentationSupport.getPresentationLength(presentation);
    }

    /**
     * {@inheritDoc}
     */
    public List getPresentations() {
        return this.presentationSupport.getPresentations();
    }

    /**
     * {@inheritDoc}
     */
    public boolean isCompound() {
        return this.presentationSupport.isCompound();
    }

    /**
     * {@inheritDoc}
     */
    public boolean isDocumentRelevant() {
        return this.presentationSupport.isDocumentRelevant();
    }

}

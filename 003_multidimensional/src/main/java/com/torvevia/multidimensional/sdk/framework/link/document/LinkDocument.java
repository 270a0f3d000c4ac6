package com.torvevia.multidimensional.sdk.framework.link.document;

import com.torvevia.multidimensional.client.common.utils.trace.TraceManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Contains information necessary to generate a link to a WebI document or CR report.
 */
public class LinkDocument {
    private static final Logger LOG = TraceManager.getLogger(LinkDocument.class);

    /**
     * webi id.
     */
    public static final String WEBI = "wid";
    /**
     * CR id.
     */
    public static final String CR = "rpt";

    private String docType;
    private String name = "";
    private String cuid = "";
    private LinkParameter[] parameters;

    /**
     * @return <code>true</code> if and only if this <code>LinkDocument</code> is empty
     */
    public boolean isEmpty() {
        // Only the CUID decides emptiness; a document with a name and parameters but a null or
        // empty CUID still counts as empty.
        boolean empty = false;
        if (cuid == null || cuid.length() == 0) {
            empty = true;
        }
        return empty;
    }

    /**
     * @param mappedHierarchies
     *            <any>List</any> of hierarchy unique names for all hierarchies of all dimensions
     * @return <code>true</code> if <code>LinkParameter</code>'s associated with this <code>LinkDocument</code> can be
     *         mapped to many of given mapped Hierarchies
     */
    public boolean isCompatible(String[] mappedHierarchies) {
        // An empty document or one whose parameters were never set is never compatible. An empty
        // parameter array, however, is compatible with any hierarchy list.
        if (isEmpty() || (parameters == null)) {
            return false;
        }

        // Arrays.asList throws on a null array, so callers must pass a non-null, possibly empty,
        // array.
        final List hierarchies = Arrays.asList(mappedHierarchies);

        for (int i = 0; i < parameters.length; i++) {
            if ((LinkParameter.AUTO_FILLED.equals(parameters[i].getFillType()))
                    && (!hierarchies.contains(parameters[i].getAutoFillHierarchyUniqueName()))) {
                return false;
            }
        }

        return true;
    }

    /**
     * @return <any>List</any> with all hierarchy unique names for all hierarchies to which the parameters of this
     *         <code>LinkDocument</code> can be mapped in an automated way.
     */
    public List<?> getMappedHierarchies() {
        final List hierarchies = new ArrayList();

        // Returns a fresh empty list, not a shared one, so callers may add to it.
        if ((parameters == null) || (parameters.length == 0)) {
            return hierarchies;
        }

        for (int i = 0; i < parameters.length; i++) {
            if (LinkParameter.AUTO_FILLED.equals(parameters[i].getFillType())) {
                hierarchies.add(parameters[i].getAutoFillHierarchyUniqueName());
            }
        }

        return hierarchies;
    }

    /**
     * @return the parameters as a line in the URL.
     */
    public String getParameterString() {
        final StringBuilder result = new StringBuilder(100);

        // Reads the field directly, not through getParameters, so it throws NullPointerException
        // if parameters were never set. Each parameter is written by toUrlString with the current
        // values, not defaults, as type, name and value: "lsSYear=2008".
        for (int i = 0; i < parameters.length; i++) {
            result.append(parameters[i].toUrlString(docType, false));
            if (i < (parameters.length - 1)) {
                result.append("&");
            }
        }

        return result.toString();
    }

    //-------- getters and setters ----------------

    /**
     * @return Document type.
     */
    public String getDocType() {
        return docType;
    }

    /**
     * @param docType
     *            Document type.
     */
    public void setDocType(String docType) {
        this.docType = docType;
    }

    /**
     * @return Document name.
     */
    public String getName() {
        return name;
    }

    /**
     * @param name
     *            Document name.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return Document cuid.
     */
    public String getCUID() {
        return cuid;
    }

    /**
     * @param cuid
     *            Document cuid.
     */
    public void setCUID(String cuid) {
        this.cuid = cuid;
    }

    /**
     * @return Array of document parameters.
     */
    public LinkParameter[] getParameters() {
        // Lazily replaces null with an empty array and stores it, so after this call isCompatible
        // treats the document as having zero parameters rather than none.
        if (parameters == null) {
            parameters = new LinkParameter[0];
        }

        return parameters;
    }

    /**
     * @param parameters
     *            Array of document parameters.
     */
    public void setParameters(LinkParameter[] parameters) {
        this.parameters = parameters;
    }
}

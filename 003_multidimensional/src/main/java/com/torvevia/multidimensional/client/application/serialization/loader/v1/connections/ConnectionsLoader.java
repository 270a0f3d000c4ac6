/*
 * Reads the connections section of a dom4j XML element into snapshot objects and appends them to
 * an ApplicationSnapshot. loadConnectionSnapshots hands each child of the connections element to
 * loadConnection, which copies its attributes into a ConnectionSnapshot. loadConnection then
 * builds one ConnectionVariableSnapshot per child of an optional variables element, and each of
 * those builds one ConnectionVariableValueSnapshot per child element. A missing expected attribute
 * is logged as a warning at info level and leaves the snapshot's default in place, so loading
 * continues. No state is shared between calls apart from the static logger.
 */
package com.torvevia.multidimensional.client.application.serialization.loader.v1.connections;

import java.util.Iterator;

import com.torvevia.multidimensional.client.application.serialization.snapshot.ApplicationSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.connection.ConnectionSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.connection.ConnectionVariableSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.connection.ConnectionVariableValueSnapshot;
import com.torvevia.multidimensional.client.common.utils.trace.LogUtil;
import com.torvevia.multidimensional.client.common.utils.trace.TraceManager;
import com.torvevia.multidimensional.sdk.framework.connection.ConnectionType;
import com.torvevia.multidimensional.sdk.framework.connection.variable.operator.ConnectionVariableValueOperator;

import org.apache.log4j.Logger;
import org.dom4j.Element;

public class ConnectionsLoader {

    private static final Logger LOG = TraceManager.getLogger(ConnectionsLoader.class);

    private ConnectionsLoader() {
    }

    /**
     * Each call returns a fresh object rather than a shared one; the class has no instance fields,
     * so any instance behaves the same.
     */
    public static ConnectionsLoader getInstance() {
        return new ConnectionsLoader();
    }

    // ==== Corebusiness Methods

    public void loadConnectionSnapshots(ApplicationSnapshot applicationSnapshot, Element element) {

        // Connection(s)
        Element connectionsElement = element.element("connections");
        // The element must have a connections child, because the result of element("connections")
        // is used without a null check. Every child of it, whatever its tag name, is read as one
        // connection, and the connections are appended in document order.
        for (Iterator<?> connectionIterator = connectionsElement.elements().iterator(); connectionIterator.hasNext(); ) {
            Element connectionElement = (Element) connectionIterator.next();
            applicationSnapshot.getConnectionSnapshots().add(loadConnection(connectionElement));
        }
    }

    // ==== Private Methods

    private ConnectionSnapshot loadConnection(Element element) {

        ConnectionSnapshot connectionSnapshot = ConnectionSnapshot.getInstance();

        // Id
        String id = element.attributeValue("id");
        // A blank or whitespace-only value counts as missing. For example, id="  " logs the
        // warning and leaves the id unset. A non-blank value is stored untrimmed, so " a " keeps
        // its spaces.
        if (id != null && id.trim().length() > 0) {
            connectionSnapshot.setId(id);
        } else {
            LOG.info(LogUtil.makeWarning("An expected connection attribute [id] is missing."));
        }

        // Caption
        String caption = element.attributeValue("fallback_caption");
        if (caption != null && caption.trim().length() > 0) {
            connectionSnapshot.setCaption(caption);
        } else {
            LOG.info(LogUtil.makeWarning("An expected connection attribute [fallback_caption] is missing."));
        }

        // Fallback server name
        String serverCaption = element.attributeValue("fallback_server_name");
        if (serverCaption != null && serverCaption.trim().length() > 0) {
            connectionSnapshot.setServerName(serverCaption);
        } else {
            LOG.info(LogUtil.makeWarning("An expected connection attribute [fallback_server_name] is missing."));
        }

        // Fallback cube name
        String cubeCaption = element.attributeValue("fallback_cube_name");
        if (cubeCaption != null && cubeCaption.trim().length() > 0) {
            connectionSnapshot.setCubeName(cubeCaption);
        } else {
            LOG.info(LogUtil.makeWarning("An expected connection attribute [fallback_cube_name] is missing."));
        }

        // PQuery flag
        String isPQuery = element.attributeValue("is_pquery");
        // Only null is checked here. Boolean.parseBoolean returns true only for "true" in any
        // letter case, so "yes" or an empty value both give false without a warning.
        if (isPQuery != null) {
            connectionSnapshot.setPQuery(Boolean.parseBoolean(isPQuery));
        } else {
            LOG.info(LogUtil.makeWarning("An expected connection attribute [is_pquery] is missing."));
        }

        // pQueryName
        String pQueryName = element.attributeValue("pQueryName");
        // This step relies on the PQuery flag set just above, so the two steps must stay in this
        // order. If the attribute is absent and the flag is true, the name becomes "" and a
        // warning is logged. If it is absent and the flag is false, nothing is set or logged. A
        // present but empty value is stored as is.
        if (pQueryName != null) {
            connectionSnapshot.setpQueryName(pQueryName);
        } else {
            if (connectionSnapshot.isPQuery()) {
                connectionSnapshot.setpQueryName("");
                LOG.info(LogUtil.makeWarning("An expected connection attribute [pQueryName] is missing."));
            }
        }

        // Description
        String description = element.attributeValue("description");
        // From here down to the selected names, the attributes are optional. Blank or absent
        // values are skipped silently, with no warning.
        if (description != null && description.trim().length() > 0) {
            connectionSnapshot.setDescription(description);
        }

        // Catalog Name
        String catalogName = element.attributeValue("catalogid");
        if (catalogName != null && catalogName.trim().length() > 0) {
            connectionSnapshot.setCatalogName(catalogName);
        }

        // AliasTable
        String aliasTable = element.attributeValue("aliasTable");
        if (aliasTable != null && aliasTable.trim().length() > 0) {
            connectionSnapshot.setAliasTable(aliasTable);
        }

        // Selected Catalog Name
        String selectedCatalogName = element.attributeValue("selected_catalog_name");
        if (selectedCatalogName != null && selectedCatalogName.trim().length() > 0) {
            connectionSnapshot.setSelectedCatalogName(selectedCatalogName);
        }

        // Selected Cube Name
        String selectedCubeName = element.attributeValue("selected_cube_name");
        if (selectedCubeName != null && selectedCubeName.trim().length() > 0) {
            connectionSnapshot.setSelectedCubeName(selectedCubeName);
        }

        // Selected Connection Type Name
        String selectedConnectionTypeName = element.attributeValue("selected_connection_type_name");
        if (selectedConnectionTypeName != null && selectedConnectionTypeName.trim().length() > 0) {
            // ConnectionType.valueOf needs the exact constant name. Any other non-blank text
            // throws IllegalArgumentException, which is not caught here and stops the whole load.
            connectionSnapshot.setSelectedConnectionType(ConnectionType.valueOf(selectedConnectionTypeName));
        }

        // Variables
        Element variablesElement = element.element("variables");
        // A connection with no variables element simply gets no variable snapshots.
        if (variablesElement != null) {
            for (Iterator<?> variableIterator = variablesElement.elements().iterator(); variableIterator.hasNext(); ) {
                connectionSnapshot.getConnectionVariableSnapshots().add(createVariableSnapshot((Element) variableIterator.next()));
            }
        }

        return connectionSnapshot;
    }

    private ConnectionVariableSnapshot createVariableSnapshot(Element element) {

        ConnectionVariableSnapshot connectionVariableSnapshot = ConnectionVariableSnapshot.getInstance();

        // Variable uniquename
        String variableName = element.attributeValue("uniqueName");
        // The same blank test as the connection attributes applies: a whitespace-only uniqueName
        // logs a warning and is not stored.
        if (variableName != null && variableName.trim().length() > 0) {
            connectionVariableSnapshot.setUniqueName(variableName);
        } else {
            LOG.info(LogUtil.makeWarning("An expected connection variable attribute [uniqueName] is missing."));
        }

        // Variable's values
        for (Iterator<?> valueIterator = element.elements().iterator(); valueIterator.hasNext(); ) {
            Element valueElement = (Element) valueIterator.next();
            connectionVariableSnapshot.getValueSnapshots().add(createValueSnaphot(valueElement));
        }

        return connectionVariableSnapshot;
    }

    private ConnectionVariableValueSnapshot createValueSnaphot(Element element) {

        ConnectionVariableValueSnapshot connectionVariableValueSnapshot = ConnectionVariableValueSnapshot.getInstance();

        // isexclude
        String isExclude = element.attributeValue("isExclude");
        if (isExclude != null && isExclude.trim().length() > 0) {
            // Boolean.valueOf yields true only for "true" in any letter case. Any other non-blank
            // text, such as "1", quietly becomes false.
            connectionVariableValueSnapshot.setExcluded(Boolean.valueOf(isExclude));
        } else {
            LOG.info(LogUtil.makeWarning("An expected connection variable value attribute [isExclude] is missing."));
        }

        // operator
        String operator = element.attributeValue("operator");
        if (operator != null && operator.trim().length() > 0) {
            // An operator name that matches no ConnectionVariableValueOperator constant throws
            // IllegalArgumentException, which propagates out of the load.
            connectionVariableValueSnapshot.setOperator(ConnectionVariableValueOperator.valueOf(operator));
        } else {
            LOG.info(LogUtil.makeWarning("An expected connection variable value attribute [operator] is missing."));
        }

        // first value
        String firstValue = element.attributeValue("value");
        // Only null is rejected, so value="" is kept as an empty first value.
        if (firstValue != null) {
            connectionVariableValueSnapshot.setFirstValue(firstValue);
        } else {
            LOG.info(LogUtil.makeWarning("An expected connection variable value attribute [value] is missing."));
        }

        // second value
        if (ConnectionVariableValueOperator.RANGE.equals(connectionVariableValueSnapshot.getOperator())) {
            String secondValue = element.attributeValue("secondValue");
            if (secondValue != null) {
                connectionVariableValueSnapshot.setSecondValue(secondValue);
            } else {
                LOG.info(LogUtil.makeWarning("An expected connection variable value attribute [secondValue] is missing."));
            }
        }

        return connectionVariableValueSnapshot;
    }
}

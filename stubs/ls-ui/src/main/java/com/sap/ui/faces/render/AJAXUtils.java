/*
 * Stand-in for the ls UI toolkit type com.sap.ui.faces.render.AJAXUtils (not served by any registry).
 * Written from its callers in 003_multidimensional: only the members they call, plus the
 * DeltaResponse that records, per request, what they add to the delta response.
 */
package com.sap.ui.faces.render;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

import com.sap.tc.ls.api.base.ILSControl;
import com.sap.tc.ls.api.base.IUCFEventInfo;
import com.sap.tc.ls.api.controls.ILSScriptCall;

/**
 * Collects, for the current JSF request, the parts of a delta (partial page) response: the
 * components and controls to render again, the scripts to run and content for named containers.
 * A request is a delta request when the client asks for a delta answer: its parameter named
 * after {@link IUCFEventInfo.UCFResponseData} has the value "delta".
 */
public final class AJAXUtils {

    /** When a script runs on the client relative to the update of the page. */
    public enum ScriptPhase { beforeUpdate, finalizationScript }

    private static final String RESPONSE_KEY = AJAXUtils.class.getName();

    private AJAXUtils() {
    }

    public static boolean isDeltaRequest() {
        FacesContext context = FacesContext.getCurrentInstance();
        return context != null
            && IUCFEventInfo.UCFResponseData.delta.name().equals(context.getExternalContext()
                .getRequestParameterMap().get(IUCFEventInfo.UCFResponseData.class.getName()));
    }

    public static boolean contains(UIComponent component) {
        return getDeltaResponse().components.contains(component);
    }

    public static boolean contains(ILSControl<?, ?> control) {
        return getDeltaResponse().controls.contains(control);
    }

    /** @return true when an ancestor of the component is already in the delta response */
    public static boolean containsParent(UIComponent component) {
        List<UIComponent> components = getDeltaResponse().components;
        for (UIComponent parent = component.getParent(); parent != null; parent = parent.getParent()) {
            if (components.contains(parent)) {
                return true;
            }
        }
        return false;
    }

    public static void add(UIComponent component) {
        DeltaResponse response = getDeltaResponse();
        if (!response.components.contains(component)) {
            response.components.add(component);
        }
    }

    public static void add(ILSControl<?, ?> control) {
        DeltaResponse response = getDeltaResponse();
        if (!response.controls.contains(control)) {
            response.controls.add(control);
        }
    }

    /** Adds a script run after the update of the page. */
    public static void add(String script) {
        getDeltaResponse().scripts.add(script);
    }

    public static void add(ILSScriptCall script) {
        getDeltaResponse().scripts.add(script);
    }

    /**
     * Adds a script run in the given phase.
     *
     * @param controlId the control the script belongs to, or null for the page
     */
    public static void add(String controlId, ScriptPhase phase, String script) {
        getDeltaResponse().phaseScripts.get(phase).add(script);
    }

    /**
     * Adds a component rendered into the container with the given id.
     *
     * @param controlId the control the content belongs to, or null for the page
     */
    public static void add(String controlId, String containerId, UIComponent component) {
        getDeltaResponse().content(containerId).add(component);
    }

    public static void add(String controlId, String containerId, ILSControl<?, ?> control) {
        getDeltaResponse().content(containerId).add(control);
    }

    public static void remove(UIComponent component) {
        getDeltaResponse().components.remove(component);
    }

    /** @return the component of the current view whose client id is the control id, or null */
    public static UIComponent findComponentByControlId(String controlId) {
        FacesContext context = FacesContext.getCurrentInstance();
        return find(context, context.getViewRoot(), controlId);
    }

    private static UIComponent find(FacesContext context, UIComponent component, String controlId) {
        if (component == null) {
            return null;
        }
        if (controlId.equals(component.getClientId(context))) {
            return component;
        }
        for (Iterator<UIComponent> i = component.getFacetsAndChildren(); i.hasNext();) {
            UIComponent found = find(context, i.next(), controlId);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** @return the delta response of the current request, created empty on first use */
    public static DeltaResponse getDeltaResponse() {
        Map<String, Object> requestMap = FacesContext.getCurrentInstance().getExternalContext().getRequestMap();
        DeltaResponse response = (DeltaResponse) requestMap.get(RESPONSE_KEY);
        if (response == null) {
            response = new DeltaResponse();
            requestMap.put(RESPONSE_KEY, response);
        }
        return response;
    }

    /** What one request adds to its delta response, in the order it was added. */
    public static final class DeltaResponse {
        private final List<UIComponent> components = new ArrayList<UIComponent>();
        private final List<ILSControl<?, ?>> controls = new ArrayList<ILSControl<?, ?>>();
        private final List<Object> scripts = new ArrayList<Object>();
        private final Map<ScriptPhase, List<String>> phaseScripts =
            new EnumMap<ScriptPhase, List<String>>(ScriptPhase.class);
        private final Map<String, List<Object>> content = new LinkedHashMap<String, List<Object>>();

        DeltaResponse() {
            for (ScriptPhase phase : ScriptPhase.values()) {
                phaseScripts.put(phase, new ArrayList<String>());
            }
        }

        private List<Object> content(String containerId) {
            List<Object> list = content.get(containerId);
            if (list == null) {
                list = new ArrayList<Object>();
                content.put(containerId, list);
            }
            return list;
        }

        public List<UIComponent> getComponents() {
            return components;
        }

        public List<ILSControl<?, ?>> getControls() {
            return controls;
        }

        /** @return the scripts (String or ILSControl script calls) run after the update */
        public List<Object> getScripts() {
            return scripts;
        }

        public List<String> getScripts(ScriptPhase phase) {
            return phaseScripts.get(phase);
        }

        /** @return the components and controls added for the container, never null */
        public List<Object> getContent(String containerId) {
            return content(containerId);
        }
    }
}

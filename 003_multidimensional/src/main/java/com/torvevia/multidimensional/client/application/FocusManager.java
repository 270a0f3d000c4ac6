/*
 * Tracks which document element has focus across Ajax round trips and pushes that value to the
 * browser as script. updateFocusInfo scans queued client events for a form request or page focus
 * change and passes the focus value found to setLastFocusInfo. That method records the value as
 * current state and emits a script assigning DocumentEventHelper.focusInfo. Subclasses push the
 * current value with saveFocusInfo and later pop it with restoreFocusInfo, which falls back to the
 * value read at init. An init or reset call must come first, because initProps creates the stack.
 */
package com.torvevia.multidimensional.client.application;

import com.torvevia.multidimensional.client.common.ajax.AjaxHelper;
import com.torvevia.multidimensional.client.common.bean.ManagedApplicationBean;
import com.torvevia.multidimensional.client.common.bean.MasterApplicationBean;
import com.torvevia.multidimensional.client.common.utils.renderer.LSRendererUtils;
import com.sap.tc.ls.ucf.event.UCFEvent;
import com.sap.tc.ls.ucf.event.UCFEventQueue;
import com.sap.tc.ls.ucf.event.controls.UCFForm;
import com.sap.tc.ls.ucf.event.controls.UCFPage;

import java.util.Iterator;
import java.util.Map;
import java.util.Stack;

/**
 * Abstract focus manager class provides general functionality for
 * document focus managing: moving, saving and restoring
 */
public abstract class FocusManager extends ManagedApplicationBean
	implements ApplicationEventListener {

    public static final String BEAN_NAME = "focusManager";

    private static final String  INIT_FOCUS_INFO = "initialFocus";

    private Stack<String> savedFocusStack;
    private String currentFocusInfo;

    private String initFocusInfo;

    public static FocusManager getFocusManager() {
        return (FocusManager) MasterApplicationBean.getBean(BEAN_NAME);
    }

    @Override
    public void init(Map<String, String> params) {
        init();

        // Taken from the initialFocus parameter, null if that key is absent, and also used as the
        // starting current value.
        initFocusInfo = params.get(INIT_FOCUS_INFO);
        currentFocusInfo = initFocusInfo;
    }

    @Override
    public void init() {
        initProps();
    }

    @Override
    public void reset() {
        initProps();
    }

    private void initProps() {
        initFocusInfo = null;
        currentFocusInfo = null;
        savedFocusStack = new Stack<String>();
    }

    /*
     * Parses document events and updates focus info for the current page
     */
    public void updateFocusInfo() {
        String focusInfo = null;
        
        UCFEventQueue queue = AjaxHelper.getEventQueue();
        if (queue != null) {
            // The loop stops at the first form request or focus change event, so later events in
            // the same queue are ignored.
            for (@SuppressWarnings("rawtypes") Iterator it = queue.iterator(); it.hasNext();) {
                UCFEvent event = (UCFEvent)it.next();
                if (event instanceof UCFForm.UCFFormRequestEvent) {
                	focusInfo = ((UCFForm.UCFFormRequestEvent)event).getFocusInfo();
                	break;
                }
                if (event instanceof UCFPage.UCFPageFocusChangeEvent) {
                	focusInfo = ((UCFPage.UCFPageFocusChangeEvent) event).getFocusInfo();
                	break;
                }
            }
        }

        if (focusInfo != null) {
            // Routed through the registered bean rather than this, so the update lands on
            // whichever FocusManager the master bean returns.
            getFocusManager().setLastFocusInfo(focusInfo);
        }
    }

    /**
     * Each focusManager should register it's own event to the ajaxController to
     * support focus information update
     */
    public abstract void registerEventListener(ApplicationEventListener ajaxController);

    /**
     * Pushes the current value, which may be null; each push is meant to be popped by a later
     * restoreFocusInfo.
     */
    protected void saveFocusInfo() {
        this.savedFocusStack.push(currentFocusInfo);
    }

    /*
     * Restores the last saved focus info, or the initial one if none is saved
     */
    protected void restoreFocusInfo() {
        // An empty stack means there is no matching save, so the value from init is used, which
        // may be null.
        if (!savedFocusStack.empty()) {
            currentFocusInfo = savedFocusStack.pop();
        } else {
            currentFocusInfo = initFocusInfo;
        }
        setLastFocusInfo(currentFocusInfo);
    }

    public void setLastFocusInfo(String focusInfo) {

        currentFocusInfo = focusInfo;
        String valToSetFocusInfo = null;

        // A null focus skips escaping, and the string concatenation below then writes the text
        // null inside the quotes.
        if(focusInfo != null) {

            valToSetFocusInfo = LSRendererUtils.escapeSingleQuotes(focusInfo);
        }
        else {

            valToSetFocusInfo = focusInfo;
        }

        AjaxHelper.addScriptCall("DocumentEventHelper.focusInfo='" + valToSetFocusInfo + "';");
    }

    public static void addPageFocusScript() {
        String pageId = MasterApplicationBean.getInstance().getPageId();
        // Uses addFinalScriptCall rather than the addScriptCall used by setLastFocusInfo, and
        // quotes the current page id into the call.
        AjaxHelper.addFinalScriptCall("DocumentEventHelper.updateFocusInfo('" + pageId + "');");
    }
}

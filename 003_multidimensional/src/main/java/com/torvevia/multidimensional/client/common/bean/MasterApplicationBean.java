package com.torvevia.multidimensional.client.common.bean;

import com.torvevia.multidimensional.client.common.utils.renderer.RendererUtils;
import com.torvevia.multidimensional.client.common.utils.trace.LogUtil;
import com.torvevia.multidimensional.client.common.utils.trace.TraceManager;
import com.crystaldecisions.sdk.occamgr.internal.IDisposable;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import javax.el.ELContext;
import javax.el.ExpressionFactory;
import javax.el.ValueExpression;
import javax.faces.application.Application;
import javax.faces.component.UIViewRoot;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionBindingListener;

import org.apache.log4j.Logger;

/**
 * Entry Point in FacesFramework application. 
 * This Bean contains all second level beans and some properties
 * as well as some referenced, like view states.
 * Works as lazy container for properties.
 * Its state is stored in the http session under the state id,
 * which is taken from the javax.faces.ViewState request parameter
 * or generated when the request has none or it names another session attribute.
 */
public class MasterApplicationBean implements IMasterApplicationBean {
	
	/**
     * This is the bean name which can be used to access the object
     * in the expression language format. 
     */
    public static final String BEAN_NAME = "master";
    private static final String VIEW_ROOT_ATTR_KEY = "ViewRoot";
    private static final String DESIGNER_VIEW_ROOT_ATTR_KEY = "DesignerViewRoot";
    private static final String INIT_ATTR_KEY = "initialized";
    private static final String MD_PAGE_ID = "mdPageId";

	private static final Logger LOG = TraceManager.getLogger(MasterApplicationBean.class);
    
    /**
     * Shared by all instances; getAndIncrement makes concurrent requests get distinct ids,
     * starting with "j_id1".
     */
    private static final AtomicLong IDGEN = new AtomicLong(1);
    private Map<String, String> appProperties;
    private SessionState state;
    private String stateId;
	
    /**
     * Needs a current FacesContext, so it can only be built during a JSF request.
     */
    public MasterApplicationBean() {
        // reuse the state stored in the session, if any
        Object input = readStateValue();
        
        // Anything under the id that is not a SessionState, or a missing id, starts a new state,
        // which is then stored in the session at once.
        if (input instanceof SessionState) {
        	state = (SessionState) input;
        } else { // new application start
        	state = new SessionState();
        	writeStateValue();
        }
        
    }
    
	public Object readStateValue() {
		ExternalContext externalContext = FacesContext.getCurrentInstance().getExternalContext();
		
		String stateId = getStateIdFromRequest(externalContext);
		
		// An empty or missing request id means no state can be looked up, so the constructor makes
		// a fresh one.
		if (RendererUtils.emptyOrNull(stateId)) {
			// there is nothing associated with current session
			return null;
		}
		
		return externalContext.getSessionMap().get(stateId);
	}
	
	public String writeStateValue() {
		if (state != null) {

			// May generate a new id, which is then cached in the stateId field so later calls use
			// the same session key.
			String stateId = getStateId();
			
			FacesContext.getCurrentInstance().getExternalContext().getSessionMap().put(stateId, state);

			return stateId;
				
		} else {
			return null;
		}
	}
	
	public String getStateId(){
    	// The id is fixed on first use for this instance; later changes to the request parameter
    	// are ignored.
    	if (stateId == null) {
    		// if VIEW_ID_PARAM_NAME = null, or it names a session attribute that is no state of ours,
    		// we need to create a new id and associate it with the view
    		ExternalContext externalContext = FacesContext.getCurrentInstance().getExternalContext();
    		stateId = getStateIdFromRequest(externalContext);
    		
    		if (RendererUtils.emptyOrNull(stateId)
    				|| (externalContext.getSessionMap().get(stateId) != null
    					&& !(externalContext.getSessionMap().get(stateId) instanceof SessionState))){
        		stateId = createUniqueViewId(externalContext);
    		}
    	}
    	return stateId;
	}
	
	public void destroyState() {
		
		ExternalContext externalContext = FacesContext.getCurrentInstance().getExternalContext();
		
		// getStateId never returns null, so the session entry is always removed; a generated id
		// simply removes nothing.
		String stateId = getStateId();
		
		if (stateId != null) {
			externalContext.getSessionMap().remove(stateId);
		}
		
		// Removing the entry may already have cleared the state through valueUnbound; clear is
		// guarded, so the second call does nothing.
		state.clear();
		
		if (LOG.isDebugEnabled()) {
			LOG.debug("State [" + stateId + "] is destroyed");
		}
	}

	public boolean isInitialized() {
		// Any non-null value counts; init stores true, and the flag is dropped only when the
		// attributes are cleared.
		if (state.getAttribute(INIT_ATTR_KEY) != null) {
			return true;
		}
		
		return false;
	}
	
	/**
	 * Filter which bean supposed to be initialized
	 * and should be used later.
	 * 
	 * @param beanClasses - the beans to init, keyed by name.
	 */
	public void init(Map<String, Class<? extends IManagedBean>> beanClasses) {
		// Passing null for the application beans makes the two-argument init treat them as empty.
		init(null, beanClasses);
	}
	
	public void init(Map<String, Class<? extends IManagedApplicationBean>> applicationBeanClasses, Map<String, Class<? extends IManagedBean>> beanClasses) {
		if (applicationBeanClasses == null) {
			applicationBeanClasses = Collections.emptyMap();
		}
		if (beanClasses == null) {
			beanClasses = Collections.emptyMap();
		}

		// Beans from an earlier init are dropped without reset, so re-initialising discards their
		// data.
		state.getBeans().clear();
		
		// Application beans are put first, so with the LinkedHashMap they are also initialised
		// first; a bean whose name repeats in both maps is replaced by the plain bean.
		for (Map.Entry<String, Class<? extends IManagedApplicationBean>> beanClass : applicationBeanClasses.entrySet()) {
			final String beanName = beanClass.getKey();
			
			try {
				IManagedApplicationBean bean = beanClass.getValue().getConstructor().newInstance();
				state.getBeans().put(beanName, bean);
			}
			catch (Exception e) {
				// A bean that fails to build is skipped and the others still start, leaving no
				// entry under its name.
				LOG.info(LogUtil.makeWarning("Bean '" + beanName + "' could not be instantiated."), e);
			}
		}
		
		for (Map.Entry<String, Class<? extends IManagedBean>> beanClass : beanClasses.entrySet()) {
			final String beanName = beanClass.getKey();
			
			try {
				IManagedBean bean = beanClass.getValue().getConstructor().newInstance();
				state.getBeans().put(beanName, bean);
			}
			catch (Exception e) {
				LOG.warn("Bean '" + beanName + "' could not be instantiated.", e);
			}
		}
		
		// Runs after every bean is created, so each init can see the full bean map through its
		// master.
		initBeans();

		// mark state as initialized
		state.putAttribute(INIT_ATTR_KEY, true);
	}
	
	protected void initBeans() {
		for (Map.Entry<String, IManagedBean> entry : state.getBeans().entrySet()) {
			IManagedBean bean = entry.getValue();
			bean.setMaster(this);
			// appProperties stays null unless setProperties was called first, so beans must accept
			// null properties.
			bean.init(appProperties);
		}
	}
	
	public void reset() {
		
		// Each bean gets the master again before its reset, since a restored state may hold beans
		// from another master instance.
		resetApplicationBeans();
		
		// remove saved views from session
		setApplicationView(null);
		setDesignerView(null);
	}
	
	protected void resetApplicationBeans() {
		for (Map.Entry<String, IManagedBean> entry : state.getBeans().entrySet()) {
			IManagedBean bean = entry.getValue();
			if (bean instanceof IManagedApplicationBean) {
				IManagedApplicationBean applicationBean = (IManagedApplicationBean) bean;
				applicationBean.setMaster(this);
				((IManagedApplicationBean) bean).reset();	
			}
		}
	}

	/**
	 * some beans are application beans, this method extracts them
	 * if bean does not implement IManagedApplicationBean result is null
	 * @param beanName
	 * @return the application bean or null
	 */
	public IManagedApplicationBean getApplicationBean(String beanName) {
		IManagedBean bean = state.getBeans().get(beanName);
		if (bean instanceof IManagedApplicationBean) {
			return (IManagedApplicationBean) bean;
		}
		return null;
	}

	public Map<String, IManagedBean> getBeans() {
		return state.getBeans();
	}
	
	/**
	 * @return the application view stored in the application state, or null
	 */
	public UIViewRoot getApplicationView() {
		Object result = state.getAttribute(VIEW_ROOT_ATTR_KEY);
		if (result instanceof UIViewRoot) {
			return (UIViewRoot) result;
		}
		return null;
	}
	public void setApplicationView(UIViewRoot view) {
		state.putAttribute(VIEW_ROOT_ATTR_KEY, view);
	}

	public UIViewRoot getDesignerView() {
		Object result = state.getAttribute(DESIGNER_VIEW_ROOT_ATTR_KEY);
		if (result instanceof UIViewRoot) {
			return (UIViewRoot) result;
		}
		return null;
	}
	public void setDesignerView(UIViewRoot view) {
		state.putAttribute(DESIGNER_VIEW_ROOT_ATTR_KEY, view);
	}
	
	public boolean hasSavedView() {
		return getApplicationView() != null || getDesignerView() != null;
	}
	
	public String getPageId() {
		return appProperties.get(MD_PAGE_ID);
	}
	
	public Object getAttribute(String key) {
		return state.getAttribute(key);
	}
	
	public void setAttribute(String key, Object value) {
		state.putAttribute(key, value);
	}

	public void removeAttribute(String key) {
		state.removeAttribute(key);
	}
	
	public void setProperties(Map<String, String> properties) {
		appProperties = properties;
	}
	
	/**
	 * Expose internal state
	 * 
	 * @return session-stored state object
	 */
	protected SessionState getState() {
		return state;
	}
	
	/**
	 * This method allow the retrieval of the MasterApplicationBean instance by 
	 * using the Expression Language to locate the object
	 *   
	 * @return returns an instance of this object from the Faces Context 
	 */
    public static MasterApplicationBean getInstance()
    {
    	FacesContext context = FacesContext.getCurrentInstance();
    	ELContext elctx = context.getELContext();
    	
    	Application application = context.getApplication();
    	ExpressionFactory expressionFactory = application.getExpressionFactory();
    	
		// Resolves the "master" variable with the EL resolver, so an existing bean in any scope is
		// returned.
		ValueExpression ve = expressionFactory.createValueExpression(elctx, "#{" + BEAN_NAME + "}", MasterApplicationBean.class);

		// get the application beans from the FacesContext
    	MasterApplicationBean bean = (MasterApplicationBean) ve.getValue(elctx);	

	    // if it's first time - create bean and expose it to context
	    if (bean == null) {
	        // When none exists, a new one is made and stored back through EL under the same name.
	        bean = new MasterApplicationBean();
	        ve = expressionFactory.createValueExpression(elctx, "#{" + BEAN_NAME + "}", MasterApplicationBean.class);
            ve.setValue(elctx, bean);
	    }
	    
    	return bean;
    }

    /**
     * Central points to get beans.
     * @param beanName
     * @return an instance of bean from session, or null if it does not exist
     */
    public static IManagedBean getBean(String beanName) {
	    	MasterApplicationBean master = MasterApplicationBean.getInstance();
			
			IManagedBean bean = null;
	        // getInstance never returns null, so this check always passes.
	        if (master != null) {
	        	bean = master.getBeans().get(beanName);
	        }
	    	return bean;
    }

	private static String getStateIdFromRequest(ExternalContext externalContext) {
		return externalContext.getRequestParameterMap().get(VIEW_ID_PARAM_NAME);
	}
	
	private String createUniqueViewId(ExternalContext externalContext) {
        // The external context is not used; ids come only from the shared counter.
        return "j_id" + IDGEN.getAndIncrement();
	}

	
    /**
     * Holder for all the data the bean holds during reconstruction.
     * Can receive notifications about event of putting and removing
     * of it from session.
     * If something is stored here - it is alive until session dies.
     */
    private static class SessionState implements HttpSessionBindingListener, IDisposable {
    	private boolean isDisposed = false;
    	
    	private Map<String, IManagedBean> beans; // holding application beans
    	private Map<String, Object> attributes; // holding everything else
    	
    	SessionState() {
    		beans = new LinkedHashMap<String, IManagedBean>();
    		attributes = new HashMap<String, Object>();
    	}
    	
    	public Object getAttribute(String key) {
    		return attributes.get(key);
    	}
    	public void putAttribute(String key, Object value) {
    		attributes.put(key, value);
    	}
    	public void removeAttribute(String key) {
    		unbindAttribute(key);
    		attributes.remove(key);
    	}
    	private void unbindAttribute(String key) {
    		Object attr = attributes.get(key);
    		// A value that is itself a binding listener is told it left this state, with a null
    		// event, so such values must accept null.
    		if (attr != null && attr instanceof HttpSessionBindingListener) {
    			try {
    				((HttpSessionBindingListener) attr).valueUnbound(null);
    			} catch (Exception e) {
    				LOG.error("Failed to unbind a value in application session.", e); //$NON-NLS-1$
    			}
    		}
    	}
    	public Map<String, IManagedBean> getBeans() {
			return beans;
		}
    	
    	/**
    	 * Synchronized and guarded by isDisposed, so session unbinding, dispose and destroyState
    	 * each clear only once.
    	 */
    	public synchronized void clear() {
    		try {
    			if (!isDisposed) {
        			// Only notifies the values here; removing them while looping would throw
        			// ConcurrentModificationException, so the map is cleared after the loop.
        			for (String key : attributes.keySet()) {
        				unbindAttribute(key);
        			}
    				attributes.clear();
        			beans.clear();
    				// Once disposed, the state stays empty for good; attributes put in later stay
    				// until the session ends.
    				isDisposed = true;
    			}
    		} catch (Exception e) {
    			LOG.error("Failed to destroy application session state.", e); //$NON-NLS-1$
    		}
    	}
    	
    	//-------------- Session management ------------------//
    	
        public void valueBound(HttpSessionBindingEvent event) {
        	// do nothing
        }

    	public void valueUnbound(HttpSessionBindingEvent event) {
    		clear();
    	}
    	
    	//--------------- IDisposable --------------------//
    	
    	public void dispose(boolean force) {
    		clear();
    	}
    	public int getOrder() {
    		return 0;
    	}
    	public boolean isDisposed() {
    		return isDisposed;
    	}
    }
}

package com.torvevia.multidimensional.client.common.bean;

import java.util.Map;

import javax.faces.component.UIViewRoot;

/**
 * Interface for a master bean.
 * Contains collection of all child beans and other
 * common properties.
 *
 */
public interface IMasterApplicationBean {
	/**
	 * From external context the link to the application state
	 * is stored under this key in javax.faces.ViewState request variable
	 */
	public static final String VIEW_ID_PARAM_NAME = "javax.faces.ViewState";

	/**
	 * This bean is responsible for holding some properties,
	 * methods and other common for all application properties.
	 * When instantiated for a particular view to work with, it's
	 * so called 'hallmark'.
	 * @return true if bean is instantiated properly
	 */
	public boolean isInitialized();

	/**
	 * Instantiates and initializes the given beans.
	 * @param applicationBeanClasses map where keys are names of application beans
	 * @param beanClasses map where keys are names of beans
	 */
	public void init(Map<String, Class<? extends IManagedApplicationBean>> applicationBeanClasses, Map<String, Class<? extends IManagedBean>> beanClasses);

	/**
	 * Resets the application beans and removes the saved views.
	 */
	public void reset();

	/**
	 * Application bean is the higher level then common one
	 * Decides about the lifecycle of all other beans for current process
	 * @param beanName name of the bean.
	 * @return application bean instance.
	 */
	public IManagedApplicationBean getApplicationBean(String beanName);

	/**
	 * @return all the beans for current application state
	 */
	public Map<String, IManagedBean> getBeans();

	/**
	 * @return a property or null
	 */
	public Object getAttribute(String key);
	/**
	 * @param key property name
	 * @param value property to save into current session
	 */
	public void setAttribute(String key, Object value);
	/**
	 * @param key id of attribute to remove
	 */
	public void removeAttribute(String key);

	/**
	 * @return application view
	 */
	public UIViewRoot getApplicationView();
	
	/**
	 * Well, sets application view
	 * @param view view that should be set
	 */
	public void setApplicationView(UIViewRoot view);
	
	/**
	 * @return designer viewroot
	 */
	public UIViewRoot getDesignerView();
	
	/**
	 * @param view viewroot
	 */
	public void setDesignerView(UIViewRoot view);
	
	/**
	 * @return true if either application or designer has a savedview
	 */
	public boolean hasSavedView();

	/**
	 * could be generated or taken from the request
	 * @return id of the state corresponding to current applicationbean
	 */
	public String getStateId();
}

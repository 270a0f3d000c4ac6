package com.torvevia.multidimensional.data.admin;

import com.torvevia.multidimensional.data.internal.ProductLocales;

import java.util.Locale;

/**
 * Manage product locale attached to current thread.
 */
public class LocaleManager {

  /**
   * Enclosed singleton.
   */
  private static class Singleton {
    /**
     * The holder class is only loaded on the first getInstance call, so the JVM's class
     * initialization creates the instance lazily and exactly once without explicit locking.
     */
    private static final LocaleManager instance = new LocaleManager();
  }

  /**
   * Return the singleton instance.
   *
   * @return the LocaleManager
   */
  public static LocaleManager getInstance() {
    return Singleton.instance;
  }

  /**
   * Convenient access to current product locale.
   *
   * @return the product locale
   */
  public static Locale getProductLocale() {
    return getInstance().getThreadProductLocales().getProductLocale();
  }

  /**
   * Convenient access to current viewing locale.
   *
   * @return the viewing locale
   */
  public static Locale getViewingLocale() {
    return getInstance().getThreadProductLocales().getViewingLocale();
  }

  // instance vars

  private ThreadLocal<ProductLocales> locales = new ThreadLocal<ProductLocales>() {

    // Runs once per thread, on that thread's first get with no value set. Each thread starts from
    // ProductLocales.getInstance().
    @Override
    protected synchronized ProductLocales initialValue() {
      return ProductLocales.getInstance();
    }
  };

  /**
   * Singleton constructor.
   */
  private LocaleManager() {
  }

  /**
   * Get current thread-related product locales.
   *
   * @return the thread-managed product locales.
   */
  public ProductLocales getThreadProductLocales() {
    return locales.get();
  }

  // instance methods

  /**
   * Set current thread-related product locales.
   *
   * @param productLocales
   *          the product locale to set
   */
  public void setThreadProductLocales(ProductLocales productLocales) {
    locales.set(productLocales);
  }

  /**
   * Set the product locale on a {@link ProductLocales} instance and attach it to the current thread.
   *
   * @param locale
   *          the product locale to set
   */
  public void setProductLocale(Locale locale) {
    // Takes a fresh ProductLocales, sets the locale on it and binds it to this thread only, so
    // other threads keep their own locales.
    ProductLocales locales = ProductLocales.getInstance();
    locales.setProductLocale(locale);
    setThreadProductLocales(locales);
  }
}

/*
 * Holds the nine presentation labels for exception priorities and two display flags, and turns
 * those flags into one presentation type. The constructor checks the labels array once, so every
 * later lookup by index can rely on its size. getPresentationType reads the flags only, never the
 * labels.
 */
package com.torvevia.multidimensional.services;

public class ExceptionPresentationInfo
{
    public enum ExceptionPresentationType {
      BACKGROUND, FONT, ICON
    }

    private final String[] presentationLabels;
    private final boolean presentAsColors;
    private final boolean isBackground;

    public ExceptionPresentationInfo(String[] presentationLabels, boolean presentAsColors,
        boolean isBackground)
    {
        // The array must have exactly nine entries, so getPresentation accepts indexes 0 to 8
        // only.
        if (presentationLabels == null || presentationLabels.length != 9)
            throw new IllegalArgumentException();
        
        // The caller's array is kept as given, and getPresentations returns that same array, so
        // later changes to it show up here.
        this.presentationLabels = presentationLabels;
        this.presentAsColors = presentAsColors;
        this.isBackground = isBackground;
    }

    /** 
     * Gets the presentation label for the given priority 0 - n-1
     */
    public String getPresentation(int priority)
    {
        // With nine labels, priority 9 or -1 throws, and 8 returns the last label.
        if (priority < 0 || priority >= presentationLabels.length) {
            throw new IllegalArgumentException();
        }
        return presentationLabels[priority];
    }

    public boolean isPresentAsColors()
    {
        return presentAsColors;
    }

    public boolean isBackground()
    {
        return isBackground;
    }

    public String[] getPresentations() {
        return presentationLabels;
    }
    
    /**
     * Returns one of the values of {@code ExceptionPresentationType.BACKGROUND},
     * {@code ExceptionPresentationType.FONT},  
     * or {@code ExceptionPresentationType.ICON} values.
     * @return presentation type
     */
    public ExceptionPresentationType getPresentationType() {
      // presentAsColors decides first: when it is false the result is ICON whatever isBackground
      // holds; when it is true, isBackground true gives BACKGROUND and false gives FONT.
      if (!presentAsColors) {
        return ExceptionPresentationType.ICON;
      }
      return (isBackground)
              ? ExceptionPresentationType.BACKGROUND
              : ExceptionPresentationType.FONT;
    }
}

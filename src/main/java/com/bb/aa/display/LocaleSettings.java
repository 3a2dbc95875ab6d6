package com.bb.aa.display;

/**
 * The width parameter can be read and overridden. The half width parameter can only be read
 * through this interface.
 */
public abstract interface LocaleSettings {
   String getWidthParam();

   String getHalfWidthParam();

   void setWidthOverride(String width);
}

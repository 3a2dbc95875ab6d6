package com.bb.aa.display;

/**
 * Language can be read and set. Region can only be read through this interface.
 */
public abstract interface LocaleSettings {
   String getLanguage();

   String getRegion();

   void setLanguage(String language);
}

package com.bb.aa.constant;

/**
 * The app's two languages, stored under LANGUAGE_BY_USER: index 0 English, index 1 (the default)
 * Indonesian.
 */
public class LanguageOptions {

    public static final String[] languages = {"EN", "IN"};

    public static final String[] languageCodes = languages;
}

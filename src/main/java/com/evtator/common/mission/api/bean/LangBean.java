/*
 * Serializable pair of strings, in and en, holding one text in two languages.
 */
package com.evtator.common.mission.api.bean;

import java.io.Serializable;

public class LangBean implements Serializable {
    public String in;
    public String en;//多语言 英文
}

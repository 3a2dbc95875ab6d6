/*
 * Serializable container with two lists of project details, one for processing projects and one
 * for completed ones.
 */
package com.evtator.common.mission.api.bean;

import java.io.Serializable;
import java.util.List;

public class ProjtListData implements Serializable {
    public List<ProjtDetail> processing;//进行中
    public List<ProjtDetail> completed;//已完成
}

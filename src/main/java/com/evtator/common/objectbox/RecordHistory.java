/*
 * Holds one recording entry stored by ObjectBox: the user, a sura, ayah and index position, a
 * name, a duration and a time.
 */
package com.evtator.common.objectbox;

import io.objectbox.annotation.Entity;

@Entity
public class RecordHistory {
    /** 唯一id */
    public long id;
    /** 用户id */
    public long userId;
    /** 章节信息 */
    public int sura;
    public int ayah;
    public int index;

    /** 录制名称 */
    public String name;

    /** 录制时长 */
    public long duration;
    /** 录制时间 */
    public long readTime;
}

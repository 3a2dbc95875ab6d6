/*
 * An ObjectBox entity with an auto-assigned long id, six nullable text fields and an int status.
 */
package com.evtator.common.objectbox;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class ReaderConfig {

    @Id
    public long id;

    public String name;
    public String portrait;
    public String language;
    public String icon;
    public String style;
    public String audioLocation;
    public int status;
}

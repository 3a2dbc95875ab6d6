/*
 * Stores one audio cache entry that has only an id and an isFull flag.
 */
package com.evtator.common.objectbox;

import io.objectbox.annotation.Entity;

@Entity
public class VoiceFileCache {
    public VoiceFileCache(){    }

    public long id;

    public boolean isFull;
}

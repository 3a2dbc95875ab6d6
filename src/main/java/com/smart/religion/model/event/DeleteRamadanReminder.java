package com.smart.religion.model.event;

/**
 * Event: the user deleted the Ramadan reminder with this id.
 */
public class DeleteRamadanReminder {

    private long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}

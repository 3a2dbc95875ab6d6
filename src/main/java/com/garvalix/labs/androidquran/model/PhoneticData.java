package com.garvalix.labs.androidquran.model;

/**
 * A transliteration of the Quran: its id, its name and the database file that holds it.
 */
public class PhoneticData {

    private int id;
    private String name;
    private String dbName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDbName() {
        return dbName;
    }

    public void setDbName(String dbName) {
        this.dbName = dbName;
    }
}

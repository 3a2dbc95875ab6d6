package com.garvalix.labs.androidquran.model;

/**
 * An edition of the Arabic text: its id, its name, the database file that holds it and the name of the translation shown with it.
 */
public class OriginalVersionData {

    private int id;
    private String name;
    private String dbName;
    private String translationName;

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

    public String getTranslationName() {
        return translationName;
    }

    public void setTranslationName(String translationName) {
        this.translationName = translationName;
    }
}

/*
 * A Serializable data holder with one getter and one setter per field and no logic of its own;
 * PlanListResponse carries a list of these.
 */
package com.garvalix.labs.androidquran.model.plan;

import java.io.Serializable;

/**
 * A reading plan as the plan list shows it. join is 1 once the user joined it; progress counts the
 * days read out of day, and finished how often the plan was completed.
 */
public class PlanBean implements Serializable {

    /**
     * equals is not overridden, so two beans with the same id still count as different objects.
     */
    private int id;
    private String name;
    private String title;
    private String description;
    private String image;
    private String icon;
    /**
     * The setters store values exactly as given, so nothing here keeps progress within 0..day or
     * finished non-negative.
     */
    private int day;
    private int progress;
    private int finished;
    /**
     * An int flag rather than a boolean, and 0 until set.
     */
    private int join;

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getFinished() {
        return finished;
    }

    public void setFinished(int finished) {
        this.finished = finished;
    }

    public int getJoin() {
        return join;
    }

    public void setJoin(int join) {
        this.join = join;
    }
}

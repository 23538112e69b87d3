/*
 * Plain data holder for one Messier object, with a no-argument constructor and a getter and setter
 * for each of its seven fields. None of the setters checks its input, so a caller can fill the
 * object one field at a time and read each value back as it was stored.
 */
package com.wellaro.astrophotographytool;

import java.io.Serializable;

/**
 * One Messier object as the Messier database holds it. Serializable so it can travel as the
 * "messierObj" extra.
 */
public class MessierObject implements Serializable {

    private String name;
    private String description;
    private String type;
    private String constellation;
    private String season;
    /**
     * Held as a double, so a whole value such as 4 reads back as 4.0 when turned to text with
     * String.valueOf.
     */
    private double magnitude;
    /**
     * Surface brightness.
     */
    private double sb;

    /**
     * Leaves every string null and both numbers at 0.0 until the setters run.
     */
    public MessierObject() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getSeason() {
        return season;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public double getMagnitude() {
        return magnitude;
    }

    public void setMagnitude(double magnitude) {
        this.magnitude = magnitude;
    }

    public double getSb() {
        return sb;
    }

    public void setSb(double sb) {
        this.sb = sb;
    }
}

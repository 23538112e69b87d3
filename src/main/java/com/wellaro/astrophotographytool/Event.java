package com.wellaro.astrophotographytool;

import java.io.Serializable;

/**
 * One astronomical event as the events database holds it. Serializable so it can travel as the
 * "event" extra; the date is epoch milliseconds held as a string.
 */
public class Event implements Serializable {

    private String type;
    private String date;
    private String link;
    private String location;
    private String description;

    public Event() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}

package com.wellaro.astrophotographytool;

/**
 * One Astronomy Picture of the Day entry, as ApodAsyncTask reads it from the APOD API.
 */
public class Apod {

    private String title;
    private String date;
    private String explanation;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getExplanation() {
        return explanation;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

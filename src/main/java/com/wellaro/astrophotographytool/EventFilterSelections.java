/*
 * Carries the event filter choices from EventFilterActivity to EventDetailsActivity as an Intent
 * extra: one flag to list every type and eight per-type flags, each with a plain getter and
 * setter. Every flag starts false, so a fresh instance with nothing set neither lists all nor
 * admits any of the eight named types. Because it is Serializable without a declared
 * serialVersionUID, its stream identity is computed from the class's shape.
 */
package com.wellaro.astrophotographytool;

import java.io.Serializable;

public class EventFilterSelections implements Serializable { // Make this class "moveable" through activities

    private boolean all; // All is active only if the filter option is not selected

    // The rest of the filters are active when checked
    private boolean fullMoon;
    private boolean newMoon;
    private boolean lunarEclipse;
    private boolean solarEclipse;
    private boolean planetaryEvent;
    private boolean solarEvent;
    private boolean conjunction;
    private boolean meteorShower;


    /**
     * When this is true, EventDetailsActivity skips the per-type checks entirely, whatever the
     * other flags hold.
     */
    public boolean isAll() {
        return all;
    }

    public void setAll(boolean all) {
        this.all = all;
    }

    public boolean isFullMoon() {
        return fullMoon;
    }

    /**
     * Each per-type flag pairs with one type name in EventDetailsActivity, for example this one
     * with "Full Moon", compared ignoring case.
     */
    public void setFullMoon(boolean fullMoon) {
        this.fullMoon = fullMoon;
    }

    public boolean isNewMoon() {
        return newMoon;
    }

    public void setNewMoon(boolean newMoon) {
        this.newMoon = newMoon;
    }

    public boolean isLunarEclipse() {
        return lunarEclipse;
    }

    public void setLunarEclipse(boolean lunarEclipse) {
        this.lunarEclipse = lunarEclipse;
    }

    public boolean isSolarEclipse() {
        return solarEclipse;
    }

    public void setSolarEclipse(boolean solarEclipse) {
        this.solarEclipse = solarEclipse;
    }

    public boolean isPlanetaryEvent() {
        return planetaryEvent;
    }

    public void setPlanetaryEvent(boolean planetaryEvent) {
        this.planetaryEvent = planetaryEvent;
    }

    public boolean isSolarEvent() {
        return solarEvent;
    }

    public void setSolarEvent(boolean solarEvent) {
        this.solarEvent = solarEvent;
    }

    public boolean isConjunction() {
        return conjunction;
    }

    public void setConjunction(boolean conjunction) {
        this.conjunction = conjunction;
    }

    public boolean isMeteorShower() {
        return meteorShower;
    }

    public void setMeteorShower(boolean meteorShower) {
        this.meteorShower = meteorShower;
    }
}

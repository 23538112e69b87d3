/*
 * A plain Serializable holder for the Messier list options, filled by MessierFilterActivity and
 * read by MessierObjectsActivity after travelling in an intent extra. It has no logic: each
 * boolean has a getter and a setter, and every field starts false.
 */
package com.wellaro.astrophotographytool;

import java.io.Serializable;

/**
 * Serializable is what lets it go through Intent.putExtra and come back from getSerializableExtra.
 */
public class MessierFilterSelections implements Serializable{

    /**
     * True means no filtering: the receiver then ignores the four season flags and the seven type
     * flags below.
     */
    boolean all;
    /**
     * These are the season flags. An object whose season equals one of the four names is dropped
     * when its flag is false.
     */
    boolean spring;
    boolean summer;
    boolean autumn;
    boolean winter;
    /**
     * These are the type flags, matched against the object's type text. binaryStars corresponds to
     * the type "2 stars".
     */
    boolean planetaryNebula;
    boolean diffuseNebula;
    boolean brightNebula;
    boolean globularCluster;
    boolean openCluster;
    boolean galaxy;
    boolean binaryStars;
    /**
     * This is the sort choice. The receiver tests only byName and falls back to magnitude order.
     */
    boolean byName;
    boolean byMagnitude;

    public boolean isAll() {
        return all;
    }

    public void setAll(boolean all) {
        this.all = all;
    }

    public boolean isSpring() {
        return spring;
    }

    public void setSpring(boolean spring) {
        this.spring = spring;
    }

    public boolean isSummer() {
        return summer;
    }

    public void setSummer(boolean summer) {
        this.summer = summer;
    }

    public boolean isAutumn() {
        return autumn;
    }

    public void setAutumn(boolean autumn) {
        this.autumn = autumn;
    }

    public boolean isWinter() {
        return winter;
    }

    public void setWinter(boolean winter) {
        this.winter = winter;
    }

    public boolean isPlanetaryNebula() {
        return planetaryNebula;
    }

    public void setPlanetaryNebula(boolean planetaryNebula) {
        this.planetaryNebula = planetaryNebula;
    }

    public boolean isDiffuseNebula() {
        return diffuseNebula;
    }

    public void setDiffuseNebula(boolean diffuseNebula) {
        this.diffuseNebula = diffuseNebula;
    }

    public boolean isBrightNebula() {
        return brightNebula;
    }

    public void setBrightNebula(boolean brightNebula) {
        this.brightNebula = brightNebula;
    }

    public boolean isGlobularCluster() {
        return globularCluster;
    }

    public void setGlobularCluster(boolean globularCluster) {
        this.globularCluster = globularCluster;
    }

    public boolean isOpenCluster() {
        return openCluster;
    }

    public void setOpenCluster(boolean openCluster) {
        this.openCluster = openCluster;
    }

    public boolean isGalaxy() {
        return galaxy;
    }

    public void setGalaxy(boolean galaxy) {
        this.galaxy = galaxy;
    }

    public boolean isBinaryStars() {
        return binaryStars;
    }

    public boolean isByName() {
        return byName;
    }

    public void setByName(boolean byName) {
        this.byName = byName;
    }

    public boolean isByMagnitude() {
        return byMagnitude;
    }

    public void setByMagnitude(boolean byMagnitude) {
        this.byMagnitude = byMagnitude;
    }

    public void setBinaryStars(boolean binaryStars) {
        this.binaryStars = binaryStars;
    }
}

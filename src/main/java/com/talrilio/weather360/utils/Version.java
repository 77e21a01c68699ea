/*
 * Mutable major, minor and patch version numbers with plain getters and setters; nothing validates
 * or compares them.
 */
package com.talrilio.weather360.utils;

public class Version {
    private int major;
    private int minor;
    private int patch;

    public Version(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
    }

    public int getMajor() {
        return major;
    }

    public void setMajor(int major) {
        this.major = major;
    }

    public int getMinor() {
        return minor;
    }

    public void setMinor(int minor) {
        this.minor = minor;
    }

    public int getPatch() {
        return patch;
    }

    public void setPatch(int patch) {
        this.patch = patch;
    }

    @Override
    public String toString() {
        // Joins the parts with slashes, so new Version(1, 4, 2) prints as 1/4/2.
        return getMajor() + "/" + getMinor() + "/" + getPatch();
    }
}

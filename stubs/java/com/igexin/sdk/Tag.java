/*
 * Plain stand-in for the Getui push SDK, which can't be had here: a tag a device can be
 * addressed by.
 */
package com.igexin.sdk;

/**
 * A push tag: just its name.
 */
public class Tag {
    private String name;

    public void setName(String name) {
        this.name = name;
    }
}

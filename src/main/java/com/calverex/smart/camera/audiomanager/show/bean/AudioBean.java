/*
 * One voice a camera can play: its id and shown name.
 */
package com.calverex.smart.camera.audiomanager.show.bean;

public class AudioBean {
    private final long id;
    private final String name;

    public AudioBean(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

package com.example.gallery.model;

/** A selected item of a list: its position and its file. */
public class MediaSelected {
    private final int position;
    private final String path;

    public MediaSelected(int position, String path) {
        this.position = position;
        this.path = path;
    }

    public int getPosition() { return position; }

    public String getPath() { return path; }
}

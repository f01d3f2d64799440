package com.example.gallery.photo.data;

/**
 * The music track of the video being made. The video maker's entry screens only clear it (a new
 * video starts with no music), so it carries nothing yet.
 */
public class MusicData {
}

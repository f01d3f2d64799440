package com.example.gallery.listener;

/** Told when the right PIN was entered, or a new one stored. */
public interface PasswordStatus {
    void onSuccess();
}

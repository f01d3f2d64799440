package com.example.gallery.util;

/** What is done to the selected items. */
public enum OperationType {
    COPY, MOVE, DELETE
}

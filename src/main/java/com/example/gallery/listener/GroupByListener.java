package com.example.gallery.listener;

/** Told of the order and grouping chosen in a sort dialog. */
public interface GroupByListener {
    void onGroupBySelected(String orderBy, String groupBy);
}

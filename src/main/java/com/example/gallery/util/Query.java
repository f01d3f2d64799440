package com.example.gallery.util;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Chained view helper for the player's overlays: id() picks a view of the activity, and the
 * following calls act on it, e.g. query.id(R.id.app_video_volume).text("50%").visible().
 */
public class Query {
    private final Activity activity;
    private View view;

    public Query(Activity activity) {
        this.activity = activity;
    }

    public Query id(int id) {
        view = activity.findViewById(id);
        return this;
    }

    public Query image(int resId) {
        if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(resId);
        }
        return this;
    }

    public Query visible() {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public Query gone() {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        return this;
    }

    public Query text(CharSequence text) {
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
        return this;
    }
}

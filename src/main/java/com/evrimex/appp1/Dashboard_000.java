package com.evrimex.appp1;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

/**
 * The launcher screen: one cell per gallery. A tap on a cell opens that gallery.
 */
public final class Dashboard_000 extends Activity implements AdapterView.OnItemClickListener {
    /**
     * The galleries in the order of their cells.
     */
    static final Class<?>[] GALLERIES = {
        Gallery42272.class, Gallery42273.class, Gallery42274.class,
        Gallery42275.class, Gallery42276.class, Gallery42277.class,
        Gallery42278.class, Gallery42279.class, Gallery42280.class
    };

    /**
     * Filled in by the layout listener once the grid has a width.
     */
    int columnWidth;
    int numColumns;
    Dashboard000ImageAdapter imageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.grid);
        // Created here, but the layout listener installs it on the grid.
        imageAdapter = new Dashboard000ImageAdapter(this);
        GridView grid = findViewById(R.id.gridview);
        grid.setOnItemClickListener(this);
        // The listener sets the columns and installs the adapter once the grid has its width.
        grid.getViewTreeObserver().addOnGlobalLayoutListener(new Dashboard000GridLayoutListener(this));
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes GALLERIES directly, so the cells and the galleries must keep the
        // same order and count.
        IntentLauncher.startActivity(this, new Intent(this, GALLERIES[position]));
    }
}

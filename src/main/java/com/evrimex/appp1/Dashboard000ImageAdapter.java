/*
 * Builds the dashboard grid's cells, one per label, each a TextView with its label and the
 * matching icon above it, scaled to three quarters of the column width that the dashboard passes
 * in through setColumnWidth.
 */
package com.evrimex.appp1;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Supplies the dashboard's cells: each gallery's icon, sized to the column width, with its label
 * under it.
 */
final class Dashboard000ImageAdapter extends BaseAdapter {
    /**
     * getView picks the icon by position while getCount comes from the labels, so this array needs
     * at least as many entries as the label array, in the same order as Dashboard_000.GALLERIES.
     */
    private static final int[] ICONS = {
        R.drawable.dashboard_42272, R.drawable.dashboard_42273, R.drawable.dashboard_42274,
        R.drawable.dashboard_42275, R.drawable.dashboard_42276, R.drawable.dashboard_42277,
        R.drawable.dashboard_42278, R.drawable.dashboard_42279, R.drawable.dashboard_42280
    };

    final Dashboard_000 dashboard;
    private final String[] labels;
    private int columnWidth;

    Dashboard000ImageAdapter(Dashboard_000 dashboard) {
        this.dashboard = dashboard;
        labels = dashboard.getResources().getStringArray(R.array.dashboard_labels);
    }

    final void setColumnWidth(int columnWidth) {
        this.columnWidth = columnWidth;
        // Redraws the cells so their icons take the new size.
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return labels.length;
    }

    @Override
    public final Object getItem(int position) {
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressWarnings("deprecation")
    public final View getView(int position, View convertView, ViewGroup parent) {
        TextView cell = convertView != null ? (TextView) convertView : new TextView(dashboard);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        cell.setText(labels[position]);
        // Three quarters of the column leaves a margin around the icon.
        int size = columnWidth * 3 / 4;
        Drawable icon = dashboard.getResources().getDrawable(ICONS[position]);
        // setCompoundDrawables draws the icon at these bounds; a 200-pixel column gives 150, and
        // 201 also gives 150, as integer division drops the remainder.
        icon.setBounds(0, 0, size, size);
        cell.setCompoundDrawables(null, icon, null, null);
        return cell;
    }
}

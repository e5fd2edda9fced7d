package com.ui.table;

/**
 * Connects a table to a widget library: it places widgets in cells and measures them.
 */
public abstract class Toolkit {
    // Puts the widget in the cell; a null widget clears the cell.
    public abstract void setWidget(Table table, Cell cell, Object widget);

    /**
     * Value never calls these with null; an empty cell gives 0 without asking.
     */
    public abstract float getMinWidth(Object widget);

    public abstract float getMinHeight(Object widget);

    public abstract float getPrefWidth(Object widget);

    public abstract float getPrefHeight(Object widget);

    public abstract float getMaxWidth(Object widget);

    public abstract float getMaxHeight(Object widget);
}

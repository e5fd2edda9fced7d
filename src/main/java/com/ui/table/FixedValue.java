package com.ui.table;

/**
 * A value that is the same for every cell.
 */
public final class FixedValue extends Value {
    private final float value;

    public FixedValue(float value) {
        this.value = value;
    }

    /**
     * Ignores table and cell, so both may be null.
     */
    public final float get(Table table, Cell cell) {
        return this.value;
    }
}

/*
 * Holds one table cell's layout constraints and its bounds. Constraint fields are nullable objects
 * in which null means unset. setDefaults fills a baseline, merge overlays only the fields set on
 * another cell, and clear returns them all to null. reset instead drops the links to the table,
 * the user object and the index, while setBounds stores the position and size given by the caller.
 */
package com.ui.table;

public final class Cell {
    /**
     * Position and size are set only by setBounds and setY, and not by setDefaults, clear or
     * reset.
     */
    float width;
    float height;
    /**
     * Min, pref and max sizes, spacing and padding are Value objects; setDefaults points them at
     * Value's shared constants.
     */
    Value minWidth;
    Value minHeight;
    Value prefWidth;
    Value prefHeight;
    Value maxWidth;
    Value maxHeight;
    Value spaceTop;
    Value spaceLeft;
    Value spaceBottom;
    Value spaceRight;
    Value padTopValue;
    Value padLeftValue;
    Value padBottomValue;
    Value padRightValue;
    /**
     * Boxed so that null can mean unset, which merge relies on.
     */
    Float scaleX;
    Float scaleY;
    Object userObject;
    /**
     * Needed by detach; it is null after reset or before setTable.
     */
    private Table table;
    int column;
    int row;
    Integer colspan;
    float padTop;
    float padLeft;
    float padBottom;
    float padRight;
    Integer expandX;
    Integer expandY;
    Boolean fillX;
    Boolean fillY;
    Boolean visible;
    /**
     * Stays -1 until assigned, and reset restores -1.
     */
    int index = -1;
    Integer zIndex;
    boolean debug;
    float x;
    float y;

    /**
     * Hands this cell with a null widget to the table's toolkit. Throws NullPointerException if no
     * table is set, as after reset.
     */
    public final Cell detach() {
        this.table.toolkit.setWidget(this.table, this, null);
        return this;
    }

    /**
     * Zero is allowed and only negatives throw. Padding is left as it is.
     */
    public final Cell setSpace(float space) {
        if (space < 0.0f) {
            throw new IllegalArgumentException("space cannot be < 0.");
        }
        // All four sides share the same value instance.
        FixedValue value = new FixedValue(space);
        this.spaceTop = value;
        this.spaceLeft = value;
        this.spaceBottom = value;
        this.spaceRight = value;
        return this;
    }

    public final void setBounds(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public final void setTable(Table table) {
        this.table = table;
    }

    // Copies every constraint that is set on the given cell.
    final void merge(Cell cell) {
        // A null argument is a no-op, and fields left null on it keep this cell's value, so
        // merging a cleared cell changes nothing. References are assigned, so both cells share the
        // same Value objects. Bounds, userObject, table, index, debug and the float pads are not
        // copied.
        if (cell != null) {
            if (cell.minWidth != null) {
                this.minWidth = cell.minWidth;
            }
            if (cell.minHeight != null) {
                this.minHeight = cell.minHeight;
            }
            if (cell.prefWidth != null) {
                this.prefWidth = cell.prefWidth;
            }
            if (cell.prefHeight != null) {
                this.prefHeight = cell.prefHeight;
            }
            if (cell.maxWidth != null) {
                this.maxWidth = cell.maxWidth;
            }
            if (cell.maxHeight != null) {
                this.maxHeight = cell.maxHeight;
            }
            if (cell.spaceTop != null) {
                this.spaceTop = cell.spaceTop;
            }
            if (cell.spaceLeft != null) {
                this.spaceLeft = cell.spaceLeft;
            }
            if (cell.spaceBottom != null) {
                this.spaceBottom = cell.spaceBottom;
            }
            if (cell.spaceRight != null) {
                this.spaceRight = cell.spaceRight;
            }
            if (cell.padTopValue != null) {
                this.padTopValue = cell.padTopValue;
            }
            if (cell.padLeftValue != null) {
                this.padLeftValue = cell.padLeftValue;
            }
            if (cell.padBottomValue != null) {
                this.padBottomValue = cell.padBottomValue;
            }
            if (cell.padRightValue != null) {
                this.padRightValue = cell.padRightValue;
            }
            if (cell.scaleX != null) {
                this.scaleX = cell.scaleX;
            }
            if (cell.scaleY != null) {
                this.scaleY = cell.scaleY;
            }
            if (cell.colspan != null) {
                this.colspan = cell.colspan;
            }
            if (cell.expandX != null) {
                this.expandX = cell.expandX;
            }
            if (cell.expandY != null) {
                this.expandY = cell.expandY;
            }
            if (cell.visible != null) {
                this.visible = cell.visible;
            }
            if (cell.zIndex != null) {
                this.zIndex = cell.zIndex;
            }
            if (cell.fillX != null) {
                this.fillX = cell.fillX;
            }
            if (cell.fillY != null) {
                this.fillY = cell.fillY;
            }
        }
    }

    public final Object getUserObject() {
        return this.userObject;
    }

    public final void setY(float y) {
        this.y = y;
    }

    /**
     * Sets both scales to 1, unlike setDefaults, which uses 0.
     */
    public final Cell setScale() {
        this.scaleX = Float.valueOf(1.0f);
        this.scaleY = Float.valueOf(1.0f);
        return this;
    }

    /**
     * Sets 1 on each axis where setDefaults uses 0.
     */
    public final Cell setExpand() {
        this.expandX = 1;
        this.expandY = 1;
        return this;
    }

    public final boolean isVisible() {
        // An unset (null) flag counts as hidden, as does the false that setDefaults stores.
        return this.visible != null && this.visible.booleanValue();
    }

    public final float getX() {
        return this.x;
    }

    public final float getY() {
        return this.y;
    }

    public final float getWidth() {
        return this.width;
    }

    public final float getHeight() {
        return this.height;
    }

    /**
     * Only constraint fields are nulled. Table, userObject, index, debug and bounds survive, so
     * reset is needed as well to bring the cell back to its initial state.
     */
    public final void clear() {
        this.minWidth = null;
        this.minHeight = null;
        this.prefWidth = null;
        this.prefHeight = null;
        this.maxWidth = null;
        this.maxHeight = null;
        this.spaceTop = null;
        this.spaceLeft = null;
        this.spaceBottom = null;
        this.spaceRight = null;
        this.padTopValue = null;
        this.padLeftValue = null;
        this.padBottomValue = null;
        this.padRightValue = null;
        this.scaleX = null;
        this.scaleY = null;
        this.colspan = null;
        this.expandX = null;
        this.expandY = null;
        this.visible = null;
        this.zIndex = null;
        this.fillX = null;
        this.fillY = null;
    }

    /**
     * Leaves constraints and bounds untouched; pair it with clear for a fully blank cell.
     */
    public final void reset() {
        this.userObject = null;
        this.table = null;
        this.debug = false;
        this.index = -1;
    }

    /**
     * fillX and fillY stay null here, unlike every other constraint, so they stay unset unless a
     * merged cell supplies them.
     */
    final void setDefaults() {
        this.minWidth = Value.minWidth;
        this.minHeight = Value.minHeight;
        this.prefWidth = Value.prefWidth;
        this.prefHeight = Value.prefHeight;
        this.maxWidth = Value.maxWidth;
        this.maxHeight = Value.maxHeight;
        this.spaceTop = Value.zero;
        this.spaceLeft = Value.zero;
        this.spaceBottom = Value.zero;
        this.spaceRight = Value.zero;
        this.padTopValue = Value.zero;
        this.padLeftValue = Value.zero;
        this.padBottomValue = Value.zero;
        this.padRightValue = Value.zero;
        this.scaleX = Float.valueOf(0.0f);
        this.scaleY = Float.valueOf(0.0f);
        this.colspan = 1;
        this.expandX = 0;
        this.expandY = 0;
        this.visible = false;
        this.zIndex = 1;
        this.fillX = null;
        this.fillY = null;
    }
}

package com.ui.table;

/**
 * A size read against a cell. Cell keeps its table private, so the table is passed in.
 */
public abstract class Value {
    // The widget sizes come from the table's toolkit; a cell with no widget gives 0.
    public static final Value minWidth = new Value() {
        public final float get(Table table, Cell cell) {
            // Reads the widget on every call, so a changed widget shows at once.
            return cell.userObject == null ? 0.0f : table.toolkit.getMinWidth(cell.userObject);
        }
    };

    public static final Value minHeight = new Value() {
        public final float get(Table table, Cell cell) {
            return cell.userObject == null ? 0.0f : table.toolkit.getMinHeight(cell.userObject);
        }
    };

    public static final Value prefWidth = new Value() {
        public final float get(Table table, Cell cell) {
            return cell.userObject == null ? 0.0f : table.toolkit.getPrefWidth(cell.userObject);
        }
    };

    public static final Value prefHeight = new Value() {
        public final float get(Table table, Cell cell) {
            return cell.userObject == null ? 0.0f : table.toolkit.getPrefHeight(cell.userObject);
        }
    };

    public static final Value maxWidth = new Value() {
        public final float get(Table table, Cell cell) {
            return cell.userObject == null ? 0.0f : table.toolkit.getMaxWidth(cell.userObject);
        }
    };

    public static final Value maxHeight = new Value() {
        public final float get(Table table, Cell cell) {
            return cell.userObject == null ? 0.0f : table.toolkit.getMaxHeight(cell.userObject);
        }
    };

    /**
     * One shared instance that gives 0 for every cell.
     */
    public static final Value zero = new FixedValue(0.0f);

    /**
     * Table and cell come with each call, so one Value serves every cell.
     */
    public abstract float get(Table table, Cell cell);
}

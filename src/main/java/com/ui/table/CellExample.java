/*
 * Runnable walk through one cell of this table package. A toolkit treats plain strings as widgets,
 * and the cell is tied to a table and given a widget through that toolkit. Its values are then
 * read, constraints from a second cell are merged in, and the cell is detached. Each step prints
 * what the cell reports.
 */
package com.ui.table;

public final class CellExample {
    /**
     * Stores the widget in the cell; every widget is a String measured by its length.
     */
    static final class TextToolkit extends Toolkit {
        public final void setWidget(Table table, Cell cell, Object widget) {
            cell.userObject = widget;
        }

        /**
         * Eight units per character, so "Play" has a minimum width of 4 × 8 = 32.
         */
        public final float getMinWidth(Object widget) {
            return widget.toString().length() * 8.0f;
        }

        public final float getMinHeight(Object widget) {
            return 16.0f;
        }

        public final float getPrefWidth(Object widget) {
            return widget.toString().length() * 10.0f;
        }

        public final float getPrefHeight(Object widget) {
            return 20.0f;
        }

        /**
         * Both maxima are 0, the same value Value gives for a cell with no widget.
         */
        public final float getMaxWidth(Object widget) {
            return 0.0f;
        }

        public final float getMaxHeight(Object widget) {
            return 0.0f;
        }
    }

    public static void main(String[] args) {
        Table table = new Table(new TextToolkit());
        Cell cell = new Cell();
        cell.setTable(table);
        // The widget goes in through the toolkit, not a cell method, so the demo uses the same
        // path a table would.
        table.toolkit.setWidget(table, cell, "Play");
        cell.setDefaults();
        cell.setSpace(4.0f);
        System.out.println("widget: " + cell.getUserObject());
        // Read through Value.prefWidth, "Play" with this toolkit comes to 4 × 10 = 40.
        System.out.println("pref width: " + cell.prefWidth.get(table, cell));
        System.out.println("space top: " + cell.spaceTop.get(table, cell));

        // Only the constraints set on the other cell are copied.
        Cell other = new Cell();
        other.colspan = 2;
        other.fillX = Boolean.TRUE;
        cell.merge(other);
        System.out.println("after merge: colspan " + cell.colspan + ", fillX " + cell.fillX
                + ", space top " + cell.spaceTop.get(table, cell));

        // Printing the widget and pref width again shows what a detached cell reports.
        cell.detach();
        System.out.println("after detach: widget " + cell.getUserObject()
                + ", pref width " + cell.prefWidth.get(table, cell));
    }
}

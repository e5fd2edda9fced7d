/*
 * Tests how Cell handles layout constraints and its widget against a Table whose toolkit gives
 * every widget size 1 and stores widgets directly in the cell. The tests cover setSpace, merge,
 * clear, reset, setDefaults and detach.
 */
package com.ui.table;

import static org.junit.Assert.*;

import org.junit.Test;

public class CellTest {
    // Stores the widget in the cell and counts setWidget calls.
    static final class TestToolkit extends Toolkit {
        /**
         * Counts setWidget calls, so a test can confirm that detach goes through the toolkit.
         */
        int calls;

        public final void setWidget(Table table, Cell cell, Object widget) {
            calls++;
            cell.userObject = widget;
        }

        public final float getMinWidth(Object w) { return 1; }
        public final float getMinHeight(Object w) { return 1; }
        public final float getPrefWidth(Object w) { return 1; }
        public final float getPrefHeight(Object w) { return 1; }
        public final float getMaxWidth(Object w) { return 1; }
        public final float getMaxHeight(Object w) { return 1; }
    }

    private final TestToolkit toolkit = new TestToolkit();
    /**
     * JUnit makes a new instance for each test, so each test gets its own toolkit, table and call
     * count.
     */
    private final Table table = new Table(toolkit);

    private Cell cellWithWidget() {
        Cell cell = new Cell();
        cell.setTable(table);
        // The widget is set directly rather than through the toolkit, so calls stays 0 until the
        // test acts.
        cell.userObject = "widget";
        return cell;
    }

    @Test(expected = IllegalArgumentException.class)
    public void setSpaceRejectsNegative() {
        new Cell().setSpace(-1f);
    }

    @Test
    public void setSpaceSharesOneValueOnAllSides() {
        Cell cell = new Cell().setSpace(3f);
        // All four sides hold the same Value object, and it yields 3.
        assertSame(cell.spaceTop, cell.spaceLeft);
        assertSame(cell.spaceTop, cell.spaceBottom);
        assertSame(cell.spaceTop, cell.spaceRight);
        assertEquals(3f, cell.spaceTop.get(table, cell), 0f);
    }

    @Test
    public void mergeCopiesOnlySetConstraints() {
        Cell target = new Cell();
        target.colspan = 2;
        target.minWidth = Value.zero;
        Cell source = new Cell().setSpace(5f);
        source.expandX = 1;
        // Fields already set on the target, colspan 2 and minWidth, are kept. Fields unset on the
        // target take the source's values.
        target.merge(source);
        assertEquals(Integer.valueOf(2), target.colspan);
        assertSame(Value.zero, target.minWidth);
        assertSame(source.spaceTop, target.spaceTop);
        assertEquals(Integer.valueOf(1), target.expandX);
    }

    @Test
    public void clearKeepsBoundsAndTable() {
        Cell cell = cellWithWidget().setSpace(2f);
        cell.setBounds(1f, 2f, 3f, 4f);
        // clear drops constraints such as space but keeps the bounds and the table, which the
        // following detach needs.
        cell.clear();
        assertNull(cell.spaceTop);
        assertEquals(3f, cell.getWidth(), 0f);
        assertEquals(2f, cell.getY(), 0f);
        cell.detach();
        assertNull(cell.getUserObject());
    }

    @Test
    public void resetKeepsConstraints() {
        Cell cell = cellWithWidget();
        cell.setDefaults();
        cell.index = 3;
        // reset drops the widget and sets index to -1, while defaults such as prefWidth and
        // colspan 1 stay.
        cell.reset();
        assertNull(cell.getUserObject());
        assertEquals(-1, cell.index);
        assertSame(Value.prefWidth, cell.prefWidth);
        assertEquals(Integer.valueOf(1), cell.colspan);
    }

    @Test
    public void mergingDefaultsNeverOverridesFill() {
        Cell defaults = new Cell();
        // setDefaults leaves fillX and fillY null, so merging the defaults cannot change a cell's
        // own fill.
        defaults.setDefaults();
        assertNull(defaults.fillX);
        assertNull(defaults.fillY);
        Cell cell = new Cell();
        cell.fillX = Boolean.TRUE;
        cell.fillY = Boolean.FALSE;
        cell.merge(defaults);
        assertEquals(Boolean.TRUE, cell.fillX);
        assertEquals(Boolean.FALSE, cell.fillY);
    }

    @Test(expected = NullPointerException.class)
    public void detachWithoutTableThrows() {
        new Cell().detach();
    }

    @Test
    public void detachClearsWidgetThroughToolkit() {
        Cell cell = cellWithWidget();
        // detach makes exactly one setWidget call, after which the cell holds no widget.
        cell.detach();
        assertEquals(1, toolkit.calls);
        assertNull(cell.getUserObject());
    }
}

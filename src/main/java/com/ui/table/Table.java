package com.ui.table;

/**
 * Holds the toolkit its cells work through. No layout is done here.
 */
public class Table {
    /**
     * Value's size getters read it from this package.
     */
    final Toolkit toolkit;

    public Table(Toolkit toolkit) {
        this.toolkit = toolkit;
    }
}

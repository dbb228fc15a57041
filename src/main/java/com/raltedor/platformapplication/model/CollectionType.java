package com.raltedor.platformapplication.model;

/** How a collection layout shows its cells: a grid, or a row that scrolls sideways ("layoutType"). */
public enum CollectionType {
    GRID("grid"), SCROLLER("scroller");

    private final String code;

    CollectionType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}

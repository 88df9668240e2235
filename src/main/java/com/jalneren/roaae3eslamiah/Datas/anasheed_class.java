/*
 * Holds a title, a URL, an ID and a date in public fields.
 */
package com.jalneren.roaae3eslamiah.Datas;

public class anasheed_class {
    public String title;
    public String url;
    public String ID;
    /**
     * A boxed Long that none of the constructors set, so it is null until assigned directly.
     */
    public Long date;

    public anasheed_class() {
    }

    public anasheed_class(String title, String url, String ID) {
        this.title = title;
        this.url = url;
        this.ID = ID;
    }

    /**
     * ID stays null with this constructor.
     */
    public anasheed_class(String title, String url) {
        this.title = title;
        this.url = url;
    }

}

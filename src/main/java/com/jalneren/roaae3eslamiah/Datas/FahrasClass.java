/*
 * Pairs a display name with an int page; the list adapter shows the name and sends the page to the
 * reader.
 */
package com.jalneren.roaae3eslamiah.Datas;

public class FahrasClass {

    String Name;
    /**
     * Passed to ReadMoshaf as the PAGE_NUMBER extra when a row is tapped.
     */
    int Page;

    public FahrasClass(String Name,int Page){
        this.Name=Name;
        this.Page=Page;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getPage() {
        return Page;
    }

    public void setPage(int page) {
        Page = page;
    }
}

/*
 * Holds the title and content of one thikr and can be serialized.
 */
package com.jalneren.roaae3eslamiah.Datas;

import java.io.Serializable;

/**
 * Serializable so that ShowThikrDialog can read it back from a Bundle with
 * getSerializable("thikr").
 */
public class AthkarClass implements Serializable {

    private String Title,Content;


    public AthkarClass(String Title,String Content){
        this.Title=Title;
        this.Content=Content;
    }
    /**
     * Leaves Title and Content null until the setters are called.
     */
    public AthkarClass(){}

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }
}

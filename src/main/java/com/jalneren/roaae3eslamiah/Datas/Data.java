package com.jalneren.roaae3eslamiah.Datas;

/**
 * A list row: the subject shown and the link it plays.
 */
public class Data {

    private String subject, link;

    public Data(String subject, String link) {
        this.subject = subject;
        this.link = link;
    }

    public String getSubject() {
        return subject;
    }

    public String getLink() {
        return link;
    }
}

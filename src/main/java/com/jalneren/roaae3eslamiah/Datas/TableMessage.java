/*
 * Holds a sura, an aya number and a sura name as strings with getters and setters.
 */
package com.jalneren.roaae3eslamiah.Datas;

/**
 * Has no explicit constructor, so every field is null until its setter runs.
 */
public class TableMessage {
    String sora;
    String aya_numb;
    String soraname;


    public String getSoraname() {
        return soraname;
    }

    public void setSoraname(String soraname) {
        this.soraname = soraname;
    }

    public String getSora() {
        return sora;
    }

    public void setSora(String sora) {
        this.sora = sora;
    }

    public String getAya_numb() {
        return aya_numb;
    }

    public void setAya_numb(String aya_numb) {
        this.aya_numb = aya_numb;
    }





}

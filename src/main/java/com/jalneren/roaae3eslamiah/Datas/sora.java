/*
 * Pairs a sura name with its number, both kept as strings.
 */
package com.jalneren.roaae3eslamiah.Datas;

public class sora {
    public String soraname;
    public String sora_numb;

    public sora(String soraname,String sora_numb){
        this.soraname=soraname;
        this.sora_numb=sora_numb;
    }

}

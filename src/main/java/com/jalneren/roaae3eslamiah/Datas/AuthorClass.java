/*
 * Holds an author's server name, real name, state name and image URL in public fields.
 */
package com.jalneren.roaae3eslamiah.Datas;

public class AuthorClass {

    public String ServerName;
    public String RealName;
    public String StateName;
    public String ImgUrl;

    public AuthorClass(){

    }

    /**
     * StateName and ImgUrl stay null with this constructor.
     */
    public AuthorClass(String ServerName,String RealName){
        this.ServerName=ServerName;
        this.RealName=RealName;
    }

    public AuthorClass(String ServerName,String RealName,String StateName,String ImgUrl){
        this.ServerName=ServerName;
        this.RealName=RealName;
        this.StateName=StateName;
        this.ImgUrl=ImgUrl;
    }
}

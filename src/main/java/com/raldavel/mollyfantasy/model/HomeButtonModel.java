/*
 * Holds one button's label, its int image id and the Intent it launches, and is Serializable.
 */
package com.raldavel.mollyfantasy.model;

import android.content.Intent;

import java.io.Serializable;

public class HomeButtonModel implements Serializable{

    public String name ;

    public int imageSrc ;

    public Intent intent ;

    /**
     * The image id comes first here, before the label.
     */
    public HomeButtonModel(int imageSrc,String name,Intent intent){
        this.imageSrc = imageSrc ;
        this.name = name ;
        this.intent = intent ;
    }
}

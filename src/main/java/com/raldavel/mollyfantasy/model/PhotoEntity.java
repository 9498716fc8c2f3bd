/*
 * Declares no fields or methods; it only inherits the Serializable marker from Entity.
 */
package com.raldavel.mollyfantasy.model;

public class PhotoEntity  extends  Entity{

}

package com.renlerix.rentalmall.entity;

/**
 * A province of the bundled area data (n = name, ID = code); not a reply.
 */
public class AreaListDTO {

    private String n;
    private String ID;

    public String getN() {
        return n;
    }

    public String getID() {
        return ID;
    }
}

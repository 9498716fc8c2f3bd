/*
 * Wraps a single int, integral, in a Serializable Entity; it reads 0 until set.
 */
package com.raldavel.mollyfantasy.model;

public class IntegralCountEntity extends Entity {

    private int integral;

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }
}

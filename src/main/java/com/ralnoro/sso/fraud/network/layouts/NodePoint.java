/*
 * Integer x and y pair, zero by default, with its distance from the origin.
 */
package com.ralnoro.sso.fraud.network.layouts;

public class NodePoint {
    public int x;
    public int y;

    public NodePoint() {
        this.x = 0;
        this.y = 0;
    }

    public double length() {
        return Math.sqrt((this.x * this.x) + (this.y * this.y));
    }
}

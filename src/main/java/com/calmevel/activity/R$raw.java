/*
 * Ids for the two raw resources, changelog and office, under high half 0x7f05.
 */
package com.calmevel.activity;

public final class R$raw {
    public static final int changelog=0x7f050000;
    public static final int office=0x7f050001;
}

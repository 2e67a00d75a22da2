/*
 * Gives the single menu resource, main, its int id under the 0x7f0b high half.
 */
package com.calmevel.activity;

public final class R$menu {
    public static final int main=0x7f0b0000;
}

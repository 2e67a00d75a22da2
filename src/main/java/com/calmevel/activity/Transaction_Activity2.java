package com.calmevel.activity;

/**
 * Transaction_Activity for options: Transaction_Stock_Fragment switches to option mode by this
 * class's name.
 */
public class Transaction_Activity2 extends Transaction_Activity {
}

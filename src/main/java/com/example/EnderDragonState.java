/*
 * Holds one mutable static flag, eventTriggered1000, which starts false and is shared
 * process-wide.
 */
package com.example;

public class EnderDragonState {
    public static boolean eventTriggered1000 = false;
}

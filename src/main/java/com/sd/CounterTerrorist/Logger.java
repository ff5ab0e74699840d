/*
 * Accepts debug messages and discards them, since D has an empty body.
 */
package com.sd.CounterTerrorist;

public class Logger {

    public static void D(String msg){
    }

}

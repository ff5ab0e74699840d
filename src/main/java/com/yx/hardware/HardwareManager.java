/*
 * Declares an empty public class with no fields or methods.
 */
package com.yx.hardware;

public class HardwareManager {
}

/*
 * Declares an empty interface with no methods to implement.
 */
package com.yx.uabridge;

public interface IAndroidListener {
}

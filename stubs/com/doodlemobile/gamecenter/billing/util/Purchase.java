// Stand-in for the Doodle cross-promotion platform's in-app billing: a purchase (it sells nothing).
package com.doodlemobile.gamecenter.billing.util;

public class Purchase {
}

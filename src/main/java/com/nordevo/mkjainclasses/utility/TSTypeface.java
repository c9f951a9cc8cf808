/*
 * Three fixed typeface weights, bold, medium and light, as enum constants.
 */
package com.nordevo.mkjainclasses.utility;

public enum TSTypeface {
    BOLD,
    MEDIUM,
    LIGHT;
}

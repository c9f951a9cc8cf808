package com.nordevo.mkjainclasses.model.sport;

/**
 * A sport. No value of it is read, so it declares no fields and Gson ignores its keys.
 */
public class MasterSports {
}

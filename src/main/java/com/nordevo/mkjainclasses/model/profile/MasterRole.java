package com.nordevo.mkjainclasses.model.profile;

/**
 * The role of a profile. No value of it is read, so it declares no fields and Gson ignores its keys.
 */
public class MasterRole {
}

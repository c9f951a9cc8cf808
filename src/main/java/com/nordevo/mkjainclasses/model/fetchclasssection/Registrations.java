package com.nordevo.mkjainclasses.model.fetchclasssection;

/**
 * A student of a section; the same record as login.Registrations.
 */
public class Registrations extends com.nordevo.mkjainclasses.model.login.Registrations {
}

package com.nordevo.mkjainclasses.model.sports;

import java.io.Serializable;

/**
 * A sport gallery picture. Serializable because lists of it are passed in intents; no value of
 * it is read, so it declares no fields.
 */
public class Sportgallery implements Serializable {
}

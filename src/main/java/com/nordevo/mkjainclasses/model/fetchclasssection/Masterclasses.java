package com.nordevo.mkjainclasses.model.fetchclasssection;

/**
 * A class of the class section mapping; the same shape as complainType.MasterClasses.
 */
public class Masterclasses extends com.nordevo.mkjainclasses.model.complainType.MasterClasses {
}

package com.nordevo.mkjainclasses.model.complainType;

/**
 * Section of a class section mapping in the complaint type response. Same shape as the
 * fetchclasssection one, which the section lists read through getMasterSection().
 */
public class MasterSection extends com.nordevo.mkjainclasses.model.fetchclasssection.MasterSection {
}

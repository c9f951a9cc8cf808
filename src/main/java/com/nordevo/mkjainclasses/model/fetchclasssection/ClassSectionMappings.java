package com.nordevo.mkjainclasses.model.fetchclasssection;

/**
 * A class-to-section link; the same shape as complainType.ClassSectionMappings.
 */
public class ClassSectionMappings extends com.nordevo.mkjainclasses.model.complainType.ClassSectionMappings {
}

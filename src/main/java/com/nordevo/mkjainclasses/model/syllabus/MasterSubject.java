package com.nordevo.mkjainclasses.model.syllabus;

/**
 * The subject of a syllabus; the same shape as fetchclasssection.MasterSubject.
 */
public class MasterSubject extends com.nordevo.mkjainclasses.model.fetchclasssection.MasterSubject {
}

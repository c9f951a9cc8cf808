package com.nordevo.mkjainclasses.model.profile;

/**
 * The section of a profile; the same shape as login.MasterSection.
 */
public class MasterSection extends com.nordevo.mkjainclasses.model.login.MasterSection {
}

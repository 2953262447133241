package com.evrimex.appp1;

/**
 * Marks the types that take part in choosing an activity. It has no members.
 */
public interface ChooserModelBase {}

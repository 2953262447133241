package com.evrimex.appp1;

/**
 * The activity's view of a group that a FeatureHelper is asked about. It has no members.
 */
public interface ActivityView {}

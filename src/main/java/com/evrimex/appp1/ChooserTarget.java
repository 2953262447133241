/*
 * Marker interface that adds no members to ChooserModelBase.
 */
package com.evrimex.appp1;

public interface ChooserTarget extends ChooserModelBase {}

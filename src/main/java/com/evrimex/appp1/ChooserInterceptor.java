package com.evrimex.appp1;

/**
 * Asked before a chosen activity is returned. Returning true stops the choice, so nothing is
 * returned or recorded.
 */
public interface ChooserInterceptor {

    /**
     * Returning false lets the chosen activity be returned and recorded as usual.
     */
    public abstract boolean shouldIntercept();
}

/*
 * Gives the carousel fragment's component a type to cast to; it declares no injection methods.
 */
package com.soltezo.app.ui.map.engage;

public interface MapEngageProductCarouselFragment_GeneratedInjector {
}

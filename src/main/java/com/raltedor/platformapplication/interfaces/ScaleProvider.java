package com.raltedor.platformapplication.interfaces;

/**
 * A page section that measures the scale its images are drawn at.
 */
public interface ScaleProvider {
    Float getScale();
}

package com.raltedor.platformapplication.model;

/**
 * The model of the write-to-us form; its binding reads nothing from it.
 */
public class WriteToUs {
}

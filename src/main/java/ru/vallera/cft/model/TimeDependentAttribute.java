package ru.vallera.cft.model;

/**
 * An attribute of the client that holds for a time. The client info carries them, and none is
 * read.
 */
public class TimeDependentAttribute {
}

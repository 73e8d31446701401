/*
 * Three policy values, with no fields or behaviour of their own.
 */
package app.cec;

public enum InputPolicy {

    Default,
    Guarded,
    NotDefault
}

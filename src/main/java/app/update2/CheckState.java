/*
 * Lists the four states a check can be in, from Idle to Failed.
 */
package app.update2;

public enum CheckState { Idle, Checking, Success, Failed }

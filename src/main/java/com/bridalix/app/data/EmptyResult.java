/*
 * Holds nothing: an empty class with no fields or methods.
 */
package com.bridalix.app.data;

public class EmptyResult {
}

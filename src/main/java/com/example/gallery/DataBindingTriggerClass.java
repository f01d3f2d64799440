/*
 * Declares an empty public class with no fields or methods.
 */
package com.example.gallery;

public class DataBindingTriggerClass {
}

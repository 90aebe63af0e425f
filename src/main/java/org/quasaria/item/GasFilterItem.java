/*
 * Declares an empty class with no fields or methods.
 */
package org.quasaria.item;

public class GasFilterItem {
}

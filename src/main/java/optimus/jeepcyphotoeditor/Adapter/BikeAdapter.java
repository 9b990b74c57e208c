/*
 * Declares an empty class with no fields or methods.
 */
package optimus.jeepcyphotoeditor.Adapter;

public class BikeAdapter {
}

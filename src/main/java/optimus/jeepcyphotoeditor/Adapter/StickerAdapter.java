package optimus.jeepcyphotoeditor.Adapter;

/**
 * Holds no members and adds no behaviour; BikeActivity only names it as a field's type.
 */
public class StickerAdapter {
}

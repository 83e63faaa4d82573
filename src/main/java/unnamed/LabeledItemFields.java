/*
 * Read access to a labeled row's label, subtitle and hint texts.
 */
package unnamed;

/**
 * The three texts a LabeledItem row carries.
 */
public interface LabeledItemFields {
    String getLabel();

    String getSubtitle();

    String getHint();
}

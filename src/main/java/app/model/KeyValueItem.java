/*
 * Plain holder of three public strings: a key, its value and a label.
 */
package app.model;

public class KeyValueItem {

    public String key, value, label;

    public KeyValueItem(String key, String value, String label) {
        this.key = key;
        this.value = value;
        this.label = label;
    }
}

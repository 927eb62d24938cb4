/*
 * Wraps one "desc" string from the news detail response.
 */
package app.model;

public class DescriptionItem {

    public String description;

    public DescriptionItem(String description) {
        this.description = description;
    }
}

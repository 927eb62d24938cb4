/*
 * Mutable data holder with title, subtitle, image and url; the no-argument constructor leaves
 * every field null.
 */
package app.model;

public class Card {

    public String title, subtitle, image, url;

    public Card() {
    }

    // The first argument is not stored.
    public Card(String desc, String title, String subtitle, String image, String url) {
        this.title = title;
        this.subtitle = subtitle;
        this.image = image;
        this.url = url;
    }
}

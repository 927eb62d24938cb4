/*
 * Mutable holder for title, subtitle, image and url; the empty constructor leaves all four null.
 */
package app.model;

public class Tile {

    public String title, subtitle, image, url;

    public Tile() {
    }

    public Tile(String title, String subtitle, String image, String url) {
        this.title = title;
        this.subtitle = subtitle;
        this.image = image;
        this.url = url;
    }
}

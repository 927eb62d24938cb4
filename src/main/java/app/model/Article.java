/*
 * Plain data holder for one article with title, description, image, publish date and guid, all
 * public mutable strings.
 */
package app.model;

public class Article {
    public String title, description, image, pubDate, guid;

    public Article(String title, String description, String image, String pubDate, String guid) {
        this.title = title;
        this.description = description;
        this.image = image;
        this.pubDate = pubDate;
        this.guid = guid;
    }
}
